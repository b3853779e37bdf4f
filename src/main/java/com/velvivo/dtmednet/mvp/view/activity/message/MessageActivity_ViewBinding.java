/*
 * Butter Knife binding for MessageActivity. It binds the badge image field and sends clicks on the
 * notification and friend-application rows to systemNotification and friendApply. Those two rows
 * have no activity fields, so this object keeps them itself. unbind nulls the badge field,
 * detaches both listeners, then calls the base unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  private View systemNotificationView;
  private View friendApplyView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.applicationBadgeIv = Utils.findRequiredViewAsType(source, R.id.application_badge_iv, "field 'applicationBadgeIv'", ImageView.class);
    // Found only for its listener; the description names the method so a missing id reports which
    // handler needed it.
    view = Utils.findRequiredView(source, R.id.system_notification_ll, "method 'systemNotification'");
    systemNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.systemNotification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_apply_rl, "method 'friendApply'");
    friendApplyView = view;
    // Uses the same debouncing listener, so a second tap arriving before the first is handled does
    // not open a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendApply(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applicationBadgeIv = null;

    // Listeners are cleared so these views stop calling the unbound activity.
    systemNotificationView.setOnClickListener(null);
    systemNotificationView = null;
    friendApplyView.setOnClickListener(null);
    friendApplyView = null;

    super.unbind();
  }
}
