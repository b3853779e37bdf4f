// Stand-in for the Hyphenate IM SDK's com.hyphenate.util.EMLog (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
