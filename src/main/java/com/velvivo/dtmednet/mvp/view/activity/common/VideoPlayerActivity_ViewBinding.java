/*
 * Binds the video_aliyunVodPlayerView view into VideoPlayerActivity's aliyunVodPlayerView field
 * after the base binding runs. Binding throws if that id is missing or the view is not an
 * AliyunVodPlayerView. unbind nulls the field before the base unbind, and it throws if the binding
 * was already cleared.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;

import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class VideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_aliyunVodPlayerView, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliyunVodPlayerView = null;

    super.unbind();
  }
}
