/*
 * Lists map points of interest with their name and address, and marks one selected row with a
 * check icon and highlight colours. The selection is a single adapter position stored in
 * mPosition. setPosition only records it; rows change appearance when they are next bound, for
 * example after a notify call on the adapter.
 */
package com.velvivo.dtmednet.mvp.view.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.List;

public class LocationInfoAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private Context context;
    /**
     * -1 matches no adapter position, so no row is highlighted until setPosition is called.
     */
    private int mPosition = -1;

    public LocationInfoAdapter(List<PoiInfo> list, Context context) {
        super(R.layout.item_location_info, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PoiInfo item) {
        LinearLayout ll = helper.getView(R.id.location_name_ll);
        LinearLayout ll_hide = helper.getView(R.id.location_hide_ll);
        TextView tv_hide = helper.getView(R.id.location_hide_tv);
        TextView tv = helper.getView(R.id.location_name_tv);
        TextView addressTV = helper.getView(R.id.location_address_tv);
        ImageView iv = helper.getView(R.id.check_iv);
        tv.setText(item.name);
        addressTV.setText(item.address);
        // This compares the holder's current adapter position, so header views counted by the base
        // adapter shift which item matches a given stored value.
        if (helper.getAdapterPosition() == getPosition()) {
            iv.setVisibility(View.VISIBLE);
            // The hidden-label text is recoloured together with the name so both stay in step,
            // even though this method never sets its text.
            tv.setTextColor(ResUtil.getColor(R.color.high_light));
            tv_hide.setTextColor(ResUtil.getColor(R.color.high_light));
        } else {
            iv.setVisibility(View.GONE);
            // The else branch must reset every changed property, otherwise a recycled holder would
            // keep the check icon and colours of a previously selected row.
            tv.setTextColor(ResUtil.getColor(R.color.text_input));
            tv_hide.setTextColor(ResUtil.getColor(R.color.text_input));

        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

}
