package com.velvivo.dtmednet.bean;

import java.util.List;

/**
 * The chat groups the user has joined.
 */
public class ChatGroupBean {
    private List<GroupData> data;

    public List<GroupData> getData() {
        return data;
    }

    /**
     * One chat group: IM group id and its name.
     */
    public static class GroupData {
        private String groupid;
        private String groupname;

        public String getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }
    }
}
