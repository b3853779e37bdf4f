/*
 * Holds one notification: its type, a status flag, an avatar, the text, the user it came from with
 * that user's name and avatar, and its creation time.
 */
package com.velvivo.dtmednet.bean;

/**
 * A system notification: who caused it, its kind and text.
 */
public class NotificationBean {
    private int bizType;//1 = from a user
    /**
     * A primitive boolean read through isBizStatus, so false when not filled.
     */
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

    public boolean isBizStatus() {
        return bizStatus;
    }

    public String getBizAvatar() {
        return bizAvatar;
    }

    public String getContent() {
        return content;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }
}
