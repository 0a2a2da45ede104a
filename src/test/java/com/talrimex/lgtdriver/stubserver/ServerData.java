package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonObject;

/**
 * Changes to the server's data made from a test, built here because this package is loaded
 * outside the sandbox (the server's Gson classes are not the sandbox's).
 */
public final class ServerData {
    private ServerData() {
    }

    /** Adds an app version as the data file's "appVersions" would; run the result to take it away. */
    public static Runnable addAppVersion(int versionNo, String versionName, String description) {
        Store store = TestServer.get().store();
        JsonObject v = new JsonObject();
        v.addProperty("versionNo", versionNo);
        v.addProperty("versionName", versionName);
        v.addProperty("description", description);
        synchronized (store) {
            store.appVersions.add(v);
        }
        return () -> {
            synchronized (store) {
                store.appVersions.remove(v);
            }
        };
    }
}
