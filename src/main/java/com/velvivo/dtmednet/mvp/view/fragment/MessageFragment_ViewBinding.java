/*
 * Connects MessageFragment to its inflated layout: the constructor finds fourteen required views
 * in source and stores each in a field of the fragment, then attaches debounced click listeners to
 * two more views that forward to friendApply and systemNotification. The two clickable views are
 * also kept here so unbind can detach their listeners later. unbind nulls every reference and can
 * run only once; a second call throws IllegalStateException.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseRecyclerView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null until unbind, and unbind uses null
   * here to detect that bindings were already cleared.
   */
  private MessageFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the fragment itself has no field
   * for it.
   */
  private View friendApplyRl;

  private View systemNotificationLl;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class. The quoted string names the field in that failure, so one missing view stops
    // binding at that point.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbarMenuIv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    target.searlinear = Utils.findRequiredViewAsType(source, R.id.searlinear, "field 'searlinear'", RelativeLayout.class);
    target.messageBadgeIv = Utils.findRequiredViewAsType(source, R.id.message_badge_iv, "field 'messageBadgeIv'", ImageView.class);
    target.messageBadgeIvFriend = Utils.findRequiredViewAsType(source, R.id.message_badge_iv_friend, "field 'messageBadgeIvFriend'", ImageView.class);
    target.clearSearch = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'clearSearch'", ImageButton.class);
    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_error_item, "field 'errorItemContainer'", FrameLayout.class);
    target.rvConversationList = Utils.findRequiredViewAsType(source, R.id.rv_conversation_list, "field 'rvConversationList'", EaseRecyclerView.class);
    target.rigit_system_friend = Utils.findRequiredViewAsType(source, R.id.rigit_system_friend, "field 'rigit_system_friend'", ImageView.class);
    target.rigit_system = Utils.findRequiredViewAsType(source, R.id.rigit_system, "field 'rigit_system'", ImageView.class);
    target.pl_rootView = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pl_rootView'", PageLoadLayout.class);
    // A plain View is enough here because it is only used as a click source; the description names
    // the handler method for the failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.friend_apply_rl, "method 'friendApply'");
    friendApplyRl = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick burst of taps calls friendApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendApply(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_notification_ll, "method 'systemNotification'");
    systemNotificationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.systemNotification(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of unbind still
    // works and any later call sees null and throws.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbarMenuIv = null;
    target.query = null;
    target.searlinear = null;
    target.messageBadgeIv = null;
    target.messageBadgeIvFriend = null;
    target.clearSearch = null;
    target.errorItemContainer = null;
    target.rvConversationList = null;
    target.rigit_system_friend = null;
    target.rigit_system = null;
    target.pl_rootView = null;

    // Removing the listener breaks the anonymous listener's hold on the fragment, so the view no
    // longer keeps it reachable after unbinding.
    friendApplyRl.setOnClickListener(null);
    friendApplyRl = null;
    systemNotificationLl.setOnClickListener(null);
    systemNotificationLl = null;
  }
}
