/*
 * Finds the picture, the crop frame and the two buttons of ClipPictureActivity when bound, and
 * routes button clicks to its cancel and done methods. unbind nulls the four activity fields and
 * then removes both click listeners. It reaches the buttons through its own two view fields, which
 * still hold them after the activity's fields are cleared.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.ClipImageView;

/**
 * Binds the picture, the crop frame and the cancel and done buttons of ClipPictureActivity.
 */
public class ClipPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClipPictureActivity target;

  private View clipCancelTvView;

  private View clipDoneTvView;

  public ClipPictureActivity_ViewBinding(ClipPictureActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ClipPictureActivity_ViewBinding(final ClipPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.clipImageIv = Utils.findRequiredViewAsType(source, R.id.clip_image_iv, "field 'clipImageIv'", ClipImageView.class);
    target.clipFrameView = Utils.findRequiredView(source, R.id.clip_frame_view, "field 'clipFrameView'");
    view = Utils.findRequiredView(source, R.id.clip_cancel_tv, "field 'clipCancelTv' and method 'cancel'");
    target.clipCancelTv = Utils.castView(view, R.id.clip_cancel_tv, "field 'clipCancelTv'", TextView.class);
    clipCancelTvView = view;
    // The debouncing listener ignores another tap until the main thread has run again, so a quick
    // double tap on done runs it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_done_tv, "field 'clipDoneTv' and method 'done'");
    target.clipDoneTv = Utils.castView(view, R.id.clip_done_tv, "field 'clipDoneTv'", TextView.class);
    clipDoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClipPictureActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipImageIv = null;
    target.clipFrameView = null;
    target.clipCancelTv = null;
    target.clipDoneTv = null;

    // Removing the listeners drops the anonymous classes, which keep a reference to the activity.
    clipCancelTvView.setOnClickListener(null);
    clipCancelTvView = null;
    clipDoneTvView.setOnClickListener(null);
    clipDoneTvView = null;

    super.unbind();
  }
}
