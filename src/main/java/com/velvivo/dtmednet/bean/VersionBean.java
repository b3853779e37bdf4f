package com.velvivo.dtmednet.bean;

/**
 * Newest app version: its code (text, may be "null") and the package address.
 */
public class VersionBean {
    private String versionCode;
    private String packageUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getPackageUrl() {
        return packageUrl;
    }
}
