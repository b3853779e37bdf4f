/*
 * Connects HomePostFragmentNew's postRefreshLayout, postRv and pageLoadLayout fields to the views
 * with ids post_refresh_layout, post_rv and pl_rootView under the given root, and sets all three
 * back to null on unbind.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePostFragmentNew_ViewBinding implements Unbinder {
  private HomePostFragmentNew target;

  public HomePostFragmentNew_ViewBinding(HomePostFragmentNew target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its view is missing or of another
    // type.
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.postRv = Utils.findRequiredViewAsType(source, R.id.post_rv, "field 'postRv'", RecyclerView.class);
    target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pageLoadLayout'", PageLoadLayout.class);
  }

  @Override
  public void unbind() {
    HomePostFragmentNew target = this.target;
    // target is nulled on the first call, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postRefreshLayout = null;
    target.postRv = null;
    target.pageLoadLayout = null;
  }
}
