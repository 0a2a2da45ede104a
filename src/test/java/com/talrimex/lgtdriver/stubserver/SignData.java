package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Waybills of the sign-in tests, made and read inside the server's package (loaded outside the
 * Robolectric sandbox, like the server), so only Strings cross over.
 */
public final class SignData {
    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() % 1_000_000);

    private SignData() {
    }

    /**
     * A waybill of the driver in this state; loaded ones carry a weigh note of loadTime (the app's
     * clock). Each named photo field gets an uploaded photo. Returns its code.
     */
    public static String waybill(String driverPhone, String state, String carrierId, long loadTime, byte[] photo,
                                 String... photoFields) {
        long n = SEQ.incrementAndGet();
        Store st = TestServer.get().store();
        synchronized (st) {
            JsonObject o = new JsonObject();
            long id = 9_000_000;
            for (JsonObject other : st.orders) {
                id = Math.max(id, (long) Double.parseDouble(Store.str(other, "id") == null ? "0" : Store.str(other, "id")) + 1);
            }
            o.addProperty("id", id);
            o.addProperty("code", "YDT" + n);
            o.addProperty("orderBusinessCode", "2024" + n);
            o.addProperty("orderExecuteStatus", state);
            o.addProperty("driverPhone", driverPhone);
            o.addProperty("carrierId", carrierId);
            o.addProperty("companyName", "示例钢铁有限公司");
            o.addProperty("realName", "郑国强");
            o.addProperty("fromName", "石家庄市");
            o.addProperty("fromCoordinates", "114.514300,38.042800");
            o.addProperty("cityFromCode", "130102#130100#130000");
            o.addProperty("endName", "天津市");
            o.addProperty("endCoordinates", "117.200900,39.084200");
            o.addProperty("cityEndCode", "120101#120100#120000");
            o.addProperty("goodsName", "钢卷");
            o.addProperty("vehicleId", 5101);
            o.addProperty("vehicleNumber", "冀A91001");
            o.addProperty("salesmanPhone", "13912345678");
            if (!OrderStatus.PLANNED.equals(state) && !OrderStatus.ACCEPTED.equals(state)) {
                o.addProperty("deliverWeightNotesWeight", "31.5");
                o.addProperty("deliverWeightNotesTime", String.valueOf(loadTime));
                o.addProperty("deliverWeightNotesUploadTime", String.valueOf(Store.wallClock() - 3_600_000L));
            }
            for (String f : photoFields) {
                o.addProperty(f, st.storeFile(f + ".jpg", "image/jpeg", photo));
            }
            st.orders.add(o);
            return "YDT" + n;
        }
    }

    /** A field of the waybill with this code (or of the newest one grabbed from this goods source) as the server holds it. */
    public static String field(String code, String key) {
        Store st = TestServer.get().store();
        synchronized (st) {
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JsonObject o = st.orders.get(i);
                if (code.equals(Store.str(o, "code")) || code.equals(Store.str(o, "goodSourceCode"))) {
                    return Store.str(o, key);
                }
            }
            return null;
        }
    }

    /** Sets the driver's certification state; returns the one it had. */
    public static String audit(String phone, String status) {
        synchronized (TestServer.get().store()) {
            Account a = TestServer.get().store().account(phone);
            String before = a.auditStatus;
            a.auditStatus = status;
            return before;
        }
    }

    /** Gives the driver an e-seal (SealRoutes' state "0" and its picture on the image host). */
    public static void seal(String phone) {
        synchronized (TestServer.get().store()) {
            TestServer.get().store().account(phone).profile.addProperty(SealRoutes.STATUS, "0");
            TestServer.get().store().account(phone).profile.addProperty("sealImage", TestServer.get().store().storeFile("seal.png", "image/png", new byte[0]));
        }
    }

    /** Moves the waybill to another state behind the app's back. */
    public static void state(String code, String state) {
        Store st = TestServer.get().store();
        synchronized (st) {
            for (JsonObject o : st.orders) {
                if (code.equals(Store.str(o, "code"))) {
                    o.addProperty("orderExecuteStatus", state);
                }
            }
        }
    }

    /** Makes the waybill look loaded just now (an unloading then asks "warn" first). */
    public static void loadedJustNow(String code) {
        Store st = TestServer.get().store();
        synchronized (st) {
            for (JsonObject o : st.orders) {
                if (code.equals(Store.str(o, "code"))) {
                    o.addProperty("deliverWeightNotesUploadTime", String.valueOf(Store.wallClock()));
                }
            }
        }
    }
}
