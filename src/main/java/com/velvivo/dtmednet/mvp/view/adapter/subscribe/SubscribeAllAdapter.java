/*
 * Lists subscriptions as avatar-and-name rows in item_subscribe_all, taking the subscribed side of
 * each SubscribeBean. The subscriber-count line is filled with fixed text and not from the item.
 */
package com.velvivo.dtmednet.mvp.view.adapter.subscribe;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.SubscribeBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.List;

public class SubscribeAllAdapter extends BaseQuickAdapter<SubscribeBean, BaseViewHolder> {
    private Context context;

    public SubscribeAllAdapter(List<SubscribeBean> data, Context context) {
        super(R.layout.item_subscribe_all, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeBean item) {
        CardView iv_head = helper.getView(R.id.user_head_cv);
        ImageView user_head_iv = helper.getView(R.id.user_head_iv);
        // For a null or empty avatar URL the loader clears the avatar view.
        ImageLoader.loadRoundImageByUrl(context, iv_head, user_head_iv, item.getSubscribedAvatar());

        helper.setText(R.id.user_name_tv, item.getSubscribedName());
        // Every row shows the same literal "0 subscribers", whatever the item holds, and this text
        // is not read from string resources.
        helper.setText(R.id.subscribe_num_tv,"0 subscribers");
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
