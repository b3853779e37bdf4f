package com.velvivo.dtmednet.bean.request;

/**
 * Friend request from userId to friendId.
 */
public class ReqAddFriendBean {
    private String userId;
    private String friendId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
