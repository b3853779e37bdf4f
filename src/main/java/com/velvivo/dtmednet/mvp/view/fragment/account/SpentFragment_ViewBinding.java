/*
 * Binds the spent fragment's refresh layout and list to its fields by looking them up in the
 * inflated view. unbind nulls those fields once. Calling unbind again throws
 * IllegalStateException, since target is then null.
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

public class SpentFragment_ViewBinding implements Unbinder {
  private SpentFragment target;

  @UiThread
  public SpentFragment_ViewBinding(SpentFragment target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has a different class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spent_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.spentRv = Utils.findRequiredViewAsType(source, R.id.spent_rv, "field 'spentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here is what makes a second unbind fail the check above.
    this.target = null;

    target.refreshLayout = null;
    target.spentRv = null;
  }
}
