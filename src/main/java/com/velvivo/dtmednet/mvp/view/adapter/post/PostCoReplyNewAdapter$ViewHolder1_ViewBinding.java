/*
 * Connects the twelve view fields of PostCoReplyNewAdapter.ViewHolder1 to the views with the same
 * ids in a reply row, and clears them again. The constructor must run before unbind, and unbind
 * works only once. Because it clears the stored target first, a second call throws
 * IllegalStateException.
 */
package com.velvivo.dtmednet.mvp.view.adapter.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class PostCoReplyNewAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. That null is the signal that the bindings were already cleared.
   */
  private PostCoReplyNewAdapter.ViewHolder1 target;

  /**
   * Each call finds the id under source and casts it to the listed class. A missing id or a wrong
   * view class throws an exception naming the quoted field, so the layout handed in must hold all
   * twelve ids with these view types.
   */
  public PostCoReplyNewAdapter$ViewHolder1_ViewBinding(PostCoReplyNewAdapter.ViewHolder1 target,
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
  public void unbind() {
    PostCoReplyNewAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even if the holder object is still
    // referenced.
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
