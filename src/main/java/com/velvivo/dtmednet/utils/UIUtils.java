package com.velvivo.dtmednet.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velvivo.dtmednet.DTApplication;

/**
 * Helpers for code that holds no Context, such as the presenters' Rx callbacks.
 */
public class UIUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Resources getResources() {
        return DTApplication.getContext().getResources();
    }

    /**
     * Posts to the main thread, so it can be called from any thread.
     */
    public static void showToast(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DTApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
