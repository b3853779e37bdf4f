/*
 * Looks up the download-file-list activity's views under a root view, stores them in the
 * activity's public fields, and clears those fields again when unbinding. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor binds the
 * base class first, then this activity's seven views. unbind works only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class DownloadFileListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and reset to null by unbind; a null value means the bindings were
     * already cleared.
     */
    private DownloadFileListActivity target;

    @UiThread
    public DownloadFileListActivity_ViewBinding(DownloadFileListActivity target) {
        // Using the decor view as root searches the whole window hierarchy, so views from the
        // activity's content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadFileListActivity_ViewBinding(DownloadFileListActivity target, View source) {
        // The superclass binds its own fields first, so the base activity's views are ready before
        // this activity's views are assigned.
        super(target, source);
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not of the given class; the
        // quoted field name goes into that error message.
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
        target.selectFileLl = Utils.findRequiredViewAsType(source, R.id.select_file_ll, "field 'selectFileLl'", LinearLayout.class);
        target.activeRegionWeb = Utils.findRequiredViewAsType(source, R.id.active_region_web, "field 'activeRegionWeb'", WebView.class);
        target.downloadFileNameTv = Utils.findRequiredViewAsType(source, R.id.download_file_name_tv, "field 'downloadFileNameTv'", TextView.class);
        target.downloadIv = Utils.findRequiredViewAsType(source, R.id.file_download_iv, "field 'downloadIv'", ImageView.class);
        target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
        target.courseDownloadFileRv = Utils.findRequiredViewAsType(source, R.id.course_download_file_rv, "field 'courseDownloadFileRv'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        DownloadFileListActivity target = this.target;
        // A second unbind call lands here because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields keeps this instance from being unbound twice even if a
        // later step throws.
        this.target = null;

        target.titleBackIv = null;
        target.selectFileLl = null;
        target.activeRegionWeb = null;
        target.downloadFileNameTv = null;
        target.downloadIv = null;
        target.remote_pdf_root = null;
        target.courseDownloadFileRv = null;

        // The superclass clears its own fields last, in the reverse order of binding.
        super.unbind();
    }
}
