// Stand-in for the Aliyun VOD upload SDK's com.alibaba.sdk.android.vod.upload.model.VodInfo (not
// served by any registry): the title and description of an uploaded video.
// Only the file itself is sent by the stand-in upload, so they are kept and not sent.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {

    private String mTitle;
    private String mDesc;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }
}
