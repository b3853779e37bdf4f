/*
 * Carries a root comment: the target item's id, type, name, avatar, owning user and organization,
 * then the sender's id, name, avatar and organization, and the text.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * A root comment on an item.
 */
public class ReqSendCommentBean {
    private Long objId;//资源id
    private int type;//资源类型
    private String objName;
    private String objAvatar;
    /**
     * The target owner's ids are Strings while the sender's ids are Longs, so the caller supplies
     * the two sides in different types.
     */
    private String objUserId;
    private String objOrgId;
    /**
     * The boxed Long ids stay null when unset, unlike the int type, which defaults to 0.
     */
    private Long fromUserId;
    private String fromUserName;
    private String fromAvatar;
    private Long fromOrganizationId;
    private String content;

    public void setObjId(Long objId) {
        this.objId = objId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjAvatar(String objAvatar) {
        this.objAvatar = objAvatar;
    }

    public void setObjUserId(String objUserId) {
        this.objUserId = objUserId;
    }

    public void setObjOrgId(String objOrgId) {
        this.objOrgId = objOrgId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromOrganizationId(Long fromOrganizationId) {
        this.fromOrganizationId = fromOrganizationId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
