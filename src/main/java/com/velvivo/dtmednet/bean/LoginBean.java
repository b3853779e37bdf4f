package com.velvivo.dtmednet.bean;

/**
 * Answer to a login: the OAuth access token.
 */
public class LoginBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
