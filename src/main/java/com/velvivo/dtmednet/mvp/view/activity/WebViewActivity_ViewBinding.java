package com.velvivo.dtmednet.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the single web view of WebViewActivity. unbind only clears the field and does not stop or
 * destroy the web view.
 */
public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.activeRegionWeb = Utils.findRequiredViewAsType(source, R.id.active_region_web, "field 'activeRegionWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeRegionWeb = null;

    super.unbind();
  }
}
