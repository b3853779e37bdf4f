/*
 * Binds the RecyclerView with id subscribe_all_rv to attenAllRv after the base binding has run,
 * and nulls it again on unbind. The one-argument constructor uses the window's decor view as the
 * root to search.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class BalkListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BalkListActivity target;

  public BalkListActivity_ViewBinding(BalkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalkListActivity_ViewBinding(BalkListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.attenAllRv = Utils.findRequiredViewAsType(source, R.id.subscribe_all_rv, "field 'attenAllRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalkListActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attenAllRv = null;

    super.unbind();
  }
}
