// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.TrackInfo (not served by any
// registry): one stream of a media; only counted by the app.
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
