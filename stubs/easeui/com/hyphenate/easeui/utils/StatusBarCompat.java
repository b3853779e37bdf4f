// Stand-in for the Hyphenate EaseIM UI kit's com.hyphenate.easeui.utils.StatusBarCompat (the real
// kit starts the native IM SDK, which can't run here).
package com.hyphenate.easeui.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class StatusBarCompat {

    /**
     * Colours the status bar with the colour resource {@code statusColor}; -1 leaves it as it is.
     */
    public static void compat(Activity activity, int statusColor) {
        if (statusColor == -1) {
            return;
        }
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, statusColor));
    }
}
