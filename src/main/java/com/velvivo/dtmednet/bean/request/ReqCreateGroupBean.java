/*
 * Write-only request with a group name, a description and member strings, all set by the caller.
 */
package com.velvivo.dtmednet.bean.request;

import java.util.List;
/**
 * Creates a chat group.
 */
public class ReqCreateGroupBean {
    private String groupname;
    private String desc;
    private List<String> members;

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setMembers(List<String> members) {
        this.members = members;
    }
}
