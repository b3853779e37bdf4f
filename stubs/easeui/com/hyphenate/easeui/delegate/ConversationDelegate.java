// Stand-in for the Hyphenate EaseIM UI kit's com.hyphenate.easeui.delegate.ConversationDelegate (the real kit starts the native IM SDK, which can't run here).
// The row of one conversation, built in code: its id above the text of its last message.
package com.hyphenate.easeui.delegate;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class ConversationDelegate {

    public boolean isForViewType(Object item) {
        return item instanceof EMConversation;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(context);
        name.setTextSize(16);
        TextView message = new TextView(context);
        message.setSingleLine(true);
        row.addView(name);
        row.addView(message);
        return new ViewHolder(row, name, message);
    }

    /**
     * Only the conversation id and its last message are filled in here. The kit's conversation row
     * also shows an avatar, the time of the last message and the unread count.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        EMConversation conversation = (EMConversation) item;
        ViewHolder row = (ViewHolder) holder;
        row.mName.setText(conversation.conversationId());
        EMMessage last = conversation.getLastMessage();
        if (last == null) {
            row.mMessage.setText("");
        } else if (last.getBody() instanceof EMTextMessageBody) {
            row.mMessage.setText(((EMTextMessageBody) last.getBody()).getMessage());
        } else {
            row.mMessage.setText("[" + last.getType() + "]");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mName;
        final TextView mMessage;

        ViewHolder(LinearLayout row, TextView name, TextView message) {
            super(row);
            mName = name;
            mMessage = message;
        }
    }
}
