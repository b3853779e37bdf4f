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

    public void setData(List<GroupData> data) {
        this.data = data;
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

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }
    }
}
