/*
 * Copies the fragment's refresh layout and post list out of an inflated view into the fragment's
 * fields, and clears them on unbind. The constructor must run first, and unbind may be called only
 * once.
 */
package com.velvivo.dtmednet.mvp.view.fragment.myFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LSubFragmentNew_ViewBinding implements Unbinder {
  private LSubFragmentNew target;

  public LSubFragmentNew_ViewBinding(LSubFragmentNew target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted field name goes into that error.
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.postRv = Utils.findRequiredViewAsType(source, R.id.post_rv, "field 'postRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LSubFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postRefreshLayout = null;
    target.postRv = null;
  }
}
