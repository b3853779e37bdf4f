/*
 * Wires StreamingByCameraActivity's preview surface and address text into its fields, and sends
 * clicks on the close view to close(). The close view has no field in the activity, so only its
 * reference is kept here, to remove the listener in unbind; a second unbind throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the camera preview and the push address of StreamingByCameraActivity; the close view ends
 * the screen.
 */
public class StreamingByCameraActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StreamingByCameraActivity target;

  /**
   * Held only to detach the click listener in unbind.
   */
  private View streamingCloseTvView;

  public StreamingByCameraActivity_ViewBinding(StreamingByCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamingByCameraActivity_ViewBinding(final StreamingByCameraActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.streamingPreviewSv = Utils.findRequiredViewAsType(source, R.id.streaming_preview_sv, "field 'streamingPreviewSv'", SurfaceView.class);
    target.streamingUrlTv = Utils.findRequiredViewAsType(source, R.id.streaming_url_tv, "field 'streamingUrlTv'", TextView.class);
    // Binding fails at once if the layout has no close view.
    view = Utils.findRequiredView(source, R.id.streaming_close_tv, "method 'close'");
    streamingCloseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StreamingByCameraActivity target = this.target;
    // Nulling target first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.streamingPreviewSv = null;
    target.streamingUrlTv = null;

    streamingCloseTvView.setOnClickListener(null);
    streamingCloseTvView = null;

    super.unbind();
  }
}
