/*
 * Collects registration input for phone or e-mail sign-up with a verification code; of these
 * values, only registerType, phoneNumber and emailAddress can be read back through getters.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * Registration by phone or e-mail (registerType) with a verification code.
 */
public class ReqRegisterBeanNew {
    /**
     * registerType is a primitive int, so it reads 0 until set; the class does not tie it to
     * whether the phone number or the e-mail address is filled.
     */
    private int registerType;
    private int userType;
    private int individualType;
    private String lastName;
    private String organizationName;
    private String phoneNumber;
    private String emailAddress;
    private String mobileVerificationCode;
    /**
     * The three area-code fields are set independently; none is derived from another here.
     */
    private String areaCode;
    private String areaCodeCh;
    private String areaCodeEn;
    private String currency;
    /**
     * Both passwords are stored as given; nothing here checks that they match.
     */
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

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setIndividualType(int individualType) {
        this.individualType = individualType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    /**
     * The verification code is only stored; this class never checks it.
     */
    public void setMobileVerificationCode(String mobileVerificationCode) {
        this.mobileVerificationCode = mobileVerificationCode;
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

    /**
     * Stored as plain text with no validation, like zhuangke below.
     */
    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    public void setZhuangke(String zhuangke) {
        this.zhuangke = zhuangke;
    }
}
