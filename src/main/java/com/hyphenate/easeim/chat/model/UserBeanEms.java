package com.hyphenate.easeim.chat.model;

/**
 * Names and avatars of both sides of a chat message, as UserCacheManager writes them into the
 * message attributes (user_* for the sender, to_user_* for the receiver).
 */
public class UserBeanEms {
    private String user_nickname;
    private String user_avatar;
    private String to_user_nickname;
    private String to_user_avatar;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public void setTo_user_nickname(String to_user_nickname) {
        this.to_user_nickname = to_user_nickname;
    }

    public String getTo_user_avatar() {
        return to_user_avatar;
    }

    public void setTo_user_avatar(String to_user_avatar) {
        this.to_user_avatar = to_user_avatar;
    }
}
