/*
 * Binds the comment-sort popup's two LinearLayout fields to the views with the hot and latest sort
 * ids inside a root view, and nulls them again on unbind. The one-argument constructor uses the
 * popup's window decor view as that root.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class CommentDetailActivity$SimpleCustomPop_ViewBinding implements Unbinder {
  private CommentDetailActivity.SimpleCustomPop target;

  public CommentDetailActivity$SimpleCustomPop_ViewBinding(CommentDetailActivity.SimpleCustomPop target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity$SimpleCustomPop_ViewBinding(
      CommentDetailActivity.SimpleCustomPop target, View source) {
    this.target = target;

    target.hotLl = Utils.findRequiredViewAsType(source, R.id.comment_sort_hot_ll, "field 'hotLl'", LinearLayout.class);
    target.latestLl = Utils.findRequiredViewAsType(source, R.id.comment_sort_latest_ll, "field 'latestLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity.SimpleCustomPop target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null and throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotLl = null;
    target.latestLl = null;
  }
}
