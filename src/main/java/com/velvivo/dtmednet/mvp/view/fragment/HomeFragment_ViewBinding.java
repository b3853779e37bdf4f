/*
 * Injects the home fragment's toolbar background, search text, menu icon, tab strip and pager into
 * its fields from a root view, and sets them to null on unbind. The fragment reads these fields
 * after binding, and setToolbarMenuIvBgColor checks for the null that unbind leaves.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of the wrong type, throws and names the
    // field.
    target.toolbarBg = Utils.findRequiredViewAsType(source, R.id.toolbar_bg, "field 'toolbarBg'", LinearLayout.class);
    target.titleSearchEt = Utils.findRequiredViewAsType(source, R.id.title_search_et, "field 'titleSearchEt'", TextView.class);
    target.toolbarMenuIv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tl, "field 'tabLayout'", ModifyTabLayout.class);
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBg = null;
    target.titleSearchEt = null;
    target.toolbarMenuIv = null;
    target.tabLayout = null;
    target.homeVp = null;
  }
}
