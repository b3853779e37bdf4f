/*
 * Binds area-code entries to list rows. Each row shows the code, plus a name chosen by the system
 * language: the native name for "zh" and the English name for any other language.
 */
package com.velvivo.dtmednet.mvp.view.adapter.common;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.AreaCodeBean;
import com.velvivo.dtmednet.utils.PhoneStateUtil;

import java.util.List;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean, BaseViewHolder> {
    private Context context;

    public AreaCodeAdapter(List<AreaCodeBean> list, Context context) {
        super(R.layout.item_area_code, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,  AreaCodeBean item) {
        helper.setText(R.id.code_tv, item.getAreaCode());

        // The language is read on every bind, so a language change shows up the next time a row is
        // bound.
        String language = PhoneStateUtil.getSysConfigLanguage(context);
        if (language.equals("zh")) {
            helper.setText(R.id.name_tv, item.getName());
        } else {
            helper.setText(R.id.name_tv, item.getEnName());
        }

    }
}
