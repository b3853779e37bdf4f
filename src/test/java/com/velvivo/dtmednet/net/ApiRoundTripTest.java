package com.velvivo.dtmednet.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.LoginBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiServices + ResponseConverterFactory + the envelope, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiRoundTripTest {

    private static ReqLoginBean login(String name, String password) {
        ReqLoginBean req = new ReqLoginBean();
        req.setLoginType("1");
        req.setLoginName(name);
        req.setPassword(password);
        return req;
    }

    @Test
    public void logInThenGetUserInfoWithTheToken() {
        TestServer.get().addAccount("13800000001", "secret1", "Dr Round");
        LoginBean token = ApiServices.getAPIs().onLogin("Basic YW5kcm9pZDphbmRyb2lk", login("13800000001", "secret1"), "en")
                .map(new StatusFunc<>()).blockingFirst();

        UserInfoBean user = ApiServices.getAPIs().getUserInfo("bearer" + token.getAccess_token(), "en")
                .map(new StatusFunc<>()).blockingFirst();

        assertEquals("Dr Round", user.getNickname());
    }

    @Test
    public void aWrongPasswordComesBackAsTheServersCode() {
        TestServer.get().addAccount("13800000002", "secret2", "Dr Wrong");
        try {
            ApiServices.getAPIs().onLogin("Basic YW5kcm9pZDphbmRyb2lk", login("13800000002", "nope"), "en")
                    .map(new StatusFunc<>()).blockingFirst();
            fail("logged in with a wrong password");
        } catch (RuntimeException e) {
            // blockingFirst wraps the checked ServerException
            assertEquals("5012", ((ServerException) e.getCause()).getErrCode());
        }
    }
}
