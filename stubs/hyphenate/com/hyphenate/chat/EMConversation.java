// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMConversation (the real one needs its native libraries and the IM server, neither of which can be had here).
// A conversation's messages are kept in memory in time order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat,
        GroupChat,
        ChatRoom
    }

    private final String mId;
    private final EMConversationType mType;
    private final List<EMMessage> mMessages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        mId = id;
        mType = type;
    }

    public String conversationId() {
        return mId;
    }

    public EMConversationType getType() {
        return mType;
    }

    public boolean isGroup() {
        return mType != EMConversationType.Chat;
    }

    /** The conversation's extension text; nothing here sets one, so it is empty. */
    public String getExtField() {
        return "";
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(mMessages);
    }

    public synchronized EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : mMessages) {
            message.setUnread(false);
        }
    }

    synchronized void insertMessage(EMMessage message) {
        int at = mMessages.size();
        while (at > 0 && mMessages.get(at - 1).getMsgTime() > message.getMsgTime()) {
            at--;
        }
        mMessages.add(at, message);
    }

    synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : mMessages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }
}
