package com.velvivo.dtmednet.bean.request;

/**
 * Registration by phone or e-mail (registerType) with a verification code.
 */
public class ReqRegisterBeanNew {
    private int registerType;
    private int userType;
    private int individualType;
    private String lastName;
    private String organizationName;
    private String phoneNumber;
    private String emailAddress;
    private String mobileVerificationCode;
    private String areaCode;
    private String areaCodeCh;
    private String areaCodeEn;
    private String currency;
    private String password;
    private String confirmPassword;
    private String zhiwu;//职务
    private String zhuangke;//专科

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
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

    public String getMobileVerificationCode() {
        return mobileVerificationCode;
    }

    public void setMobileVerificationCode(String mobileVerificationCode) {
        this.mobileVerificationCode = mobileVerificationCode;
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

    public String getZhiwu() {
        return zhiwu;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    public String getZhuangke() {
        return zhuangke;
    }

    public void setZhuangke(String zhuangke) {
        this.zhuangke = zhuangke;
    }
}
