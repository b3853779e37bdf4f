package com.velvivo.dtmednet.easeIM;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMChatRoomManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMOptions;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.helper.ActivityHelper;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;

/**
 * Brings up the IM SDK and its UI kit once, and hands out the IM managers and the connection
 * listener the screens use.
 */
public class DTHelper {
    /**
     * IM error codes that end this device's session: the account logged in on another device, or
     * it was removed.
     */
    private static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    private static final int USER_REMOVED = 207;
    private static DTHelper instance;
    private boolean isInited;
    private EMConnectionListener connectionListener;

    private DTHelper() {
    }

    public static synchronized DTHelper getInstance() {
        if (instance == null) {
            instance = new DTHelper();
        }
        return instance;
    }

    /**
     * Initialises the IM SDK. Later calls do nothing, so both the application and
     * the login screen may call it.
     */
    public synchronized void init(Context context) {
        if (isInited) {
            return;
        }
        EMOptions options = new EMOptions();
        EMClient.getInstance().init(context, options);
        isInited = true;
    }

    public EMGroupManager getGroupManager() {
        return EMClient.getInstance().groupManager();
    }

    public EMChatRoomManager getChatroomManager() {
        return EMClient.getInstance().chatroomManager();
    }

    /**
     * When the IM server ends this device's session, the app logs out and opens login, as it does
     * for an expired token.
     */
    public EMConnectionListener getConnectionListener() {
        if (connectionListener == null) {
            connectionListener = new EMConnectionListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int errorCode) {
                    if (errorCode != USER_LOGIN_ANOTHER_DEVICE && errorCode != USER_REMOVED) {
                        return;
                    }
                    // The listener is called on an IM thread; the screens change on the main one.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Context context = DTApplication.getContext();
                            LoginUtil.loginOut();
                            ActivityHelper.finishAllActivities();
                            Intent intent = new Intent(context, LoginNewActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ResUtil.showToast(context, ResUtil.getString(context, R.string.token_invalid));
                        }
                    });
                }
            };
        }
        return connectionListener;
    }
}
