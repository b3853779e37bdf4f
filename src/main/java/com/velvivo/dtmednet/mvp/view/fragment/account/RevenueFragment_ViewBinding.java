/*
 * Finds the fragment's refresh layout and list by id in the inflated view and stores them in its
 * fields. unbind nulls both fields and may run only once. A second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.velvivo.dtmednet.mvp.view.fragment.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RevenueFragment_ViewBinding implements Unbinder {
  private RevenueFragment target;

  @UiThread
  public RevenueFragment_ViewBinding(RevenueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here if the layout lacks the id or holds another view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.revenue_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.revenueRv = Utils.findRequiredViewAsType(source, R.id.revenue_rv, "field 'revenueRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.revenueRv = null;
  }
}
