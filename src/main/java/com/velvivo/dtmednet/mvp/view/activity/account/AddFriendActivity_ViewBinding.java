/*
 * Injects AddFriendActivity's bound views and routes its three clickable views to their handlers.
 * For a view that is both a field and a click target, the constructor finds it once, casts it into
 * the activity's public field and keeps the uncast view for later listener removal; display-only
 * views are found and cast in one call. unbind nulls the activity fields, strips the listeners,
 * then calls the base unbind, and throws if called twice.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class AddFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFriendActivity target;

  private View personalPageLlView;

  private View addBtView;

  private View sendMsgBtView;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description text ends up in the
    // exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.personal_page_ll, "field 'personalPageLl' and method 'personalPage'");
    // castView throws, naming the field, if the view at this id is not a LinearLayout.
    target.personalPageLl = Utils.castView(view, R.id.personal_page_ll, "field 'personalPageLl'", LinearLayout.class);
    personalPageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalPage(p0);
      }
    });
    // Display-only views need no listener, so finding and casting happen together and the binding
    // keeps no copy of them.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userCompanyTv = Utils.findRequiredViewAsType(source, R.id.user_company_tv, "field 'userCompanyTv'", TextView.class);
    target.userSpeTv = Utils.findRequiredViewAsType(source, R.id.user_spe_tv, "field 'userSpeTv'", TextView.class);
    target.userTitleTv = Utils.findRequiredViewAsType(source, R.id.user_title_tv, "field 'userTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bt, "field 'addBt' and method 'addFriend'");
    target.addBt = Utils.castView(view, R.id.add_bt, "field 'addBt'", Button.class);
    addBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_msg_bt, "field 'sendMsgBt' and method 'sendMsg'");
    target.sendMsgBt = Utils.castView(view, R.id.send_msg_bt, "field 'sendMsgBt'", Button.class);
    sendMsgBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the null check and the field clearing use the same
    // reference after this.target is nulled.
    AddFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalPageLl = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.userCompanyTv = null;
    target.userSpeTv = null;
    target.userTitleTv = null;
    target.addBt = null;
    target.sendMsgBt = null;

    // The binding's own view copies are used to remove the listeners, because the matching
    // activity fields were just nulled.
    personalPageLlView.setOnClickListener(null);
    personalPageLlView = null;
    addBtView.setOnClickListener(null);
    addBtView = null;
    sendMsgBtView.setOnClickListener(null);
    sendMsgBtView = null;

    super.unbind();
  }
}
