/*
 * Binds details_tl to detailsTl and details_vp to detailsVp after the base binding has run, and
 * nulls both on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;

public class BillDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillDetailsActivity target;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.detailsTl = Utils.findRequiredViewAsType(source, R.id.details_tl, "field 'detailsTl'", ModifyTabLayout.class);
    target.detailsVp = Utils.findRequiredViewAsType(source, R.id.details_vp, "field 'detailsVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // Because target is set to null just below, calling unbind a second time throws here and does
    // not null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTl = null;
    target.detailsVp = null;

    super.unbind();
  }
}
