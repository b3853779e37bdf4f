package com.velvivo.dtmednet;

import server.AppServer;

/** One server replacement per test JVM on 127.0.0.1; the app's Retrofit client is pointed at it before first use. */
public final class TestServer {
    private static AppServer server;

    private TestServer() {
    }

    public static synchronized AppServer get() {
        if (server == null) {
            server = AppServer.start(0);
            System.setProperty("dtmednet.baseUrl", server.baseUrl());
        }
        return server;
    }
}
