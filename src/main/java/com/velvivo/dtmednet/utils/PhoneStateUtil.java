package com.velvivo.dtmednet.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Reads the device language and network state.
 */
public class PhoneStateUtil {

    /**
     * The value sent as the "locale" query of every API call: language and country joined by an
     * underscore, for example "zh_CN" or "en_US".
     */
    public static String getLocaleValue(Context context) {
        Locale locale = getLocale(context);
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * The language code of the system configuration, for example "zh" or "en".
     */
    public static String getSysConfigLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The first locale of the given context's configuration; the default locale when there is no
     * context.
     */
    private static Locale getLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
