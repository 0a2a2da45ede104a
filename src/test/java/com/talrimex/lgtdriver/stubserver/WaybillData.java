package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Adds waybills and drivers to the running server for one test. It sits in the server's package,
 * which Robolectric leaves to the ordinary class loader, so the JSON it makes is the server's own.
 */
public final class WaybillData {
    private WaybillData() {
    }

    /** Registers a certified driver (once) and adds the orders of the JSON array (orders are skipped if he existed). */
    public static void driverWithOrders(String phone, String name, String ordersJson) {
        Store st = TestServer.get().store();
        synchronized (st) {
            if (st.account(phone) != null) {
                return;
            }
            Account a = st.createAccount(phone, "Driver#2025");
            a.name = name;
            a.auditStatus = Account.PASSNODE;
            st.addRole(a, Account.DRIVER);
            for (JsonElement e : JsonParser.parseString(ordersJson).getAsJsonArray()) {
                st.orders.add(e.getAsJsonObject());
            }
        }
    }

    /** Adds a goods source (JSON) to the platform. */
    public static void goodsSource(String json) {
        Store st = TestServer.get().store();
        synchronized (st) {
            st.goodsSources.add(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    /** The stored waybills of a driver, as JSON, in the order they were made. */
    public static String ordersOf(String phone) {
        Store st = TestServer.get().store();
        synchronized (st) {
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (com.google.gson.JsonObject o : st.orders) {
                if (phone.equals(Store.str(o, "driverPhone"))) {
                    out.add(o);
                }
            }
            return out.toString();
        }
    }

    /** Binds a car (a profile.cars entry as JSON) to the account. */
    public static void car(String phone, String carJson) {
        Store st = TestServer.get().store();
        synchronized (st) {
            Account a = st.account(phone);
            if (!a.profile.has("cars")) {
                a.profile.add("cars", new com.google.gson.JsonArray());
            }
            a.profile.getAsJsonArray("cars").add(JsonParser.parseString(carJson));
        }
    }

    /** A field of the stored waybill with this code, or null. */
    public static String field(String code, String key) {
        Store st = TestServer.get().store();
        synchronized (st) {
            for (com.google.gson.JsonObject o : st.orders) {
                if (code.equals(Store.str(o, "code"))) {
                    return Store.str(o, key);
                }
            }
            return null;
        }
    }
}
