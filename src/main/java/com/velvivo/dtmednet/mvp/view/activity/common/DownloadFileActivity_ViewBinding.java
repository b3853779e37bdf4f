/*
 * Connects DownloadFileActivity's view fields to views in its layout by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view. Each lookup
 * uses findRequiredViewAsType, which fails when the id is missing or the view has a different
 * type.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class DownloadFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DownloadFileActivity target;

  public DownloadFileActivity_ViewBinding(DownloadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadFileActivity_ViewBinding(DownloadFileActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    target.selectFileLl = Utils.findRequiredViewAsType(source, R.id.select_file_ll, "field 'selectFileLl'", LinearLayout.class);
    target.activeRegionWeb = Utils.findRequiredViewAsType(source, R.id.active_region_web, "field 'activeRegionWeb'", WebView.class);
    target.downloadFileNameTv = Utils.findRequiredViewAsType(source, R.id.download_file_name_tv, "field 'downloadFileNameTv'", TextView.class);
    target.downloadIv = Utils.findRequiredViewAsType(source, R.id.file_download_iv, "field 'downloadIv'", ImageView.class);
    target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadFileActivity target = this.target;
    // unbind works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIv = null;
    target.selectFileLl = null;
    target.activeRegionWeb = null;
    target.downloadFileNameTv = null;
    target.downloadIv = null;
    target.remote_pdf_root = null;

    // This class's fields are cleared before the base class unbinds its own.
    super.unbind();
  }
}
