/*
 * Connects CommentDetailNewActivity to its layout. The constructor finds each id in the given root
 * and assigns it to the matching @BindView field of the activity. It also attaches a debounced
 * listener on comment_send_tv that calls send, and unbind clears those fields and the listener.
 * The fields the activity reads in initView and its listeners are the ones set here, and after
 * unbind they are null.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind, so a second unbind call finds it null and throws.
   */
  private CommentDetailNewActivity target;

  private View commentSendTvView;

  public CommentDetailNewActivity_ViewBinding(CommentDetailNewActivity target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailNewActivity_ViewBinding(final CommentDetailNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the id is missing or the view has another
    // type. A layout edit that drops or retypes any of these ids therefore fails at bind time.
    target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
    target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
    target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
    target.post_time_tv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'post_time_tv'", TextView.class);
    target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
    target.zhiwu_zhua_xueli = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueli, "field 'zhiwu_zhua_xueli'", TextView.class);
    // comment_et is bound as a TextView to match the field type in the activity, which only calls
    // getText and setText on it.
    target.comment_et = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'comment_et'", TextView.class);
    target.send_head_iv = Utils.findRequiredViewAsType(source, R.id.send_head_iv, "field 'send_head_iv'", ImageView.class);
    target.send_cv = Utils.findRequiredViewAsType(source, R.id.send_cv, "field 'send_cv'", CardView.class);
    target.post_refresh_layout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'post_refresh_layout'", SmartRefreshLayout.class);
    target.postCommonText = Utils.findRequiredViewAsType(source, R.id.postCommonText, "field 'postCommonText'", TextView.class);
    target.postCommonNum = Utils.findRequiredViewAsType(source, R.id.postCommonNum, "field 'postCommonNum'", TextView.class);
    target.postCommonLinear = Utils.findRequiredViewAsType(source, R.id.postCommonLinear, "field 'postCommonLinear'", LinearLayout.class);
    target.zanLinear = Utils.findRequiredViewAsType(source, R.id.zanLinear, "field 'zanLinear'", LinearLayout.class);
    target.zanImage = Utils.findRequiredViewAsType(source, R.id.zanImage, "field 'zanImage'", ImageView.class);
    target.zanText = Utils.findRequiredViewAsType(source, R.id.zanText, "field 'zanText'", TextView.class);
    target.post_detail_comments_rv = Utils.findRequiredViewAsType(source, R.id.post_detail_comments_rv, "field 'post_detail_comments_rv'", RecyclerView.class);
    // comment_send_tv has no field, only the send handler, so its view is kept in
    // commentSendTvView for unbind.
    view = Utils.findRequiredView(source, R.id.comment_send_tv, "method 'send'");
    commentSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.send(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailNewActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post_head_iv = null;
    target.post_head_cv = null;
    target.post_name_tv = null;
    target.post_time_tv = null;
    target.isGuanzhu = null;
    target.zhiwu_zhua_xueli = null;
    target.comment_et = null;
    target.send_head_iv = null;
    target.send_cv = null;
    target.post_refresh_layout = null;
    target.postCommonText = null;
    target.postCommonNum = null;
    target.postCommonLinear = null;
    target.zanLinear = null;
    target.zanImage = null;
    target.zanText = null;
    target.post_detail_comments_rv = null;

    // Removes the anonymous listener, which holds the activity through the captured target.
    commentSendTvView.setOnClickListener(null);
    commentSendTvView = null;

    // The base binding is released last, after the subclass fields.
    super.unbind();
  }
}
