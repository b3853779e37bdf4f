package com.velvivo.dtmednet.bean;

/**
 * A system notification: who caused it, its kind and text.
 */
public class NotificationBean {
    private int bizType;//1 = from a user
    private boolean bizStatus;
    private String bizAvatar;
    private String content;
    private Long fromUserId;
    private String fromUserName;
    private String fromAvatar;
    private String createTime;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public boolean isBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(boolean bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getBizAvatar() {
        return bizAvatar;
    }

    public void setBizAvatar(String bizAvatar) {
        this.bizAvatar = bizAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
