/*
 * Displays each tag string in an item_case_tag row, with no selection state or click handling.
 */
package com.velvivo.dtmednet.mvp.view.adapter.case_;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;

import java.util.List;

public class CaseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    /**
     * Only the data list is taken; every row is inflated from item_case_tag.
     */
    public CaseTagAdapter(List<String> data) {
        super(R.layout.item_case_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.case_tag_tv,item);
    }
}
