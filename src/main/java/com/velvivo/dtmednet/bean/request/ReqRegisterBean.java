package com.velvivo.dtmednet.bean.request;

/**
 * Registration of the first registration screen.
 */
public class ReqRegisterBean {
    private String username;
    private String firstName;
    private String lastName;
    private String headImgUrl;
    private int userType;
    private int individualType;
    private String phoneNumber;
    private String emailAddress;
    private String areaCode;
    private String areaCodeCh;
    private String areaCodeEn;
    private String currency;
    private String password;
    private String confirmPassword;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIndividualType() {
        return individualType;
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

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCodeCh() {
        return areaCodeCh;
    }

    public void setAreaCodeCh(String areaCodeCh) {
        this.areaCodeCh = areaCodeCh;
    }

    public String getAreaCodeEn() {
        return areaCodeEn;
    }

    public void setAreaCodeEn(String areaCodeEn) {
        this.areaCodeEn = areaCodeEn;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
