/*
 * Looks up DownloadFileListTwoActivity's six views under a root view and assigns them to its
 * public fields, then nulls them on unbind. The one-argument constructor uses the window's decor
 * view as the root. The base class is bound before these views and cleared after them.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class DownloadFileListTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null once unbind has run; this is how a repeated unbind is detected.
     */
    private DownloadFileListTwoActivity target;

    @UiThread
    public DownloadFileListTwoActivity_ViewBinding(DownloadFileListTwoActivity target) {
        // The decor view covers the whole window, so all content views are reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadFileListTwoActivity_ViewBinding(DownloadFileListTwoActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another class, naming the
        // field in the error.
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
        target.selectFileLl = Utils.findRequiredViewAsType(source, R.id.select_file_ll, "field 'selectFileLl'", LinearLayout.class);
        target.activeRegionWeb = Utils.findRequiredViewAsType(source, R.id.active_region_web, "field 'activeRegionWeb'", WebView.class);
        target.downloadFileNameTv = Utils.findRequiredViewAsType(source, R.id.download_file_name_tv, "field 'downloadFileNameTv'", TextView.class);
        target.downloadIv = Utils.findRequiredViewAsType(source, R.id.file_download_iv, "field 'downloadIv'", ImageView.class);
        target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        DownloadFileListTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first keeps a second call from passing the check even if a later step
        // throws.
        this.target = null;

        target.titleBackIv = null;
        target.selectFileLl = null;
        target.activeRegionWeb = null;
        target.downloadFileNameTv = null;
        target.downloadIv = null;
        target.remote_pdf_root = null;

        // Fields are nulled before the superclass unbinds, the reverse of the binding order.
        super.unbind();
    }
}
