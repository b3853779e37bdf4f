/*
 * Holds a reply: the root comment id, then the sender (from) and the receiver (to), each given as
 * id, name, avatar, organization id and organization name, and finally the text.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * A reply to a root comment (rootId), from the current user to the comment's author.
 */
public class ReqSendSubCommentBean {
    private String rootId;
    /**
     * Every id here is a String, unlike the Long ids of the root-comment request, so callers turn
     * numeric ids into text before setting them.
     */
    private String fromId;
    private String fromName;
    private String fromAvatar;
    private String fromOrganizationId;
    private String fromOrganizationName;
    /**
     * The to fields mirror the from fields one for one; nothing here checks that the two sides
     * differ.
     */
    private String toId;
    private String toName;
    private String toAvatar;
    private String toOrganizationId;
    private String toOrganizationName;
    private String content;

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromOrganizationId(String fromOrganizationId) {
        this.fromOrganizationId = fromOrganizationId;
    }

    public void setFromOrganizationName(String fromOrganizationName) {
        this.fromOrganizationName = fromOrganizationName;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public void setToOrganizationId(String toOrganizationId) {
        this.toOrganizationId = toOrganizationId;
    }

    public void setToOrganizationName(String toOrganizationName) {
        this.toOrganizationName = toOrganizationName;
    }

    /**
     * content is stored as given; an empty reply is not rejected here.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
