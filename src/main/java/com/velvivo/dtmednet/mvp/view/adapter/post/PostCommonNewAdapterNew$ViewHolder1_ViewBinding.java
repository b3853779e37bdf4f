/*
 * Fills the twelve view fields of PostCommonNewAdapterNew.ViewHolder1 from views found by id under
 * a root view, and clears them again on unbind. ButterKnife.bind in the ViewHolder1 constructor
 * leads to this constructor. unbind drops the holder reference and every field reference, and
 * works only once.
 */
package com.velvivo.dtmednet.mvp.view.adapter.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class PostCommonNewAdapterNew$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null after unbind, which marks the binding as
   * cleared.
   */
  private PostCommonNewAdapterNew.ViewHolder1 target;

  /**
   * Must run on the main thread. findRequiredViewAsType throws if an id is missing from the layout
   * or its view is not of the given class, and the quoted field name appears in that error.
   */
  @UiThread
  public PostCommonNewAdapterNew$ViewHolder1_ViewBinding(PostCommonNewAdapterNew.ViewHolder1 target,
      View source) {
    this.target = target;

    target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
    target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
    target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
    target.post_time_tv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'post_time_tv'", TextView.class);
    target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
    target.zhiwu_zhua_xueli = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueli, "field 'zhiwu_zhua_xueli'", TextView.class);
    target.postCommonText = Utils.findRequiredViewAsType(source, R.id.postCommonText, "field 'postCommonText'", TextView.class);
    target.postCommonNum = Utils.findRequiredViewAsType(source, R.id.postCommonNum, "field 'postCommonNum'", TextView.class);
    target.postCommonLinear = Utils.findRequiredViewAsType(source, R.id.postCommonLinear, "field 'postCommonLinear'", LinearLayout.class);
    target.zanLinear = Utils.findRequiredViewAsType(source, R.id.zanLinear, "field 'zanLinear'", LinearLayout.class);
    target.zanImage = Utils.findRequiredViewAsType(source, R.id.zanImage, "field 'zanImage'", ImageView.class);
    target.zanText = Utils.findRequiredViewAsType(source, R.id.zanText, "field 'zanText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommonNewAdapterNew.ViewHolder1 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    target.post_head_iv = null;
    target.post_head_cv = null;
    target.post_name_tv = null;
    target.post_time_tv = null;
    target.isGuanzhu = null;
    target.zhiwu_zhua_xueli = null;
    target.postCommonText = null;
    target.postCommonNum = null;
    target.postCommonLinear = null;
    target.zanLinear = null;
    target.zanImage = null;
    target.zanText = null;
  }
}
