// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI (no share module is served by
// any registry). Results come back from a share app; none exists here, so there is never one to
// deliver.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
