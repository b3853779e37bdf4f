// Stand-in for the Aliyun short-video demo module's com.aliyun.svideo.common.utils.DensityUtils
// (never published).
package com.aliyun.svideo.common.utils;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
