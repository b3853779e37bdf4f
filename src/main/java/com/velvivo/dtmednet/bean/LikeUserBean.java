/*
 * Holds only the name and head image address of one user who liked an item, with no setters.
 */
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

    public String getHeadImg() {
        return headImg;
    }
}
