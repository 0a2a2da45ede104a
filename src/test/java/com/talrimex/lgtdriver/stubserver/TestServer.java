/*
 * Starts a single PlatformServer per JVM on first use, from a JSON data file, and publishes its
 * base URL in the lgt.server system property.
 */
package com.talrimex.lgtdriver.stubserver;

import java.nio.file.Path;
import java.nio.file.Paths;

/** Starts the stand-in server once per run and sets the address setting to it. */
public final class TestServer {
    private static PlatformServer server;

    private TestServer() {
    }

    /**
     * Synchronized so that concurrent first calls start only one server; a failed start leaves
     * server null, so the next call tries again.
     */
    public static synchronized PlatformServer get() {
        if (server == null) {
            // The lgt.data system property overrides the default data path.
            String data = System.getProperty("lgt.data", "stubs/server-data.example.json");
            try {
                server = PlatformServer.start(Paths.get(data));
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("lgt.server", server.baseUrl());
        }
        return server;
    }
}
