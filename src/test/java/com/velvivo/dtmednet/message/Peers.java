package com.velvivo.dtmednet.message;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.chat.activity.group.cancle.UserCacheManager;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.ChatGroupBean;
import com.velvivo.dtmednet.bean.FriendApplicationBean;
import com.velvivo.dtmednet.bean.LoginBean;
import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;
import com.velvivo.dtmednet.bean.request.ReqPostCreateBean;
import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.APIs;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.StatusFunc;
import com.velvivo.dtmednet.utils.CollectUtil;

import java.util.List;

/**
 * Other users for the message and account tests: accounts on the server with their own token (the
 * app stays logged in as the test's user), and what they do through the server's API.
 */
final class Peers {
    private static long phones = 13900000000L;

    final long id;
    final String token;
    final String nickname;

    private Peers(long id, String token, String nickname) {
        this.id = id;
        this.token = token;
        this.nickname = nickname;
    }

    /** A new account on the server, logged in on the side. */
    static synchronized Peers add(String nickname) {
        String phone;
        long id;
        while (true) {
            phone = String.valueOf(++phones);
            try {
                id = TestServer.get().addAccount(phone, "secret1", nickname);
                break;
            } catch (IllegalArgumentException taken) {
                // another test class made this number already
            }
        }
        ReqLoginBean req = new ReqLoginBean();
        req.setLoginType("1");
        req.setLoginName(phone);
        req.setPassword("secret1");
        LoginBean login = api().onLogin("Basic YW5kcm9pZDphbmRyb2lk", req, "en").map(new StatusFunc<>()).blockingFirst();
        return new Peers(id, login.getAccess_token(), nickname);
    }

    /** The app's logged-in user. */
    static Peers me() {
        return new Peers(Long.parseLong(LoginUtil.getUserId()), LoginUtil.getUserToken(),
                CollectUtil.getMyUserInfo().getNickname());
    }

    void follow(long userId) {
        ReqSubscriptionBean req = new ReqSubscriptionBean();
        req.setSubscriptionId(id);
        req.setSubscribedId(userId);
        api().reqSubscription("bearer" + token, req, "en").map(new StatusFunc<>()).blockingFirst();
    }

    /** Publishes a text post and gives its id. */
    long post(String content) {
        ReqPostCreateBean req = new ReqPostCreateBean();
        req.setContent(content);
        return Long.parseLong(api().reqPostCreate("bearer" + token, req, "en").map(new StatusFunc<>()).blockingFirst().getContent());
    }

    /** Favourites (collects) an item. */
    void collect(long itemId) {
        ReqLikeCollectBean req = new ReqLikeCollectBean();
        req.setObjId(itemId + "");
        api().reqCollect("bearer" + token, req, "en").map(new StatusFunc<>()).blockingFirst();
    }

    /** The friend applications this user sent or received, newest first, as the server lists them. */
    List<FriendApplicationBean> applications() {
        return api().reqApplicationList("bearer" + token, 1, 100, "en").map(new StatusFunc<>()).blockingFirst().getData();
    }

    /** The chat groups this user belongs to, as the server lists them. */
    List<ChatGroupBean.GroupData> groups() {
        return api().reqChatGroupList("bearer" + token, "en").map(new StatusFunc<>()).blockingFirst().getData();
    }

    /** Publishes a case and gives its id. */
    long publishCase(String name) {
        ReqSaveCaseBean req = new ReqSaveCaseBean();
        req.setName(name);
        req.setContent(name);
        return Long.parseLong(api().releaseCase("bearer" + token, req, "en").map(new StatusFunc<>()).blockingFirst());
    }

    /** Sends a friend application to another user. */
    void apply(long userId) {
        ReqAddFriendBean req = new ReqAddFriendBean();
        req.setUserId(id + "");
        req.setFriendId(userId + "");
        api().reqSendAddFriend("bearer" + token, req, "en").map(new StatusFunc<>()).blockingFirst();
    }

    /** This user applies and the other accepts: they are friends. */
    void befriend(Peers other) {
        apply(other.id);
        FriendApplicationBean app = other.applications().get(0);
        app.setStatus(2);
        api().reqAnswerApplication("bearer" + other.token, app, "en").map(new StatusFunc<>()).blockingFirst();
    }

    /**
     * The IM delivers a text from this user to the IM's logged-in user, with the attributes the sender's
     * app writes (UserCacheManager): the sender as user_*, the receiver as to_user_*.
     */
    void say(String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(text));
        message.setFrom(id + "");
        message.setTo(EMClient.getInstance().getCurrentUser());
        UserCacheManager.setAttribute(message, nickname, "", CollectUtil.getMyUserInfo().getNickname(), "", false);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    private static APIs api() {
        TestServer.get();
        return ApiServices.getAPIs();
    }
}
