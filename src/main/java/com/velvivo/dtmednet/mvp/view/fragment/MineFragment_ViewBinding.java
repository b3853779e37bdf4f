/*
 * Connects MineFragment to its inflated layout. The constructor stores six required views in the
 * fragment's fields, then attaches a debounced click listener to each of thirteen clickable views;
 * each listener forwards the tapped view to one fragment method. Each clickable view is also kept
 * in a field here so unbind can remove its listener. unbind nulls the fragment's view fields and
 * these references, and throws IllegalStateException if called a second time.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null value here means the bindings were already cleared.
   */
  private MineFragment target;

  /**
   * This and the following twelve View fields exist only so unbind can detach the listener each
   * view received in the constructor.
   */
  private View mineEditUserinfoLl;

  private View myAttenTionLinear;

  private View myAttenTionZheLinear;

  private View myQrcodeIv;

  private View myCourseLl;

  private View myCaseLl;

  private View myPostLl;

  private View draftLl;

  private View badgeLl;

  private View favouriteLl;

  private View walletLl;

  private View feedbackLl;

  private View settingLl;

  /**
   * Views are looked up in order; if one required id is missing or has the wrong class, the lookup
   * throws and the remaining views are left unbound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A single temporary is reused for every clickable view; the lasting reference for each goes
    // into its own field.
    View view;
    target.user_head_cv = Utils.findRequiredViewAsType(source, R.id.user_head_cv, "field 'user_head_cv'", CardView.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.follower_tv = Utils.findRequiredViewAsType(source, R.id.follower_tv, "field 'follower_tv'", TextView.class);
    target.following_tv = Utils.findRequiredViewAsType(source, R.id.following_tv, "field 'following_tv'", TextView.class);
    target.pl_rootView = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pl_rootView'", PageLoadLayout.class);
    // The description names the handler method so a missing id reports which handler could not be
    // wired.
    view = Utils.findRequiredView(source, R.id.mine_edit_userinfo_ll, "method 'onEditUserInfo'");
    mineEditUserinfoLl = view;
    // The debouncing listener ignores repeated taps until the main thread re-enables clicks, so a
    // quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAttenTionLinear, "method 'myAttenTionLinear'");
    myAttenTionLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAttenTionLinear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAttenTionZheLinear, "method 'myAttenTionZheLinear'");
    myAttenTionZheLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAttenTionZheLinear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qrcode_iv, "method 'myQrcode'");
    myQrcodeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myQrcode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course_ll, "method 'myCourse'");
    myCourseLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCourse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_case_ll, "method 'myCase'");
    myCaseLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCase(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_post_ll, "method 'myPost'");
    myPostLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myPost(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_ll, "method 'onDraft'");
    draftLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDraft(p0);
      }
    });
    // badge_ll is bound after draft_ll here, though MineFragment declares onBadge first. The order
    // does not matter because each view gets its own listener.
    view = Utils.findRequiredView(source, R.id.badge_ll, "method 'onBadge'");
    badgeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBadge(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favourite_ll, "method 'favourite'");
    favouriteLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favourite(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ll, "method 'wallet'");
    walletLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wallet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_ll, "method 'feedback'");
    feedbackLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll, "method 'setting'");
    settingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field cleared before any other work, so a repeated
    // call reaches the null check and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields assigned in the constructor are cleared; fields the fragment sets
    // itself, such as commonPresenter, are left untouched.
    target.user_head_cv = null;
    target.user_head_iv = null;
    target.user_name_tv = null;
    target.follower_tv = null;
    target.following_tv = null;
    target.pl_rootView = null;

    // Setting the listener to null drops the anonymous listener, which holds the fragment, so the
    // clickable views no longer keep the fragment reachable.
    mineEditUserinfoLl.setOnClickListener(null);
    mineEditUserinfoLl = null;
    myAttenTionLinear.setOnClickListener(null);
    myAttenTionLinear = null;
    myAttenTionZheLinear.setOnClickListener(null);
    myAttenTionZheLinear = null;
    myQrcodeIv.setOnClickListener(null);
    myQrcodeIv = null;
    myCourseLl.setOnClickListener(null);
    myCourseLl = null;
    myCaseLl.setOnClickListener(null);
    myCaseLl = null;
    myPostLl.setOnClickListener(null);
    myPostLl = null;
    draftLl.setOnClickListener(null);
    draftLl = null;
    badgeLl.setOnClickListener(null);
    badgeLl = null;
    favouriteLl.setOnClickListener(null);
    favouriteLl = null;
    walletLl.setOnClickListener(null);
    walletLl = null;
    feedbackLl.setOnClickListener(null);
    feedbackLl = null;
    settingLl.setOnClickListener(null);
    settingLl = null;
  }
}
