/*
 * Connects the fragment's two annotated view fields to views found by id in the given layout, and
 * clears them again on unbind. Each lookup is required and typed, so a missing or wrongly typed
 * view fails at bind time.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFeaturedFragment_ViewBinding implements Unbinder {
  private HomeFeaturedFragment target;

  public HomeFeaturedFragment_ViewBinding(HomeFeaturedFragment target, View source) {
    this.target = target;

    target.featuredRefreshLayout = Utils.findRequiredViewAsType(source, R.id.featured_refresh_layout, "field 'featuredRefreshLayout'", SmartRefreshLayout.class);
    target.featuredRv = Utils.findRequiredViewAsType(source, R.id.featured_rv, "field 'featuredRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFeaturedFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featuredRefreshLayout = null;
    target.featuredRv = null;
  }
}
