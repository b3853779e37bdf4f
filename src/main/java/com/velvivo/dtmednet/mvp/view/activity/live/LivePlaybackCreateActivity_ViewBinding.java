/*
 * Wires the views of LivePlaybackCreateActivity's layout into its fields and click handlers, and
 * undoes that on unbind. The constructor looks each view up by id in the source view and fails at
 * once if one is missing or of another type. The cover and video views each get a field and a
 * debounced listener that calls pickCover or pickVideo. unbind clears fields and listeners, and a
 * second call throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the title, cover and video views of LivePlaybackCreateActivity; the cover and video views
 * open their pickers.
 */
public class LivePlaybackCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LivePlaybackCreateActivity target;

  /**
   * Held so unbind can remove the click listener it set on this view.
   */
  private View playbackCoverIvView;

  private View playbackVideoTvView;

  public LivePlaybackCreateActivity_ViewBinding(LivePlaybackCreateActivity target) {
    // With no source given, the window's decor view is searched, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlaybackCreateActivity_ViewBinding(final LivePlaybackCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.playbackTitleEt = Utils.findRequiredViewAsType(source, R.id.playback_title_et, "field 'playbackTitleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.playback_cover_iv, "field 'playbackCoverIv' and method 'pickCover'");
    target.playbackCoverIv = Utils.castView(view, R.id.playback_cover_iv, "field 'playbackCoverIv'", ImageView.class);
    playbackCoverIvView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickCover(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_video_tv, "field 'playbackVideoTv' and method 'pickVideo'");
    target.playbackVideoTv = Utils.castView(view, R.id.playback_video_tv, "field 'playbackVideoTv'", TextView.class);
    playbackVideoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickVideo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePlaybackCreateActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playbackTitleEt = null;
    target.playbackCoverIv = null;
    target.playbackVideoTv = null;

    playbackCoverIvView.setOnClickListener(null);
    playbackCoverIvView = null;
    playbackVideoTvView.setOnClickListener(null);
    playbackVideoTvView = null;

    super.unbind();
  }
}
