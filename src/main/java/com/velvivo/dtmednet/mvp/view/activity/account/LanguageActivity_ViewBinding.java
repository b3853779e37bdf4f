/*
 * Looks up the required language list view in the given root for LanguageActivity. unbind clears
 * that field and the stored target, then lets the base binding undo its own work.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the language list of LanguageActivity and clears it again in unbind.
 */
public class LanguageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LanguageActivity target;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.languageRv = Utils.findRequiredViewAsType(source, R.id.language_rv, "field 'languageRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws.
    this.target = null;

    target.languageRv = null;

    super.unbind();
  }
}
