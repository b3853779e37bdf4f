/*
 * Injects the recycler view and page loader into AttentionAllActivity and clears them on unbind.
 * With no click bindings, unbind only nulls the two fields before delegating to the base binding,
 * and a second call throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class AttentionAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttentionAllActivity target;

  public AttentionAllActivity_ViewBinding(AttentionAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionAllActivity_ViewBinding(AttentionAllActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong type throws here, before the
    // activity uses the fields.
    target.attenAllRv = Utils.findRequiredViewAsType(source, R.id.subscribe_all_rv, "field 'attenAllRv'", RecyclerView.class);
    target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pageLoadLayout'", PageLoadLayout.class);
  }

  @Override
  public void unbind() {
    AttentionAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attenAllRv = null;
    target.pageLoadLayout = null;

    super.unbind();
  }
}
