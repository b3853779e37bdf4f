package com.velvivo.dtmednet.bean.request;

import java.util.List;

/**
 * Adds users (IM user names) to a chat group.
 */
public class ReqAddContactToGroupBean {
    private String chatgroupid;
    private List<String> usernames;

    public String getChatgroupid() {
        return chatgroupid;
    }

    public void setChatgroupid(String chatgroupid) {
        this.chatgroupid = chatgroupid;
    }

    public List<String> getUsernames() {
        return usernames;
    }

    public void setUsernames(List<String> usernames) {
        this.usernames = usernames;
    }
}
