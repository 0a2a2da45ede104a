package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonObject;

/**
 * Waybills for the scan tests, built here because this package is loaded outside the sandbox
 * (the server's Gson classes are not the sandbox's).
 */
public final class ScanData {
    private ScanData() {
    }

    /** Adds a waybill of the driver in the given state (OrderStatus); run the result to take it away. */
    public static Runnable addOrder(String code, String businessCode, String driverPhone, String state) {
        Store store = TestServer.get().store();
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("businessCode", businessCode);
        o.addProperty("driverPhone", driverPhone);
        o.addProperty("orderExecuteStatus", state);
        synchronized (store) {
            store.orders.add(o);
        }
        return () -> {
            synchronized (store) {
                store.orders.remove(o);
            }
        };
    }
}
