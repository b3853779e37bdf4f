/*
 * Finds the option list of RegisterOptinoActivity when the screen is bound, and sets that field
 * back to null in unbind so the activity holds no view after release.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the option list of RegisterOptinoActivity and clears it again in unbind.
 */
public class RegisterOptinoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterOptinoActivity target;

  public RegisterOptinoActivity_ViewBinding(RegisterOptinoActivity target) {
    // With no source given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOptinoActivity_ViewBinding(RegisterOptinoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.optionRv = Utils.findRequiredViewAsType(source, R.id.option_rv, "field 'optionRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegisterOptinoActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionRv = null;

    super.unbind();
  }
}
