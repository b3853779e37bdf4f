// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMClient (the real one needs its native libraries and the IM server, neither of which can be had here).
// In memory: login sets the current user (any password: there is no server to check it) and
// reports success; logout clears it. Callbacks run on the caller's thread.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    static final int ERROR_NOT_LOGGED_IN = 1;

    private static final EMClient sInstance = new EMClient();

    private final EMChatManager mChatManager = new EMChatManager();
    private final EMChatRoomManager mChatRoomManager = new EMChatRoomManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private final EMContactManager mContactManager = new EMContactManager();
    private final List<EMConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();
    private volatile String mCurrentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return sInstance;
    }

    /** Nothing to set up in memory: no native library, no server. */
    public void init(Context context, EMOptions options) {
    }

    public void login(String username, String password, EMCallBack callBack) {
        if (username == null || username.isEmpty()) {
            callBack.onError(ERROR_NOT_LOGGED_IN, "No user name");
            return;
        }
        mCurrentUser = username;
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onConnected();
        }
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken) {
        mCurrentUser = null;
    }

    public String getCurrentUser() {
        return mCurrentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.add(listener);
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return mChatRoomManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    public EMContactManager contactManager() {
        return mContactManager;
    }
}
