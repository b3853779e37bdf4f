/*
 * Renders subscriptions as a horizontal row of avatars with names and highlights the one selected
 * entry. The selection is a single adapter position held in mPosition, set through setPosition. On
 * each bind the row that matches it gets a ring background and highlight text colour, and every
 * other row is reset to the plain style.
 */
package com.velvivo.dtmednet.mvp.view.adapter.subscribe;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.SubscribeBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.List;

public class SubscribeHorizontalAdapter extends BaseQuickAdapter<SubscribeBean, BaseViewHolder> {
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int mPosition = 0;

    public SubscribeHorizontalAdapter(List<SubscribeBean> data, Context context) {
        super(R.layout.item_subscribe_horizontal, data);
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    protected void convert(BaseViewHolder helper, SubscribeBean item) {
        RelativeLayout user_head_bg = helper.getView(R.id.user_head_bg);
        CardView iv_head = helper.getView(R.id.user_head_cv);
        ImageView user_head_iv = helper.getView(R.id.user_head_iv);
        ImageLoader.loadRoundImageByUrl(context, iv_head, user_head_iv, item.getSubscribedAvatar());
        helper.setText(R.id.user_name_tv, item.getSubscribedName());
        // Both branches set the background and the text colour, so a recycled row drops the
        // highlight of its earlier item. Passing 0 to setBackgroundResource removes the
        // background.
        if (helper.getAdapterPosition() == getPosition()) {
            user_head_bg.setBackgroundResource(R.mipmap.lan_pay_cricle);
            helper.setTextColor(R.id.user_name_tv, ResUtil.getColor(R.color.high_light));
        } else {
            user_head_bg.setBackgroundResource(0);
            helper.setTextColor(R.id.user_name_tv, ResUtil.getColor(R.color.text_input));
        }

    }


    /**
     * Only stores the index. The caller must refresh the adapter so that both the old and the new
     * row are bound again and repainted.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return this.mPosition;
    }
}
