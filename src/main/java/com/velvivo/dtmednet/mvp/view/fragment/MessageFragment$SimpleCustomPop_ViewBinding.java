/*
 * Connects the five menu rows of the message pop-up to their fields and releases them again. The
 * constructor finds each row by view id inside the given source view and fails if a row is missing
 * or has the wrong type. unbind clears the fields and may be called only once per binding.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class MessageFragment$SimpleCustomPop_ViewBinding implements Unbinder {
  private MessageFragment.SimpleCustomPop target;

  public MessageFragment$SimpleCustomPop_ViewBinding(MessageFragment.SimpleCustomPop target) {
    // Uses the target's window decor view as the root to search, so the pop-up's layout must
    // already be on that window.
    this(target, target.getWindow().getDecorView());
  }

  public MessageFragment$SimpleCustomPop_ViewBinding(MessageFragment.SimpleCustomPop target,
      View source) {
    this.target = target;

    target.myContactLll = Utils.findRequiredViewAsType(source, R.id.my_contacts_ll, "field 'myContactLll'", LinearLayout.class);
    target.groupChatLl = Utils.findRequiredViewAsType(source, R.id.group_chat_ll, "field 'groupChatLl'", LinearLayout.class);
    target.addContactsLl = Utils.findRequiredViewAsType(source, R.id.add_contacts_ll, "field 'addContactsLl'", LinearLayout.class);
    target.scanLl = Utils.findRequiredViewAsType(source, R.id.scan_ll, "field 'scanLl'", LinearLayout.class);
    target.settingLl = Utils.findRequiredViewAsType(source, R.id.setting_ll, "field 'settingLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment.SimpleCustomPop target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myContactLll = null;
    target.groupChatLl = null;
    target.addContactsLl = null;
    target.scanLl = null;
    target.settingLl = null;
  }
}
