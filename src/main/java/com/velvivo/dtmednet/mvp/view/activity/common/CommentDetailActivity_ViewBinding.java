/*
 * Connects CommentDetailActivity to its layout using ButterKnife helpers. The constructor looks up
 * each view by id, stores it in the matching activity field, and attaches debounced click
 * listeners that forward to the activity's handler methods; unbind reverses all of it. The four
 * clickable views are also kept in private fields, because unbind must remove their listeners
 * after the activity fields are cleared. The base binding runs first in the constructor and is
 * released last in unbind, so the base fields outlive the subclass ones during teardown.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class CommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private CommentDetailActivity target;

  private View likeIvView;

  private View commentMenuIvView;

  private View commentSendTvView;

  private View replyTvView;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cv_img_activity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cv_img_activity'", CardView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.course_head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    // findRequiredView fails with the quoted description when the id is absent, and castView then
    // checks the type. A layout change that removes like_iv or turns it into another widget
    // therefore fails here at bind time, not later.
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIv' and method 'like_iv'");
    target.likeIv = Utils.castView(view, R.id.like_iv, "field 'likeIv'", ImageView.class);
    likeIvView = view;
    // Debounced, so a quick double tap does not call like_iv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.like_iv(clickedView);
      }
    });
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'timeTv'", TextView.class);
    target.commentsNumTv = Utils.findRequiredViewAsType(source, R.id.comments_num_tv, "field 'commentsNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_menu_iv, "field 'commentMenuIv' and method 'comment_menu'");
    target.commentMenuIv = Utils.castView(view, R.id.comment_menu_iv, "field 'commentMenuIv'", ImageView.class);
    commentMenuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.comment_menu(clickedView);
      }
    });
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.post_detail_comments_rv, "field 'commentsRv'", RecyclerView.class);
    target.send_cv = Utils.findRequiredViewAsType(source, R.id.send_cv, "field 'send_cv'", CardView.class);
    target.send_head_iv = Utils.findRequiredViewAsType(source, R.id.send_head_iv, "field 'send_head_iv'", ImageView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_send_tv, "field 'commentSendTv' and method 'send'");
    target.commentSendTv = Utils.castView(view, R.id.comment_send_tv, "field 'commentSendTv'", TextView.class);
    commentSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.send(clickedView);
      }
    });
    // reply_tv has only a click handler and no activity field, so it is kept solely in replyTvView
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.reply_tv, "method 'replyBt'");
    replyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.replyBt(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // target is read and nulled before anything else, so the double-unbind guard holds even if a
    // later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_img_activity = null;
    target.headIv = null;
    target.nameTv = null;
    target.commentTv = null;
    target.likeIv = null;
    target.likeNumTv = null;
    target.commentNumTv = null;
    target.timeTv = null;
    target.commentsNumTv = null;
    target.commentMenuIv = null;
    target.commentsRv = null;
    target.send_cv = null;
    target.send_head_iv = null;
    target.commentEt = null;
    target.commentSendTv = null;

    // Listeners are detached explicitly because the anonymous listeners capture the activity, and
    // the views would otherwise keep referencing it through them.
    likeIvView.setOnClickListener(null);
    likeIvView = null;
    commentMenuIvView.setOnClickListener(null);
    commentMenuIvView = null;
    commentSendTvView.setOnClickListener(null);
    commentSendTvView = null;
    replyTvView.setOnClickListener(null);
    replyTvView = null;

    super.unbind();
  }
}
