package com.velvivo.dtmednet.bean.request;

/**
 * Binds the push registration id and alias to a user.
 */
public class ReqJpushBean {
    private String userId;
    private String regId;
    private String alias;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
