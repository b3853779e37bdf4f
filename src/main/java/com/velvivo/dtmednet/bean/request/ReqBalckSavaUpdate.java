/*
 * Mutable request holder that pairs a "from" user and a "bla" user, each with an id, a name and an
 * avatar, plus a boolean status. It only stores and returns values.
 */
package com.velvivo.dtmednet.bean.request;

public class ReqBalckSavaUpdate {

    /**
     * The name fields are spelled "Username", but their accessors say "UserName". Tools reading
     * getters and setters see fromUserName and blaUserName, while tools reading fields directly
     * see fromUsername and blaUsername.
     */
    private String fromUsername;
    private String fromAvatar;
    private String blaUsername;
    private String blaAvatar;
    private Long fromUserId;
    private Long blaUserId;
    /**
     * Primitive, so it is false until set and can never be null, unlike the Long ids.
     */
    private boolean status;

    public String getFromUserName() {
        return fromUsername;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUsername = fromUserName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getBlaUserName() {
        return blaUsername;
    }

    public void setBlaUserName(String blaUserName) {
        this.blaUsername = blaUserName;
    }

    public String getBlaAvatar() {
        return blaAvatar;
    }

    public void setBlaAvatar(String blaAvatar) {
        this.blaAvatar = blaAvatar;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public Long getBlaUserId() {
        return blaUserId;
    }

    public void setBlaUserId(Long blaUserId) {
        this.blaUserId = blaUserId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
