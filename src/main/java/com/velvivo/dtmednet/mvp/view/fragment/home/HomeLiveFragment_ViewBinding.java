/*
 * Connects HomeLiveFragment's two public view fields to the views with ids live_refresh_layout and
 * live_rv under the given root, and sets them back to null on unbind.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeLiveFragment_ViewBinding implements Unbinder {
  private HomeLiveFragment target;

  public HomeLiveFragment_ViewBinding(HomeLiveFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception that names the field if the view is missing or of another
    // type.
    target.liveRefreshLayout = Utils.findRequiredViewAsType(source, R.id.live_refresh_layout, "field 'liveRefreshLayout'", SmartRefreshLayout.class);
    target.liveRv = Utils.findRequiredViewAsType(source, R.id.live_rv, "field 'liveRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeLiveFragment target = this.target;
    // target is nulled on the first call, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRefreshLayout = null;
    target.liveRv = null;
  }
}
