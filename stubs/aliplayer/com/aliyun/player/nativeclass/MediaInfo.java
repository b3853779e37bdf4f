// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.MediaInfo (not served by any
// registry). Nothing is decoded here, so no track is ever known.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {

    private final List<TrackInfo> mTrackInfos = new ArrayList<>();

    public List<TrackInfo> getTrackInfos() {
        return mTrackInfos;
    }
}
