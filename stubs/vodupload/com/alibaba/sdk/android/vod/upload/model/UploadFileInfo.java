// Stand-in for the Aliyun VOD upload SDK's com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
// (not served by any registry): one file to upload, with the auth and address it goes to.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    private final String mFilePath;
    private String mUploadAuth;
    private String mUploadAddress;

    public UploadFileInfo(String filePath) {
        mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getUploadAuth() {
        return mUploadAuth;
    }

    public String getUploadAddress() {
        return mUploadAddress;
    }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        mUploadAuth = uploadAuth;
        mUploadAddress = uploadAddress;
    }
}
