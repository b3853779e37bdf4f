/*
 * Connects OrgPageActivity to its layout. Each bound field is looked up by id in a source view and
 * assigned to the activity, and four views get click listeners that forward to the activity's
 * handlers. The listeners extend DebouncingOnClickListener, which drops a click that arrives
 * before the previous click's posted reset, so a quick double tap calls a handler once. unbind
 * reverses all of this and can run only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;

public class OrgPageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private OrgPageActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View introductionIvView;

  private View backView;

  private View menuView;

  private View subscribeOrgView;

  public OrgPageActivity_ViewBinding(OrgPageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OrgPageActivity_ViewBinding(final OrgPageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the source view or the view is not of
    // the given class.
    target.user_head_cv = Utils.findRequiredViewAsType(source, R.id.user_head_cv, "field 'user_head_cv'", CardView.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.follower_number_tv = Utils.findRequiredViewAsType(source, R.id.follower_number_tv, "field 'follower_number_tv'", TextView.class);
    target.orgTl = Utils.findRequiredViewAsType(source, R.id.org_tl, "field 'orgTl'", ModifyTabLayout.class);
    target.orgVp = Utils.findRequiredViewAsType(source, R.id.org_vp, "field 'orgVp'", ViewPager.class);
    target.introduction_tv = Utils.findRequiredViewAsType(source, R.id.introduction_tv, "field 'introduction_tv'", TextView.class);
    View view;
    // introduction_iv is both a field and a click target, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.introduction_iv, "field 'introduction_iv' and method 'introductionMore'");
    target.introduction_iv = Utils.castView(view, R.id.introduction_iv, "field 'introduction_iv'", ImageView.class);
    introductionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introductionMore(p0);
      }
    });
    target.liked_num_tv = Utils.findRequiredViewAsType(source, R.id.liked_num_tv, "field 'liked_num_tv'", TextView.class);
    target.collected_num_tv = Utils.findRequiredViewAsType(source, R.id.collected_num_tv, "field 'collected_num_tv'", TextView.class);
    target.shared_num_tv = Utils.findRequiredViewAsType(source, R.id.shared_num_tv, "field 'shared_num_tv'", TextView.class);
    target.subscribeIv = Utils.findRequiredViewAsType(source, R.id.orgpage_subscribe_iv, "field 'subscribeIv'", ImageView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.orgpage_subscribe_tv, "field 'subscribeTv'", TextView.class);
    // back_iv, menu_iv and orgpage_subscribe_ll are click targets only, and no activity field
    // holds them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_iv, "method 'menu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orgpage_subscribe_ll, "method 'subscribeOrg'");
    subscribeOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeOrg(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrgPageActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.user_head_cv = null;
    target.user_head_iv = null;
    target.user_name_tv = null;
    target.follower_number_tv = null;
    target.orgTl = null;
    target.orgVp = null;
    target.introduction_tv = null;
    target.introduction_iv = null;
    target.liked_num_tv = null;
    target.collected_num_tv = null;
    target.shared_num_tv = null;
    target.subscribeIv = null;
    target.subscribeTv = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    introductionIvView.setOnClickListener(null);
    introductionIvView = null;
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    subscribeOrgView.setOnClickListener(null);
    subscribeOrgView = null;

    // Parent bindings are released last, after this class's own.
    super.unbind();
  }
}
