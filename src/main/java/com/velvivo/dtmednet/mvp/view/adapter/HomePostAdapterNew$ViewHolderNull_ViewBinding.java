/*
 * Looks up the holder's nullText TextView in the given layout on construction, and clears that
 * field again on unbind.
 */
package com.velvivo.dtmednet.mvp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class HomePostAdapterNew$ViewHolderNull_ViewBinding implements Unbinder {
  private HomePostAdapterNew.ViewHolderNull target;

  public HomePostAdapterNew$ViewHolderNull_ViewBinding(HomePostAdapterNew.ViewHolderNull target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView.
    target.nullText = Utils.findRequiredViewAsType(source, R.id.nullText, "field 'nullText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePostAdapterNew.ViewHolderNull target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind call throw.
    this.target = null;

    target.nullText = null;
  }
}
