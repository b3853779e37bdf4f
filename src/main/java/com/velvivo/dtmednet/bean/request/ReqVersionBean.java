package com.velvivo.dtmednet.bean.request;

/**
 * Asks for the newest app version of an app type.
 */
public class ReqVersionBean {
    private int appType;
    private String versionCode;

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
