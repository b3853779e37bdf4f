package com.velvivo.dtmednet;

/**
 * App-wide constants and the login state kept in memory.
 */
public class Constant {
    /**
     * Separator shown between parts of a line (position · organisation · time).
     */
    public static final String SPLIT = "·";

    /**
     * Set by LoginUtil from the stored login state, cleared on logout.
     */
    public static boolean IS_LOGINED = false;
    public static String USER_ID = "";

    /**
     * SharedPreferences file of the app theme and the int key of the theme inside it.
     */
    public static final String APP_THEME_ID = "app_theme";
    public static final String THEME_SAVE = "theme_save";
}
