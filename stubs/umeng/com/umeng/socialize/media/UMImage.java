// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMImage (no share module is served by
// any registry): an image given by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return mUrl;
    }
}
