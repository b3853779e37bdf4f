/*
 * Sets BaseActivity's five toolbar fields to views found under a source view, and clears them
 * again on unbind. ButterKnife.bind(this) in BaseActivity uses this class, and every lookup is
 * optional, so a missing id leaves the field null instead of failing.
 */
package com.velvivo.dtmednet.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbarBg = Utils.findOptionalViewAsType(source, R.id.toolbar_bg, "field 'toolbarBg'", LinearLayout.class);
    target.titleBackIv = Utils.findOptionalViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findOptionalViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbarMenuIv = Utils.findOptionalViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBg = null;
    target.titleBackIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbarMenuIv = null;
  }
}
