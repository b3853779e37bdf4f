/*
 * Injects the new home fragment's tab strip, search text, image and pager into its fields from a
 * root view, and sets them to null again on unbind, which may run only once.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvivo.dtmednet.R;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  public HomeNewFragment_ViewBinding(HomeNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, naming the field in
    // the message.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_navigation_bar, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.title_search_et = Utils.findRequiredViewAsType(source, R.id.title_search_et, "field 'title_search_et'", TextView.class);
    target.toFeaImage = Utils.findRequiredViewAsType(source, R.id.toFeaImage, "field 'toFeaImage'", ImageView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.title_search_et = null;
    target.toFeaImage = null;
    target.vpContent = null;
  }
}
