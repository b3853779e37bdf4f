/*
 * Binds the policy activity's single WebView field on top of the base activity bindings and clears
 * it again in unbind, which may run only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class PolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PolicyActivity target;

  public PolicyActivity_ViewBinding(PolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if active_region_web is missing from source or is not a WebView.
    target.activeRegionWeb = Utils.findRequiredViewAsType(source, R.id.active_region_web, "field 'activeRegionWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeRegionWeb = null;

    super.unbind();
  }
}
