package com.velvivo.dtmednet.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velvivo.dtmednet.DTApplication;

/**
 * Resource lookups. The methods without a Context read through the application context.
 */
public class ResUtil {

    /**
     * A null context, for example a fragment that is no longer attached, falls back to the
     * application context.
     */
    public static String getString(Context context, int resId) {
        if (context == null) {
            context = DTApplication.getContext();
        }
        return context.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(DTApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(DTApplication.getContext(), resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(DTApplication.getContext(), resId);
    }

    public static void showToast(Context context, String msg) {
        if (context == null) {
            context = DTApplication.getContext();
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
