/*
 * Binds OptFileActivity's file_rv RecyclerView into its fileRv field after the base binding has
 * run. unbind clears that field before the base unbind and throws IllegalStateException if called
 * a second time. The one-argument constructor uses the window's decor view as the lookup root.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class OptFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OptFileActivity target;

  public OptFileActivity_ViewBinding(OptFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OptFileActivity_ViewBinding(OptFileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fileRv = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'fileRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OptFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileRv = null;

    super.unbind();
  }
}
