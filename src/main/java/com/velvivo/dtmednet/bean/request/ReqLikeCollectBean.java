package com.velvivo.dtmednet.bean.request;

/**
 * Like or collect of an item or comment: who does it (user fields) and on what (obj fields).
 */
public class ReqLikeCollectBean {
    private String objId;//资源id
    private int type;//资源类型
    private String objName;//资源名称
    private String objAvatar;//资源头像
    private String objUserId;//资源所属用户id
    private String objOrgId;//资源所属机构id
    private String userId;//用户id
    private String username;//用户名称(昵称|机构名称)
    private String avatar;//用户头像
    private String organizationId;//用户所属机构id
    private String organizationName;//用户所属机构名称

    public void setObjId(String objId) {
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
