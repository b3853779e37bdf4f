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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public void setUserHeadImgUrl(String userHeadImgUrl) {
        this.userHeadImgUrl = userHeadImgUrl;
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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
