/*
 * Keeps session state in one private SharedPreferences file: the login flag, token, user id,
 * stored cookie headers, the push token, language and two message flags. Writes use apply, so they
 * reach memory at once and disk in the background. The network layer reads and replaces the cookie
 * set as requests and responses pass. loginOut clears cookies, the login flag, token and user id
 * together and resets the in-memory Constant values.
 */
package com.velvivo.dtmednet.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.DTApplication;

import java.util.HashSet;

/**
 * 登录工具类
 */


public class LoginUtil {
    /**
     * Opened when the class is first used, so DTApplication's context must be ready by then.
     */
    private static SharedPreferences mSp = DTApplication.getContext().getSharedPreferences("user_state", Context.MODE_PRIVATE);

    /**
     * 查询登录信息
     */
    public static void initLoginState() {
        boolean loginState = getLoginState();
        if (loginState) {
            // This only raises the flag; a stored false leaves Constant.IS_LOGINED as it was.
            Constant.IS_LOGINED = true;
        }
    }

    /**
     * 退出登录
     */
    public static void loginOut() {
        if (getCookies() != null) {
            HashSet<String> preferences = new HashSet<>();
            LoginUtil.setCookies(preferences);
        }

        Constant.IS_LOGINED = false;
        Constant.USER_ID = "";
        // Passing false also clears the alias flag, because saveUserState writes state to both
        // keys.
        LoginUtil.saveUserState(false, "");
        LoginUtil.saveUserInfo("");

    }

    /**
     * 获取cookie
     *
     * @return
     */
    public static HashSet<String> getCookies() {
        // Returns the stored set, or a new empty set when nothing is stored. Callers must copy it
        // before changing it, as SaveCookiesInterceptor does.
        return (HashSet) mSp.getStringSet("login_cookie", new HashSet<String>());
    }

    /**
     * 存储cookie
     *
     * @param cookies
     */
    public static void setCookies(HashSet<String> cookies) {
        mSp.edit().putStringSet("login_cookie", cookies).apply();
    }

    /**
     * 储存登录状态
     *
     * @param state
     * @param token
     */
    public static void saveUserState(boolean state, String token) {
        SharedPreferences.Editor editor = mSp.edit();
        editor.putBoolean("save_is_logined", state);
        editor.putString("save_user_token", token);
        // The alias flag follows the login state here; saveAliasBoolean can later set it on its
        // own.
        editor.putBoolean("save_user_alias", state);
        editor.apply();
    }

    /**
     * save  JPush
     *
     * @param token
     */

    public static void saveJPushAidate(String token) {
        SharedPreferences.Editor editor = mSp.edit();
        editor.putString("save_user_token_jpush", token);
        editor.apply();
    }

    public static String getJPushAidate() {
        return mSp.getString("save_user_token_jpush", "");
    }


    /**
     * 存储用户ID
     */
    public static void saveUserInfo(String usrid) {
        SharedPreferences.Editor editor = mSp.edit();
        editor.putString("save_ID", usrid);
        editor.apply();

    }

    public static void saveLanguage(String language) {
        SharedPreferences.Editor editor = mSp.edit();
        editor.putString("save_language", language);
        editor.apply();

    }

    /**
     * 获取登录状态
     *
     * @return
     */
    public static boolean getLoginState() {
        return mSp.getBoolean("save_is_logined", false);
    }

    public static boolean getAliasBoolean() {
        // Defaults to true when never saved, unlike the other flags here, which default to false.
        return mSp.getBoolean("save_user_alias", true);
    }

    public static void saveXiaoxiHongBoolean(boolean b) {
        SharedPreferences.Editor editor = mSp.edit();
        editor.putBoolean("save_user_message_hong_xitong", b);
        editor.apply();

    }

    public static boolean getXiaoxiHongBoolean() {
        return mSp.getBoolean("save_user_message_hong_xitong", false);
    }

    public static void saveXiaoxiFriendBoolean(boolean b) {
        SharedPreferences.Editor editor = mSp.edit();
        editor.putBoolean("save_user_message_hong_friend", b);
        editor.apply();

    }

    public static boolean getXiaoxiFriendBoolean() {
        return mSp.getBoolean("save_user_message_hong_friend", false);
    }


    public static void saveAliasBoolean(boolean startActivity) {
        SharedPreferences.Editor editor = mSp.edit();
        editor.putBoolean("save_user_alias", startActivity);
        editor.apply();
    }

    /**
     * 获取登录后的认证标识
     *
     * @return
     */
    public static String getUserToken() {
        return mSp.getString("save_user_token", "");

    }

    public static String getUserId() {
        return mSp.getString("save_ID", "");

    }

    public static String getUserName() {
        // No method in this class writes save_username, so this returns what other code stored
        // there, or an empty string.
        return mSp.getString("save_username", "");
    }

    public static String getLanguage() {
        return mSp.getString("save_language", "");
    }

}
