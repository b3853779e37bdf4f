// Stand-in for SmartUtil of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.util),
// written from this app's callers.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {

    /**
     * Converts dp to pixels with the display density.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
