package com.velvivo.dtmednet.course;

import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

/**
 * Makes java.net.HttpURLConnection what it is on Android, OkHttp's, for the whole test JVM: on the
 * JVM it is the JDK's, whose header map is case-sensitive, so libraries that look a header up by its
 * usual name (Aria reads "Content-Length") miss the names as the server writes them.
 */
final class AndroidUrlConnections {
    private static boolean installed;

    private AndroidUrlConnections() {
    }

    @SuppressWarnings("deprecation")
    static synchronized void install() {
        if (!installed) {
            URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
            installed = true;
        }
    }
}
