/*
 * Looks up the chat list, the input field and the send button in a view tree and assigns them to
 * the activity's fields. Clicks on the button are routed to the activity's send method. unbind
 * undoes all of this, and it may run only once, after the constructor.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the message list, the input box and the send button of ChatActivity.
 */
public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatActivity target;

  private View chatSendBtView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.chatRv = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'chatRv'", RecyclerView.class);
    target.chatInputEt = Utils.findRequiredViewAsType(source, R.id.chat_input_et, "field 'chatInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_send_bt, "field 'chatSendBt' and method 'send'");
    target.chatSendBt = Utils.castView(view, R.id.chat_send_bt, "field 'chatSendBt'", Button.class);
    // Kept here so unbind can still detach the listener after it has nulled the activity's
    // chatSendBt field.
    chatSendBtView = view;
    // The debouncing listener filters out rapid repeated clicks, so send is not triggered twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRv = null;
    target.chatInputEt = null;
    target.chatSendBt = null;

    chatSendBtView.setOnClickListener(null);
    chatSendBtView = null;

    // Runs after this class's own fields are cleared, so the base binding's cleanup comes last.
    super.unbind();
  }
}
