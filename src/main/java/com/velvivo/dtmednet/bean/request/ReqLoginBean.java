/*
 * Collects login input through setters: login name and type, phone number and password; deviceId
 * and validCode have getters only.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * Login with a login name (phone number or e-mail address) and password.
 */
public class ReqLoginBean {
    private String loginName;
    private String loginType;
    private String phoneNumber;
    private String password;
    private String deviceId;
    private String validCode;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getValidCode() {
        return validCode;
    }
}
