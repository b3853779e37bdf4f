// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorInfo (not served by any
// registry).
package com.aliyun.player.bean;

public class ErrorInfo {

    private final String mMsg;

    public ErrorInfo(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
