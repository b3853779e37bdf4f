/*
 * Runs one chat screen on the Hyphenate chat client. initView reads the conversation id and type
 * from the intent and picks the title. initData fills the list from the local conversation, and
 * initViewListener registers a listener that reloads on new messages. Each reload reads the
 * messages again and replaces the adapter's data, so opening, sending and receiving all go through
 * loadMessages. The listener is kept in a field so onDestroy can unregister it.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.chat.activity.group.cancle.UserCacheManager;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天
 * Extras: "userId" is the peer's user id, or the group / chat room id when "chatType" is 2 / 3
 * (absent means a single chat, 1); "userName" and "userAvatar" describe the peer of a single chat;
 * "myNickName" and "myAvatar" describe the current user. Shows the conversation's messages and
 * sends text messages. Every sent message carries the user_nickname, user_avatar,
 * to_user_nickname and to_user_avatar attributes the conversation lists read.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.chat_rv)
    public RecyclerView chatRv;
    @BindView(R.id.chat_input_et)
    public EditText chatInputEt;
    @BindView(R.id.chat_send_bt)
    public Button chatSendBt;

    private String conversationId;
    private int chatType;
    private String userName;
    private String userAvatar;
    private String myNickName;
    private String myAvatar;
    private ChatMessageAdapter messageAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Kept so onDestroy removes exactly the registered listener; it stays null if initViewListener
     * never ran.
     */
    protected EMMessageListener messageListener = null;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        conversationId = getIntent().getStringExtra("userId");
        // A missing extra means a single chat (1); 2 and 3 pick group and chat room in send, and
        // chatType is also passed to EaseCommonUtils.getConversationType when the conversation is
        // looked up.
        chatType = getIntent().getIntExtra("chatType", 1);
        userName = getIntent().getStringExtra("userName");
        userAvatar = getIntent().getStringExtra("userAvatar");
        myNickName = getIntent().getStringExtra("myNickName");
        myAvatar = getIntent().getStringExtra("myAvatar");

        // A group shows its name when it is known locally; otherwise the id is shown.
        String title = conversationId;
        // A chat room, and a single chat without userName, keep the id as the title.
        if (chatType == 1) {
            if (!TextUtils.isEmpty(userName)) {
                title = userName;
            }
        } else if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
            if (group != null && !TextUtils.isEmpty(group.getGroupName())) {
                title = group.getGroupName();
            }
        }
        setTitle(title);
        setRight("");

        messageAdapter = new ChatMessageAdapter(new ArrayList<EMMessage>());
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end fills the list from the bottom, so a short conversation sits next
        // to the input field.
        layoutManager.setStackFromEnd(true);
        chatRv.setLayoutManager(layoutManager);
        chatRv.setAdapter(messageAdapter);
    }

    @Override
    protected void initData() {
        // Needs initView to have run first, since loadMessages uses conversationId and the
        // adapter.
        loadMessages();
    }

    @Override
    protected void initViewListener() {
        // Reloads the list when a message of this conversation arrives. The listener may be called
        // on any thread, so the reload is posted to the UI thread.
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // For a single chat the peer's id appears as the sender, for a group or room as
                // the recipient, so both ends are compared.
                for (EMMessage message : messages) {
                    if (TextUtils.equals(conversationId, message.getTo()) || TextUtils.equals(conversationId, message.getFrom())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A post that arrives after the activity is destroyed skips the
                                // reload.
                                if (!isDestroyed()) {
                                    loadMessages();
                                }
                            }
                        });
                        // One match is enough: the reload rereads the whole conversation, so the
                        // rest of the batch is not checked.
                        return;
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onDestroy() {
        if (messageListener != null) {
            // Unregistered so the client stops calling into this screen after it is gone.
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
        super.onDestroy();
    }

    /**
     * Shows every local message of the conversation and marks them read.
     */
    private void loadMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(conversationId, EaseCommonUtils.getConversationType(chatType), true);
        if (conversation == null) {
            return;
        }
        // Running on every reload also clears the unread count for messages that arrive while the
        // screen is open.
        conversation.markAllMessagesAsRead();
        // The adapter gets its own list, not the conversation's.
        messageAdapter.replaceData(new ArrayList<>(conversation.getAllMessages()));
        if (messageAdapter.getItemCount() > 0) {
            // Scrolls to the last row, e.g. position 9 for 10 messages.
            chatRv.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Empty text sends nothing. The sender's attributes are written with UserCacheManager, the peer
     * being userName / userAvatar.
     */
    @OnClick(R.id.chat_send_bt)
    public void send(View view) {
        // Trimmed, so input of only spaces sends nothing and surrounding spaces are dropped.
        String content = chatInputEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        // Any other chatType keeps the single-chat type that createTxtSendMessage sets by default.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // The attributes are attached before sendMessage, so the receiver gets them with the
        // message.
        UserCacheManager.setAttribute(message, myNickName, myAvatar, userName, userAvatar, false);
        EMClient.getInstance().chatManager().sendMessage(message);
        chatInputEt.setText("");
        // The list is reread from the conversation rather than the message being added to the
        // adapter.
        loadMessages();
    }

    /**
     * One row per message: sent ones on the right, received ones on the left with the sender's
     * nickname.
     */
    private class ChatMessageAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
        /**
         * Formats each row's millisecond timestamp to the minute in the device's locale.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        ChatMessageAdapter(List<EMMessage> data) {
            super(R.layout.item_chat_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EMMessage item) {
            String content = "";
            // A non-text message shows an empty bubble with only its time.
            if (item.getType() == EMMessage.Type.TXT) {
                content = ((EMTextMessageBody) item.getBody()).getMessage();
            }
            helper.setText(R.id.chat_time_tv, timeFormat.format(new Date(item.getMsgTime())));
            // Every row layout holds both sides, and recycled rows keep their last state, so each
            // branch sets both visibilities.
            if (item.direct() == EMMessage.Direct.SEND) {
                helper.getView(R.id.chat_right_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.chat_left_ll).setVisibility(View.GONE);
                helper.setText(R.id.chat_right_content_tv, content);
            } else {
                helper.getView(R.id.chat_left_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.chat_right_ll).setVisibility(View.GONE);
                // Falls back to the sender id when the message has no user_nickname attribute.
                helper.setText(R.id.chat_left_name_tv, item.getStringAttribute("user_nickname", item.getFrom()));
                helper.setText(R.id.chat_left_content_tv, content);
            }
        }
    }
}
