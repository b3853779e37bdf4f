/*
 * Holds the input of a password reset: account name and type, phone number, verification code and
 * the new password typed twice, all set by the caller. The class itself does not compare the two
 * passwords.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * Password reset by phone or e-mail code.
 */
public class ReqPwPhoneBean {
    private String accountName;
    private String accountType;
    private String phoneNumber;
    private String mobileVerificationCode;
    private String newPassword;
    private String confirmPassword;
    /**
     * A primitive boolean, so it is false until setFlag(true) is called.
     */
    private boolean flag;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMobileVerificationCode(String mobileVerificationCode) {
        this.mobileVerificationCode = mobileVerificationCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
