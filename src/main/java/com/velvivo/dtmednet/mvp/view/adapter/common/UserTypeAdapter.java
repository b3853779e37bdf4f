/*
 * Shows a list of user-type labels in the registration layout, one plain string per row.
 */
package com.velvivo.dtmednet.mvp.view.adapter.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;

import java.util.List;

public class UserTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserTypeAdapter(List<String> list) {
        super(R.layout.item_register_usertype, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String type) {
        helper.setText(R.id.type_tv, type);
    }
}
