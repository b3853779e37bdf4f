package com.velvivo.dtmednet;

import com.velvivo.dtmednet.bean.LoginBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.StatusFunc;

import server.AppServer;

/** One server replacement per test JVM on 127.0.0.1; the app's Retrofit client is pointed at it before first use. */
public final class TestServer {
    private static AppServer server;
    private static int accounts;

    private TestServer() {
    }

    public static synchronized AppServer get() {
        if (server == null) {
            server = AppServer.start(0);
            System.setProperty("dtmednet.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** A new account on the server (phone number, password "secret1"), logged in. */
    public static synchronized UserInfoBean logInNew(String nickname) {
        String phone = String.valueOf(13700000000L + ++accounts);
        get().addAccount(phone, "secret1", nickname);
        return logIn(phone, "secret1");
    }

    /**
     * Logs in as the log-in screen's presenter does (token, user id, cached user) for an account the server
     * holds, and gives the cached user.
     */
    public static UserInfoBean logIn(String account, String password) {
        get();
        ReqLoginBean req = new ReqLoginBean();
        req.setLoginType(account.contains("@") ? "2" : "1");
        req.setLoginName(account);
        req.setPassword(password);
        LoginBean login = ApiServices.getAPIs().onLogin("Basic YW5kcm9pZDphbmRyb2lk", req, "en")
                .map(new StatusFunc<>()).blockingFirst();
        LoginUtil.saveUserState(true, login.getAccess_token());
        UserInfoBean user = ApiServices.getAPIs().getUserInfo("bearer" + login.getAccess_token(), "en")
                .map(new StatusFunc<>()).blockingFirst();
        LoginUtil.saveUserInfo(user.getId() + "");
        DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(user);
        return user;
    }
}
