/*
 * Sets BaseTempActivity's five toolbar fields to views found under a source view and nulls them on
 * unbind. ButterKnife.bind(this) in BaseTempActivity uses this class, and each lookup is optional,
 * so a missing id leaves its field null without an error.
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

public class BaseTempActivity_ViewBinding implements Unbinder {
  private BaseTempActivity target;

  @UiThread
  public BaseTempActivity_ViewBinding(BaseTempActivity target) {
    // The decor view is the search root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTempActivity_ViewBinding(BaseTempActivity target, View source) {
    this.target = target;

    target.toolbarBg = Utils.findOptionalViewAsType(source, R.id.toolbar_bg, "field 'toolbarBg'", LinearLayout.class);
    target.titleBackIv = Utils.findOptionalViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findOptionalViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbarMenuIv = Utils.findOptionalViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseTempActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBg = null;
    target.titleBackIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbarMenuIv = null;
  }
}
