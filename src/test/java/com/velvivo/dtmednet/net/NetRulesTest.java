/*
 * Checks the net layer's shared rules directly, with no app screen involved. Envelope JSON is
 * parsed by Gson into BaseBean<String> and handed to each status function. The cookie test puts
 * both ApiServices interceptors on a bare OkHttp client that talks to a loopback JDK HttpServer;
 * the server echoes the Cookie header it received, and LoginUtil's store is read between calls.
 * The log-out test fills LoginUtil's stored and in-memory login state, then expects loginOut to
 * empty all of it.
 */
package com.velvivo.dtmednet.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.base.BaseBean;

import io.reactivex.functions.Function;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of net/ that every job rests on: the envelope, the cookie interceptors, log-out. */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    private static BaseBean<String> envelope(String json) {
        // The TypeToken keeps the generic type, so Gson reads content as a String and the
        // functions' result compares equal to "x".
        return new Gson().fromJson(json, new TypeToken<BaseBean<String>>() {
        }.getType());
    }

    private static ServerException failure(Function<BaseBean<String>, String> func, BaseBean<String> bean) {
        // Returns the ServerException that func throws for bean. Any other exception becomes an
        // AssertionError, and a normal return fails the test, so the trailing null is never
        // returned.
        try {
            func.apply(bean);
        } catch (ServerException e) {
            return e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("no ServerException");
        return null;
    }

    @Test
    public void statusFuncsUnwrapCode200AndThrowTheServersCodeOtherwise() throws Exception {
        List<Function<BaseBean<String>, String>> funcs =
                java.util.Arrays.asList(new StatusFunc<>(), new StatusFuncNew<>(), new StatusFuncNull<>());
        for (Function<BaseBean<String>, String> func : funcs) {
            // All three functions are checked alike: code "200" unwraps the content, and any other
            // code is thrown back unchanged with its message.
            assertEquals("x", func.apply(envelope("{\"code\":\"200\",\"message\":\"ok\",\"content\":\"x\"}")));
            for (String code : new String[]{"401", "5012"}) {
                ServerException e = failure(func, envelope("{\"code\":\"" + code + "\",\"message\":\"m" + code + "\"}"));
                assertEquals(code, e.getErrCode());
                assertEquals("m" + code, e.getMessage());
            }
            // A missing envelope counts as a failure with the code "999".
            assertEquals("999", failure(func, null).getErrCode());
        }
    }

    @Test
    public void code200WithoutContentGivesAnObjectExceptForStatusFuncNull() throws Exception {
        String empty = "{\"code\":\"200\",\"message\":\"ok\"}";
        // The raw BaseBean class and the missing content field leave content null. StatusFunc and
        // StatusFuncNew still give something non-null, while StatusFuncNull passes the null
        // through.
        assertNotNull(new StatusFunc<Object>().apply(new Gson().fromJson(empty, BaseBean.class)));
        assertNotNull(new StatusFuncNew<Object>().apply(new Gson().fromJson(empty, BaseBean.class)));
        assertNull(new StatusFuncNull<Object>().apply(new Gson().fromJson(empty, BaseBean.class)));
    }

    @Test
    public void aSetCookieIsStoredAndSentBackAsCookie() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // String.valueOf turns an absent header list into "null", so that body means no Cookie
            // was sent.
            String cookie = String.valueOf(ex.getRequestHeaders().get("Cookie"));
            if (ex.getRequestURI().getPath().equals("/set")) {
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=abc; Path=/");
            }
            byte[] body = cookie.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            // Empties the store so the first request goes out without a Cookie.
            LoginUtil.setCookies(new HashSet<>());
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ApiServices.ReadCookiesInterceptor())
                    .addInterceptor(new ApiServices.SaveCookiesInterceptor())
                    .build();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            try (Response r = client.newCall(new Request.Builder().url(base + "/set").build()).execute()) {
                // The first call sends nothing but receives Set-Cookie, which the save interceptor
                // must store verbatim, Path attribute included.
                assertEquals("null", r.body().string());
            }
            assertEquals(Collections.singleton("SESSION=abc; Path=/"), LoginUtil.getCookies());
            try (Response r = client.newCall(new Request.Builder().url(base + "/echo").build()).execute()) {
                // The read interceptor sends the stored string back as the single Cookie header
                // value.
                assertEquals("[SESSION=abc; Path=/]", r.body().string());
            }
            // a response without Set-Cookie keeps the stored set
            assertEquals(Collections.singleton("SESSION=abc; Path=/"), LoginUtil.getCookies());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loginOutClearsTheStoredState() {
        LoginUtil.saveUserState(true, "token-1");
        LoginUtil.saveUserInfo("42");
        LoginUtil.setCookies(new HashSet<>(Collections.singleton("SESSION=abc")));
        // initLoginState loads the saved state into Constant.IS_LOGINED. Asserting it first proves
        // the later false comes from loginOut.
        LoginUtil.initLoginState();
        assertTrue(Constant.IS_LOGINED);

        LoginUtil.loginOut();

        assertFalse(Constant.IS_LOGINED);
        // USER_ID, the token and the id must all become empty strings rather than stale values.
        assertEquals("", Constant.USER_ID);
        assertFalse(LoginUtil.getLoginState());
        assertEquals("", LoginUtil.getUserToken());
        assertEquals("", LoginUtil.getUserId());
        assertTrue(LoginUtil.getCookies().isEmpty());
    }
}
