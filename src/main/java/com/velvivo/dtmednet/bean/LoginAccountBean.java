package com.velvivo.dtmednet.bean;

/**
 * An account the user logged in with, kept in greenDAO (LoginAccountBeanDao) so the login
 * screen can offer it again. One row per account; id is the row key.
 */
public class LoginAccountBean {
    private Long id;
    private String account;//登录账号
    private String password;
    private String loginTime;//最近登录时间

    public LoginAccountBean(Long id, String account, String password, String loginTime) {
        this.id = id;
        this.account = account;
        this.password = password;
        this.loginTime = loginTime;
    }

    public LoginAccountBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
