// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMChatRoomManager (the real one needs its native libraries and the IM server, neither of which can be had here).
// Rooms are kept in memory: joining a room that is not known yet opens it (named after its id).
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {

    private final Map<String, EMChatRoom> mRooms = new ConcurrentHashMap<>();
    /** Told of other members' changes, which come from the IM server: there are none here. */
    private final List<EMChatRoomChangeListener> mListeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager() {
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callBack) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callBack.onError(EMClient.ERROR_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        EMChatRoom room = mRooms.get(roomId);
        if (room == null) {
            room = new EMChatRoom(roomId, roomId);
            mRooms.put(roomId, room);
        }
        synchronized (room) {
            room.mMembers.add(user);
        }
        callBack.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = mRooms.get(roomId);
        if (room != null) {
            synchronized (room) {
                room.mMembers.remove(EMClient.getInstance().getCurrentUser());
            }
        }
    }

    public EMChatRoom getChatRoom(String roomId) {
        return mRooms.get(roomId);
    }

    public EMChatRoom fetchChatRoomFromServer(String roomId, boolean fetchMembers) throws HyphenateException {
        EMChatRoom room = mRooms.get(roomId);
        if (room == null) {
            throw new HyphenateException("No chat room " + roomId);
        }
        return room;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        mListeners.remove(listener);
    }
}
