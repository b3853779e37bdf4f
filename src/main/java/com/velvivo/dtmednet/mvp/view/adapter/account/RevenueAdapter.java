/*
 * Renders each bill record as a row with a title, a type label, the amount in stroked bold text, a
 * relative update time and the payment channel name. The title and label come from the transaction
 * type; for type 21 they also depend on the business type. When the transaction type, update time
 * or channel is null, the matching views are not set at all.
 */
package com.velvivo.dtmednet.mvp.view.adapter.account;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.BillBean;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class RevenueAdapter extends BaseQuickAdapter<BillBean,BaseViewHolder> {

    private Context context;

    public RevenueAdapter(List<BillBean> data, Context context) {
        super(R.layout.item_revenue,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean item) {
        TextView billTypeTv = (TextView) helper.getView(R.id.bill_type_tv);
        if(item.getBizTransType()!=null){//交易类型 11充值 21课程或病例 31结算 41转账 51退款
            if(item.getBizTransType()==11){
                // A top-up title is the label with the amount's string form appended directly
                // after it.
                helper.setText(R.id.bill_name_tv,"充值"+item.getAmount());
                billTypeTv.setText("充值");
            }else if(item.getBizTransType()==21){
                // Type 21 is split by business type. For 11 the title comes from the course
                // object, with a placeholder when that object is null. For 21 the title is the
                // business transaction number. Any other or null business type blanks both views.
                if(item.getBizType()!=null&&item.getBizType()==11){
                    if(item.getCourseVO()!=null){
                        helper.setText(R.id.bill_name_tv,item.getCourseVO().getName());
                    }else {
                        helper.setText(R.id.bill_name_tv,"*无课程信息*");
                    }
                    billTypeTv.setText("课程");
                }else if(item.getBizType()!=null&&item.getBizType()==21){
                    helper.setText(R.id.bill_name_tv,item.getBizTransNo());
                    billTypeTv.setText("病例");
                }else {
                    helper.setText(R.id.bill_name_tv,"");
                    billTypeTv.setText("");
                }
            }else if(item.getBizTransType()==31){
                helper.setText(R.id.bill_name_tv,"结算");
                billTypeTv.setText("结算");
            }else if(item.getBizTransType()==41){
                helper.setText(R.id.bill_name_tv,"转账");
                billTypeTv.setText("转账");
            }else if(item.getBizTransType()==51){
                helper.setText(R.id.bill_name_tv,"退款");
                billTypeTv.setText("退款");
            }else {
                helper.setText(R.id.bill_name_tv,"");
                billTypeTv.setText("");
            }
        }

        TextView amountTv = helper.getView(R.id.amount_tv);
        // getPaint returns the TextView's own paint. A 1px stroke in FILL_AND_STROKE mode thickens
        // the glyphs, and the setting stays on the view when it is recycled.
        TextPaint tp = amountTv.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);//描边加粗
        tp.setStrokeWidth(1);
        // Concatenating with an empty string turns the amount into text for setText.
        amountTv.setText(""+item.getAmount());

        TextView billTimeTv = (TextView) helper.getView(R.id.bill_time_tv);
        if(item.getUpdateTime()!=null){
            // convertTimezone adjusts the raw update time, dealDateFormat reformats that result,
            // and friendlyTime turns it into a relative label. Each step takes the previous step's
            // output.
            String s = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getUpdateTime()));
            billTimeTv.setText(TimeUtil.friendlyTime(context,s));
        }

        TextView channelTv = (TextView) helper.getView(R.id.channel_tv);
        if(item.getPaymentChannel()!=null){//交易渠道 11支付宝 41PayPal
            if(item.getPaymentChannel()==11){
                channelTv.setText("支付宝");
            }else if(item.getPaymentChannel()==41){
                channelTv.setText("PayPal");
            }else {
                channelTv.setText("");
            }
        }
    }
}
