/*
 * Connects HomePostFragment's postRefreshLayout and postRv fields to the views with ids
 * post_refresh_layout and post_rv under the given root, and sets them back to null on unbind.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePostFragment_ViewBinding implements Unbinder {
  private HomePostFragment target;

  public HomePostFragment_ViewBinding(HomePostFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception that names the field if the view is missing or of another
    // type.
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.postRv = Utils.findRequiredViewAsType(source, R.id.post_rv, "field 'postRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePostFragment target = this.target;
    // target is nulled on the first call, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postRefreshLayout = null;
    target.postRv = null;
  }
}
