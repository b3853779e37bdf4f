/*
 * Binds the two rows of the comment-sort popup from an inflated view into
 * PostDetailActivity.SimpleCustomPop's hotLl and latestLl, and clears them on unbind.
 * findRequiredViewAsType fails at bind time if either id is missing or has another type.
 */
package com.velvivo.dtmednet.mvp.view.activity.post;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class PostDetailActivity$SimpleCustomPop_ViewBinding implements Unbinder {
  private PostDetailActivity.SimpleCustomPop target;

  @UiThread
  public PostDetailActivity$SimpleCustomPop_ViewBinding(PostDetailActivity.SimpleCustomPop target) {
    // Uses the popup window's decor view as the search root; the (target, View) constructor below
    // takes an explicit root instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity$SimpleCustomPop_ViewBinding(PostDetailActivity.SimpleCustomPop target,
      View source) {
    this.target = target;

    target.hotLl = Utils.findRequiredViewAsType(source, R.id.comment_sort_hot_ll, "field 'hotLl'", LinearLayout.class);
    target.latestLl = Utils.findRequiredViewAsType(source, R.id.comment_sort_latest_ll, "field 'latestLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostDetailActivity.SimpleCustomPop target = this.target;
    // Clearing target first means a second unbind throws rather than silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotLl = null;
    target.latestLl = null;
  }
}
