package com.velvivo.dtmednet.bean.request;

import java.util.List;

/**
 * Adds users (IM user names) to a chat group.
 */
public class ReqAddContactToGroupBean {
    private String chatgroupid;
    private List<String> usernames;

    public void setChatgroupid(String chatgroupid) {
        this.chatgroupid = chatgroupid;
    }

    public void setUsernames(List<String> usernames) {
        this.usernames = usernames;
    }
}
