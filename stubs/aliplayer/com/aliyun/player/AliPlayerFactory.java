// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayerFactory (not served by any
// registry; the real player is native).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliListPlayer(Context context) {
        return new AliPlayer();
    }

    public static AliLiveShiftPlayer createAliLiveShiftPlayer(Context context) {
        return new AliLiveShiftPlayer();
    }
}
