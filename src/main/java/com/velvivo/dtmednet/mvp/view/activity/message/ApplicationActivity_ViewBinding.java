/*
 * Looks up ApplicationActivity's refresh layout, list and no-data view by id and assigns them to
 * its fields, failing at bind time if any is missing or of another type. No click listeners are
 * set. unbind nulls the three fields, and a repeat call throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout, the list and the no-data view of ApplicationActivity.
 */
public class ApplicationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplicationActivity target;

  public ApplicationActivity_ViewBinding(ApplicationActivity target) {
    // With no source given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationActivity_ViewBinding(ApplicationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.application_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.applicationRv = Utils.findRequiredViewAsType(source, R.id.application_rv, "field 'applicationRv'", RecyclerView.class);
    target.applicationNodataLl = Utils.findRequiredViewAsType(source, R.id.application_nodata_ll, "field 'applicationNodataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplicationActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.applicationRv = null;
    target.applicationNodataLl = null;

    super.unbind();
  }
}
