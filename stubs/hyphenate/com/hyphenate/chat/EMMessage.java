// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMessage (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT
    }

    public enum Direct {
        SEND,
        RECEIVE
    }

    public enum ChatType {
        Chat,
        GroupChat,
        ChatRoom
    }

    public enum Status {
        CREATE,
        SUCCESS
    }

    private final String mMsgId = UUID.randomUUID().toString();
    private final Type mType;
    private final Direct mDirect;
    private ChatType mChatType = ChatType.Chat;
    private Status mStatus = Status.CREATE;
    private String mFrom;
    private String mTo;
    private EMMessageBody mBody;
    private long mMsgTime = System.currentTimeMillis();
    private long mLocalTime = mMsgTime;
    private boolean mUnread;
    private final Map<String, Object> mAttributes = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        mType = type;
        mDirect = direct;
        mUnread = direct == Direct.RECEIVE;
    }

    /** A text message from the current user to {@code to} (a user, or a group or room id). */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.mFrom = EMClient.getInstance().getCurrentUser();
        message.mTo = to;
        message.mBody = new EMTextMessageBody(content);
        return message;
    }

    /** An empty received message, unread; its body, sender and recipient are set after. */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    /** This sent message as its recipient gets it: received, unread, with the same body, time and attributes. */
    EMMessage received() {
        EMMessage message = new EMMessage(mType, Direct.RECEIVE);
        message.mChatType = mChatType;
        message.mStatus = Status.SUCCESS;
        message.mFrom = mFrom;
        message.mTo = mTo;
        message.mBody = mBody;
        message.mMsgTime = mMsgTime;
        message.mAttributes.putAll(mAttributes);
        return message;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public Type getType() {
        return mType;
    }

    public Direct direct() {
        return mDirect;
    }

    public EMMessageBody getBody() {
        return mBody;
    }

    public void addBody(EMMessageBody body) {
        mBody = body;
    }

    public ChatType getChatType() {
        return mChatType;
    }

    public void setChatType(ChatType chatType) {
        mChatType = chatType;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String to) {
        mTo = to;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public void setMsgTime(long msgTime) {
        mMsgTime = msgTime;
    }

    public void setLocalTime(long localTime) {
        mLocalTime = localTime;
    }

    public void setStatus(Status status) {
        mStatus = status;
    }

    public void setUnread(boolean unread) {
        mUnread = unread;
    }

    boolean isUnread() {
        return mUnread;
    }

    public void setAttribute(String key, String value) {
        mAttributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        mAttributes.put(key, value);
    }

    /** Throws when the message has no such attribute, or it is not a string. */
    public String getStringAttribute(String key) throws HyphenateException {
        if (!mAttributes.containsKey(key)) {
            throw new HyphenateException("Message " + mMsgId + " has no attribute " + key);
        }
        Object value = mAttributes.get(key);
        if (value != null && !(value instanceof String)) {
            throw new HyphenateException("Attribute " + key + " of message " + mMsgId + " is not a string");
        }
        return (String) value;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = mAttributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    public String toString() {
        return "msg{id:" + mMsgId + ", from:" + mFrom + ", to:" + mTo + ", " + mChatType + ", " + mDirect
                + ", " + mStatus + ", time:" + mMsgTime + "/" + mLocalTime + ", body:" + mBody + "}";
    }
}
