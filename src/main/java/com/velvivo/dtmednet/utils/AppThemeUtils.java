/*
 * Reads the saved theme id from a private preference file through the application context,
 * returning 0 when none has been stored.
 */
package com.velvivo.dtmednet.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.DTApplication;

public class AppThemeUtils {
    public static int getCurreAppTheme() {
        SharedPreferences mSharedPreferences = DTApplication.getContext().getSharedPreferences(Constant.APP_THEME_ID, Context.MODE_PRIVATE);// 私有
        return mSharedPreferences.getInt(Constant.THEME_SAVE, 0);
    }
}
