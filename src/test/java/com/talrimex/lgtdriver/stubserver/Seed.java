package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Test data put into the running server's store as its handlers keep it. This side of the
 * sandbox holds the server's own Gson classes, so only Strings cross to the tests.
 */
public final class Seed {
    private Seed() {
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /** A new certified driver (name 测试司机); returns the phone. */
    public static String driver() {
        Store st = store();
        synchronized (st) {
            int n = 10;
            while (st.account("139000000" + n) != null) {
                n++;
            }
            String phone = "139000000" + n;
            Account a = st.createAccount(phone, "Driver#2024");
            a.name = "测试司机";
            a.idcard = "11010119900101" + (1000 + n);
            a.auditStatus = Account.PASSNODE;
            st.addRole(a, Account.DRIVER);
            return phone;
        }
    }

    /**
     * Binds a car to the driver with a licence valid until validUntil (yyyy-MM) and the given
     * document states (the transport's opinion, if any); returns its id.
     */
    public static String car(String phone, String plate, String licence, String transport, String validUntil,
                             String transportOpinion) {
        Store st = store();
        synchronized (st) {
            JsonArray cars = VehicleRoutes.cars(st.account(phone));
            JsonObject c = new JsonObject();
            String id = String.valueOf(90000 + cars.size() + 100 * (phone.hashCode() & 0xffff));
            c.addProperty("id", id);
            c.addProperty("vehicleNumber", plate);
            c.addProperty("drivingLicencesStatus", licence);
            c.addProperty("roadTransportOperationStatus", transport);
            c.addProperty("roadTransportOperationOpinion", transportOpinion);
            c.addProperty("drivingLicencesPhoto1", "upload/seed/front.png");
            c.addProperty("drivingLicencesPhoto2", "upload/seed/back.png");
            c.addProperty("roadTransportOperationLicensePhoto1", "upload/seed/permit.png");
            c.addProperty("cardrivingLicencesValidUntil", validUntil);
            c.addProperty("roadTransportCertificateNumber", "110108009999");
            cars.add(c);
            return id;
        }
    }

    /** The car as the server keeps it (JSON), or null once it is unbound. */
    public static String car(String phone, String id) {
        synchronized (store()) {
            JsonObject c = VehicleRoutes.car(store().account(phone), id);
            return c == null ? null : c.toString();
        }
    }

    /** A field of that car, or null. */
    public static String carField(String phone, String id, String key) {
        synchronized (store()) {
            return Store.str(VehicleRoutes.car(store().account(phone), id), key);
        }
    }

    /** The id of the driver's car with this plate, or null. */
    public static String carId(String phone, String plate) {
        synchronized (store()) {
            for (JsonElement e : VehicleRoutes.cars(store().account(phone))) {
                if (plate.equals(Store.str(e.getAsJsonObject(), "vehicleNumber"))) {
                    return Store.str(e.getAsJsonObject(), "id");
                }
            }
            return null;
        }
    }

    /** A waybill of the driver with this car in the given state. */
    public static void order(String phone, String plate, String state) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "YD-" + plate);
        o.addProperty("driverPhone", phone);
        o.addProperty("vehicleNumber", plate);
        o.addProperty("orderExecuteStatus", state);
        synchronized (store()) {
            store().orders.add(o);
        }
    }

    /** Until closed, the server answers this account path with HTTP 500, as a failing gateway does. */
    public static AutoCloseable failingAccountPath(String relPath) {
        PlatformServer s = TestServer.get();
        s.api(relPath, PlatformServer.Access.OPEN, r -> Reply.json(500, Reply.envelope("error", "gateway failure", null)));
        return () -> AccountRoutes.register(s);
    }
}
