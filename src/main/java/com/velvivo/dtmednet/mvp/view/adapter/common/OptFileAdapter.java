/*
 * Binds downloadable file entries to rows, showing only each file's name in name_tv.
 */
package com.velvivo.dtmednet.mvp.view.adapter.common;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.DownloadFileBean;

import java.util.List;

public class OptFileAdapter extends BaseQuickAdapter<DownloadFileBean, BaseViewHolder> {
    private Context context;

    /**
     * The stored context is not used by convert.
     */
    public OptFileAdapter(List<DownloadFileBean> list, Context context) {
        super(R.layout.item_opt_file, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DownloadFileBean item) {
        helper.setText(R.id.name_tv, item.getName());
    }
}
