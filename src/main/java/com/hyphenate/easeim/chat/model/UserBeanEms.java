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
}
