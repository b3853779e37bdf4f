/*
 * Binds amount strings to item_recharge_amount rows. The row whose adapter position equals the
 * stored selected index gets the pressed background, and every other row gets the normal one.
 */
package com.velvivo.dtmednet.mvp.view.adapter.account;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;

import java.util.List;

public class RechargeAmountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * Starts at -1, so no amount is highlighted until setPosition is called.
     */
    private int mPosition = -1;

    public RechargeAmountAdapter(List<String> data,Context context) {
        super(R.layout.item_recharge_amount, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.amount_tv,item);
        if(helper.getAdapterPosition()==this.getPosition()){//选中当前项
            helper.itemView.setBackgroundResource(R.drawable.shape_recharge_amount_bg_press);
        }else {
            helper.itemView.setBackgroundResource(R.drawable.shape_recharge_amount_bg_normal);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * This only stores the index; visible rows keep their old background until they are bound
     * again.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    private int getPosition() {
        return mPosition;
    }
}
