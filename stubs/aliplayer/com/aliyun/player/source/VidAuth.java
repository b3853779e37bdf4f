// Stand-in for the Aliyun player SDK's com.aliyun.player.source.VidAuth (not served by any
// registry): a VOD video id and its play credential.
package com.aliyun.player.source;

public class VidAuth {

    private String mVid;
    private String mPlayAuth;
    private String mTitle;

    public void setVid(String vid) {
        mVid = vid;
    }

    public String getVid() {
        return mVid;
    }

    public void setPlayAuth(String playAuth) {
        mPlayAuth = playAuth;
    }

    public String getPlayAuth() {
        return mPlayAuth;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
