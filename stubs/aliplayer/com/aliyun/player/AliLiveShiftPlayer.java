// Stand-in for the Aliyun player SDK's com.aliyun.player.AliLiveShiftPlayer (not served by any
// registry; the real player is native): a player whose source is a live stream.
package com.aliyun.player;

import com.aliyun.player.source.LiveShift;

public class AliLiveShiftPlayer extends AliPlayer {

    public void setDataSource(LiveShift liveShift) {
        setSourceUrl(liveShift.getUrl());
    }
}
