// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.PlayerConfig (not served by
// any registry).
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    public int mMaxDelayTime;
    public boolean mClearFrameWhenStop;
}
