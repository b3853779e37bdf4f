/*
 * Finds the pager and the counter text of ImgVideoActivity when bound, and sets both fields back
 * to null in unbind. Binding fails at once if either view is missing or has another type.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.CustomViewpager;

/**
 * Binds the pager and the page counter of ImgVideoActivity and clears them again in unbind.
 */
public class ImgVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImgVideoActivity target;

  public ImgVideoActivity_ViewBinding(ImgVideoActivity target) {
    // Searching from the decor view needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ImgVideoActivity_ViewBinding(ImgVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // The pager must be a CustomViewpager, not just any ViewPager.
    target.imgVideoVp = Utils.findRequiredViewAsType(source, R.id.img_video_vp, "field 'imgVideoVp'", CustomViewpager.class);
    target.imgVideoIndexTv = Utils.findRequiredViewAsType(source, R.id.img_video_index_tv, "field 'imgVideoIndexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ImgVideoActivity target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoVp = null;
    target.imgVideoIndexTv = null;

    super.unbind();
  }
}
