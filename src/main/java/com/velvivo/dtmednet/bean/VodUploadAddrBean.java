package com.velvivo.dtmednet.bean;

/**
 * Upload address and authorisation for a VOD upload, with the id of the new video.
 */
public class VodUploadAddrBean {
    private String videoId;
    private String uploadAddress;
    private String uploadAuth;

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }
}
