// Stand-in for KLog (com.socks.library), written from this app's callers: logs through android.util.Log.
package com.socks.library;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KLog {

    private static final String DEFAULT_TAG = "KLog";

    public static void d(Object msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    /**
     * The messages joined with spaces.
     */
    public static void d(String tag, Object... msg) {
        Log.d(tag, join(msg));
    }

    public static void i(String tag, Object... msg) {
        Log.i(tag, join(msg));
    }

    public static void json(String json) {
        json(DEFAULT_TAG, json);
    }

    /**
     * Logs the JSON indented; text that is not JSON is logged as it is.
     */
    public static void json(String tag, String json) {
        String message = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            message = json;
        }
        Log.d(tag, String.valueOf(message));
    }

    private static String join(Object... msg) {
        if (msg == null) {
            return "null";
        }
        String[] parts = new String[msg.length];
        for (int i = 0; i < msg.length; i++) {
            parts[i] = String.valueOf(msg[i]);
        }
        return TextUtils.join(" ", parts);
    }
}
