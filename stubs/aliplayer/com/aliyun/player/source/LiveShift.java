// Stand-in for the Aliyun player SDK's com.aliyun.player.source.LiveShift (not served by any
// registry).
package com.aliyun.player.source;

public class LiveShift {

    private String mUrl;

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
