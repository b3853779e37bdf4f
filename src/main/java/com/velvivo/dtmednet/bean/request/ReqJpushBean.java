package com.velvivo.dtmednet.bean.request;

/**
 * Binds the push registration id and alias to a user.
 */
public class ReqJpushBean {
    private String userId;
    private String regId;
    private String alias;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
