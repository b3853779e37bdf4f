package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * A user who liked an item.
 */
public class LikeUserBean implements Serializable {
    private String username;
    private String headImg;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
