package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * A file to download or a picked local file: name, local path, address and type.
 */
public class DownloadFileBean implements Serializable {
    private String name;
    private String path;
    private String url;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
