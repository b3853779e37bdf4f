// Stand-in for the Aliyun player SDK's com.aliyun.player.source.UrlSource (not served by any
// registry).
package com.aliyun.player.source;

public class UrlSource {

    private String mUri;

    public void setUri(String uri) {
        mUri = uri;
    }

    public String getUri() {
        return mUri;
    }
}
