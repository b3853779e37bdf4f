/*
 * Write-only request holding two id strings; it has setters only, no getters, and keeps the ids as
 * text.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * Friend request from userId to friendId.
 */
public class ReqAddFriendBean {
    private String userId;
    private String friendId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
