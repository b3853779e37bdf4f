package com.velvivo.dtmednet.bean.request;

/**
 * Asks for the newest app version of an app type.
 */
public class ReqVersionBean {
    private int appType;
    private String versionCode;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
