// Stand-in for the Aliyun player demo module's com.aliyun.vodplayerview.utils.DensityUtil (never
// published).
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
