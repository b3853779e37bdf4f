/*
 * Binds favourite_tl to favouriteTl and favourite_vp to favouriteVp after the base binding has
 * run, and clears both on unbind. The one-argument constructor looks up the views from the
 * window's decor view.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;

public class FavouriteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FavouriteActivity target;

  public FavouriteActivity_ViewBinding(FavouriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavouriteActivity_ViewBinding(FavouriteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.favouriteTl = Utils.findRequiredViewAsType(source, R.id.favourite_tl, "field 'favouriteTl'", ModifyTabLayout.class);
    target.favouriteVp = Utils.findRequiredViewAsType(source, R.id.favourite_vp, "field 'favouriteVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FavouriteActivity target = this.target;
    // target is nulled just below, so a repeated unbind call fails here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favouriteTl = null;
    target.favouriteVp = null;

    super.unbind();
  }
}
