// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMChatManager (the real one needs its native libraries and the IM server, neither of which can be had here).
// Conversations are kept in memory, one set per logged-in user. A message sent or saved goes into
// its conversation (a received one counts as unread until read) and is reported to the message
// listeners, on the caller's thread. A sent single-chat message is also delivered as the IM
// server would: the recipient's conversations get it as a received, unread message.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> mConversationsByUser = new HashMap<>();
    private final List<EMMessageListener> mListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }

    /** The current user's conversations by id; lock the map while going through it. */
    public Map<String, EMConversation> getAllConversations() {
        return conversationsOf(EMClient.getInstance().getCurrentUser());
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = mConversationsByUser.get(user);
        if (conversations == null) {
            conversations = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            mConversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return conversationIn(getAllConversations(), id, type, createIfNotExists);
    }

    private static EMConversation conversationIn(Map<String, EMConversation> conversations, String id,
            EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** Everything is in memory already: there is nothing to load. */
    public void loadAllConversations() {
    }

    public int getUnreadMessageCount() {
        Map<String, EMConversation> conversations = getAllConversations();
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.SUCCESS);
        saveMessage(message);
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            conversationIn(conversationsOf(message.getTo()), message.getFrom(),
                    EMConversation.EMConversationType.Chat, true).insertMessage(message.received());
        }
    }

    public void saveMessage(EMMessage message) {
        conversationOf(message).insertMessage(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : mListeners) {
            if (message.getBody() instanceof EMCmdMessageBody) {
                listener.onCmdMessageReceived(messages);
            } else {
                listener.onMessageReceived(messages);
            }
        }
    }

    /** A single chat is named after the other user; a group or room chat after the group or room. */
    private EMConversation conversationOf(EMMessage message) {
        boolean single = message.getChatType() == EMMessage.ChatType.Chat;
        String id = single && message.direct() == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
        EMConversation.EMConversationType type;
        if (single) {
            type = EMConversation.EMConversationType.Chat;
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            type = EMConversation.EMConversationType.GroupChat;
        } else {
            type = EMConversation.EMConversationType.ChatRoom;
        }
        return getConversation(id, type, true);
    }
}
