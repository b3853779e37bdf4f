package com.velvivo.dtmednet.bean.request;

/**
 * A root comment on an item.
 */
public class ReqSendCommentBean {
    private Long objId;//资源id
    private int type;//资源类型
    private String objName;
    private String objAvatar;
    private String objUserId;
    private String objOrgId;
    private Long fromUserId;
    private String fromUserName;
    private String fromAvatar;
    private Long fromOrganizationId;
    private String content;

    public Long getObjId() {
        return objId;
    }

    public void setObjId(Long objId) {
        this.objId = objId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjAvatar() {
        return objAvatar;
    }

    public void setObjAvatar(String objAvatar) {
        this.objAvatar = objAvatar;
    }

    public String getObjUserId() {
        return objUserId;
    }

    public void setObjUserId(String objUserId) {
        this.objUserId = objUserId;
    }

    public String getObjOrgId() {
        return objOrgId;
    }

    public void setObjOrgId(String objOrgId) {
        this.objOrgId = objOrgId;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public Long getFromOrganizationId() {
        return fromOrganizationId;
    }

    public void setFromOrganizationId(Long fromOrganizationId) {
        this.fromOrganizationId = fromOrganizationId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
