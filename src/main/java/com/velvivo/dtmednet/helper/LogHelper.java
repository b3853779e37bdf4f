/*
 * Sends info and debug messages to the Android log, all under one fixed tag.
 */
package com.velvivo.dtmednet.helper;

import android.util.Log;

/**
 * 日志
 */
public class LogHelper {
    private static final String TAG = "DTMedNet";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
