package com.velvivo.dtmednet.bean;

/**
 * Answer to a file upload: the address of the stored file.
 */
public class UploadPicBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
