/*
 * Wires the post-composing screen's layout into a PostCreateActivity. It stores views in the
 * activity's fields and sends clicks on four views to its handler methods. The constructor runs
 * the base binding first, then looks up each view by id under the given root. unbind reverses
 * this, clearing the activity's fields and then detaching the four listeners, and it can succeed
 * only once per binding object.
 */
package com.velvivo.dtmednet.mvp.view.activity.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.AREditor;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class PostCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PostCreateActivity target;

  private View cancelTvView;
  private View postTvView;
  private View locationLlView;
  private View atLlView;

  public PostCreateActivity_ViewBinding(PostCreateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PostCreateActivity_ViewBinding(final PostCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.postEditBg = Utils.findRequiredViewAsType(source, R.id.post_edit_bg, "field 'postEditBg'", LinearLayout.class);
    View view;
    // A view that is both a field and a click source is looked up once, then cast. The description
    // string names the field and method for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.post_edit_cancel_tv, "field 'cancelTv' and method 'post_edit_cancel'");
    target.cancelTv = Utils.castView(view, R.id.post_edit_cancel_tv, "field 'cancelTv'", TextView.class);
    // The view is kept here so unbind can detach its listener without going through the activity's
    // field.
    cancelTvView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post_edit_cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_tv, "field 'postTv' and method 'post'");
    target.postTv = Utils.castView(view, R.id.post_tv, "field 'postTv'", TextView.class);
    postTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post(p0);
      }
    });
    target.areditor = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'areditor'", AREditor.class);
    target.inputNumberTv = Utils.findRequiredViewAsType(source, R.id.post_edit_text_tv, "field 'inputNumberTv'", TextView.class);
    target.functionLl = Utils.findRequiredViewAsType(source, R.id.post_edit_function_ll, "field 'functionLl'", LinearLayout.class);
    target.postImgRv = Utils.findRequiredViewAsType(source, R.id.post_img_rv, "field 'postImgRv'", RecyclerView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    // This view is bound only for its click handler and has no activity field, so locationLlView
    // is the only reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.post_edit_location_ll, "method 'post_edit_location'");
    locationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post_edit_location(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_edit_at_ll, "method 'post_edit_at'");
    atLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post_edit_at(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostCreateActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postEditBg = null;
    target.cancelTv = null;
    target.postTv = null;
    target.areditor = null;
    target.inputNumberTv = null;
    target.functionLl = null;
    target.postImgRv = null;
    target.locationTv = null;

    // Listeners are removed as well as references dropped, because each listener holds the
    // activity through its captured target.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    postTvView.setOnClickListener(null);
    postTvView = null;
    locationLlView.setOnClickListener(null);
    locationLlView = null;
    atLlView.setOnClickListener(null);
    atLlView = null;

    // The base binding is released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
