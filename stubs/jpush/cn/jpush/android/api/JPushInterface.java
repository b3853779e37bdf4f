// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (not served by any registry).
// There is no push service here: setAlias only records the alias in the app's preferences
// ("jpush", key "alias"), as the alias this device would be reached by.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putString("alias", alias)
                .putInt("sequence", sequence)
                .apply();
    }
}
