/*
 * Binds the personal page activity's layout views to its fields and routes clicks on four views to
 * its handler methods, using ButterKnife. The constructor looks up each view under a root view and
 * stores it on the activity. Where a handler exists, it attaches a debounced click listener.
 * unbind reverses all of this. The base binding is set up first in the constructor and torn down
 * last in unbind, and unbind may run only once per instance.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class PersonalPageNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that the fields are written into. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private PersonalPageNewActivity target;

  /**
   * Views that carry a click listener are kept here so unbind can detach the listener. Two of
   * them, back and menu, have no activity field at all.
   */
  private View personalSubscribeLlView;

  private View addFriendLlView;

  private View backIvView;

  private View menuIvView;

  public PersonalPageNewActivity_ViewBinding(PersonalPageNewActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must exist somewhere
    // in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalPageNewActivity_ViewBinding(final PersonalPageNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or if the view is not of the named
    // class. The quoted string only names the field in that error message.
    target.boomt_bg = Utils.findRequiredViewAsType(source, R.id.boomt_bg, "field 'boomt_bg'", LinearLayout.class);
    target.user_head_cv = Utils.findRequiredViewAsType(source, R.id.user_head_cv, "field 'user_head_cv'", CardView.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.user_position_specialty_tv = Utils.findRequiredViewAsType(source, R.id.user_position_specialty_tv, "field 'user_position_specialty_tv'", TextView.class);
    target.follower_number_tv = Utils.findRequiredViewAsType(source, R.id.follower_number_tv, "field 'follower_number_tv'", TextView.class);
    target.stl_navigation_bar = Utils.findRequiredViewAsType(source, R.id.stl_navigation_bar, "field 'stl_navigation_bar'", SlidingTabLayout.class);
    target.personalVp = Utils.findRequiredViewAsType(source, R.id.personal_vp, "field 'personalVp'", ViewPager.class);
    // For views that have both a field and a handler, the view is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll' and method 'subscribeOrg'");
    target.personal_subscribe_ll = Utils.castView(view, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll'", LinearLayout.class);
    personalSubscribeLlView = view;
    // A debounced listener ignores further clicks on any debounced view until the main thread has
    // run again after the first click. A fast double tap therefore calls subscribeOrg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeOrg(p0);
      }
    });
    target.subscribeIv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_iv, "field 'subscribeIv'", ImageView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_tv, "field 'subscribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_friend_ll, "field 'addFriendLl' and method 'addFriend'");
    // Cast to ImageView, so the layout must give add_friend_ll that class or construction fails.
    target.addFriendLl = Utils.castView(view, R.id.add_friend_ll, "field 'addFriendLl'", ImageView.class);
    addFriendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend(p0);
      }
    });
    target.guanDingText = Utils.findRequiredViewAsType(source, R.id.guanDingText, "field 'guanDingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_iv, "method 'menu'");
    menuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPageNewActivity target = this.target;
    // Clearing target before the fields means any second call throws here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boomt_bg = null;
    target.user_head_cv = null;
    target.user_head_iv = null;
    target.user_name_tv = null;
    target.user_position_specialty_tv = null;
    target.follower_number_tv = null;
    target.stl_navigation_bar = null;
    target.personalVp = null;
    target.personal_subscribe_ll = null;
    target.subscribeIv = null;
    target.subscribeTv = null;
    target.addFriendLl = null;
    target.guanDingText = null;

    // The anonymous listeners capture target, so they are removed to drop the views' references to
    // the activity.
    personalSubscribeLlView.setOnClickListener(null);
    personalSubscribeLlView = null;
    addFriendLlView.setOnClickListener(null);
    addFriendLlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    menuIvView.setOnClickListener(null);
    menuIvView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
