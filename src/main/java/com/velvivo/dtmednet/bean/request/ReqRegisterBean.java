/*
 * Gathers first-screen registration input through setters: names, avatar, user and individual type
 * codes, phone, e-mail, an area code in three forms, currency and the password twice. Only the
 * phone number has a getter, so it is the one value other code can read back.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * Registration of the first registration screen.
 */
public class ReqRegisterBean {
    private String username;
    private String firstName;
    private String lastName;
    private String headImgUrl;
    /**
     * userType and individualType are ints here, unlike the text individualType of the profile
     * request, and they default to 0 when not set.
     */
    private int userType;
    private int individualType;
    private String phoneNumber;
    private String emailAddress;
    /**
     * Each of the three area-code fields is stored independently; setting one does not change the
     * others.
     */
    private String areaCode;
    private String areaCodeCh;
    private String areaCodeEn;
    private String currency;
    /**
     * password and confirmPassword are only stored; nothing here checks that they match.
     */
    private String password;
    private String confirmPassword;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setIndividualType(int individualType) {
        this.individualType = individualType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCodeCh(String areaCodeCh) {
        this.areaCodeCh = areaCodeCh;
    }

    public void setAreaCodeEn(String areaCodeEn) {
        this.areaCodeEn = areaCodeEn;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
