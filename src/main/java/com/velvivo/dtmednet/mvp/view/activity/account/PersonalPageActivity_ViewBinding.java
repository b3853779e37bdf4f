/*
 * Binds the personal page screen's views to fields on PersonalPageActivity and routes taps on five
 * views to its handler methods, using ButterKnife helpers. The two-argument constructor looks up
 * each view under the given root, assigns it to the activity's field, and attaches debounced click
 * listeners. It also keeps the clickable views in its own fields so unbind can remove those
 * listeners later. unbind reverses this work and may run only once per instance.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;

public class PersonalPageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and that null check is what
   * rejects a second call.
   */
  private PersonalPageActivity target;

  /**
   * The clicked views are kept here, apart from the activity's fields, because back_iv and menu_iv
   * have no field on the activity, yet unbind still needs them to detach their listeners.
   */
  private View personalSubscribeLlView;

  private View addFriendLlView;

  private View privateMessageLlView;

  private View backIvView;

  private View menuIvView;

  /**
   * With no explicit root, the window's decor view is used, so every id below must resolve
   * somewhere in the activity's whole view hierarchy.
   */
  public PersonalPageActivity_ViewBinding(PersonalPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalPageActivity_ViewBinding(final PersonalPageActivity target, View source) {
    // The base binder runs first, so fields it binds are already set before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name only labels that error.
    target.personalPageBg = Utils.findRequiredViewAsType(source, R.id.personal_page_bg, "field 'personalPageBg'", LinearLayout.class);
    target.user_head_cv = Utils.findRequiredViewAsType(source, R.id.user_head_cv, "field 'user_head_cv'", CardView.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.user_position_specialty_tv = Utils.findRequiredViewAsType(source, R.id.user_position_specialty_tv, "field 'user_position_specialty_tv'", TextView.class);
    target.follower_number_tv = Utils.findRequiredViewAsType(source, R.id.follower_number_tv, "field 'follower_number_tv'", TextView.class);
    target.follow_number_tv = Utils.findRequiredViewAsType(source, R.id.follow_number_tv, "field 'follow_number_tv'", TextView.class);
    target.personalTl = Utils.findRequiredViewAsType(source, R.id.personal_tl, "field 'personalTl'", ModifyTabLayout.class);
    target.personalVp = Utils.findRequiredViewAsType(source, R.id.personal_vp, "field 'personalVp'", ViewPager.class);
    target.liked_num_tv = Utils.findRequiredViewAsType(source, R.id.liked_num_tv, "field 'liked_num_tv'", TextView.class);
    target.collected_num_tv = Utils.findRequiredViewAsType(source, R.id.collected_num_tv, "field 'collected_num_tv'", TextView.class);
    target.shared_num_tv = Utils.findRequiredViewAsType(source, R.id.shared_num_tv, "field 'shared_num_tv'", TextView.class);
    // The view is looked up once with findRequiredView and then serves two roles: castView checks
    // and assigns it to the field, and the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll' and method 'subscribeOrg'");
    target.personal_subscribe_ll = Utils.castView(view, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll'", LinearLayout.class);
    personalSubscribeLlView = view;
    // ButterKnife's DebouncingOnClickListener passes only the first of several rapid taps on to
    // doClick, so subscribeOrg is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subscribeOrg(v);
      }
    });
    target.subscribeIv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_iv, "field 'subscribeIv'", ImageView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_tv, "field 'subscribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_friend_ll, "field 'addFriendLl' and method 'addFriend'");
    target.addFriendLl = Utils.castView(view, R.id.add_friend_ll, "field 'addFriendLl'", LinearLayout.class);
    addFriendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFriend(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_message_ll, "field 'privateMessageLl' and method 'privateMessage'");
    target.privateMessageLl = Utils.castView(view, R.id.private_message_ll, "field 'privateMessageLl'", LinearLayout.class);
    privateMessageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privateMessage(v);
      }
    });
    // No activity field exists for this view, so it is found only so that the back handler can be
    // attached to it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_iv, "method 'menu'");
    menuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPageActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later use of this binder sees it as already unbound.
    this.target = null;

    target.personalPageBg = null;
    target.user_head_cv = null;
    target.user_head_iv = null;
    target.user_name_tv = null;
    target.user_position_specialty_tv = null;
    target.follower_number_tv = null;
    target.follow_number_tv = null;
    target.personalTl = null;
    target.personalVp = null;
    target.liked_num_tv = null;
    target.collected_num_tv = null;
    target.shared_num_tv = null;
    target.personal_subscribe_ll = null;
    target.subscribeIv = null;
    target.subscribeTv = null;
    target.addFriendLl = null;
    target.privateMessageLl = null;

    // Each anonymous listener captures the activity, so it is removed before the view references
    // are dropped; this stops the views from keeping the activity alive.
    personalSubscribeLlView.setOnClickListener(null);
    personalSubscribeLlView = null;
    addFriendLlView.setOnClickListener(null);
    addFriendLlView = null;
    privateMessageLlView.setOnClickListener(null);
    privateMessageLlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    menuIvView.setOnClickListener(null);
    menuIvView = null;

    // The base class's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
