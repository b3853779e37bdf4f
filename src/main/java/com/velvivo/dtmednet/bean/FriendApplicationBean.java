package com.velvivo.dtmednet.bean;

/**
 * A friend application. Sent back to the server with a new status to answer it, so the id
 * the server gave travels with it.
 */
public class FriendApplicationBean {
    private Long id;
    private String nickname;
    private String userHeadImgUrl;
    private int status;//1 to 6, set to 2 or 3 when answered
    private String updateTime;

    public String getNickname() {
        return nickname;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
