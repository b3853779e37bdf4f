/*
 * Lists the purchasable price options of a course. Each row shows the option name, the currency
 * followed by the amount, a more-info button and a register/purchase button. More-info opens a
 * CoursePriceDialog filled from that row's price item. Purchase opens OrderDetailActivity with the
 * course, the price option and the currency as extras. The single homeCourseBean decides for every
 * row whether the course counts as purchased, and that choice sets both the button label and
 * whether the button does anything.
 */
package com.velvivo.dtmednet.mvp.view.adapter.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.view.activity.common.OrderDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.dialog.CoursePriceDialog;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class CourseDetailPriceAdapter extends BaseQuickAdapter<CoursePriceBean.Region.Price, BaseViewHolder> {
    private Context context;//上下文变量
    private String currency;//币种
    /**
     * A new dialog is created on every more-info tap and stored here, so only the most recent one
     * is held.
     */
    private CoursePriceDialog dialog;//价格Dialog
    private CourseDetailContract.Presenter mPresenter;

    /**
     * May be null. Null is treated as not purchased for both the button label and its click
     * action.
     */
    private HomeCourseBean homeCourseBean = null;

    public CourseDetailPriceAdapter(List<CoursePriceBean.Region.Price> datas, Context context, String currency, HomeCourseBean homeCourseBean,
                                    CourseDetailContract.Presenter mPresenter) {
        super(R.layout.item_course_detail_price, datas);
        this.context = context;
        this.currency = currency;
        this.homeCourseBean = homeCourseBean;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePriceBean.Region.Price item) {
        // The dark background and white text apply only when the host is CourseLiveActivity.
        // Anywhere else the row keeps the layout's colours.
        if (context instanceof CourseLiveActivity) {
            helper.setBackgroundColor(R.id.bgPrice, Color.parseColor("#121212"));
            helper.setTextColor(R.id.course_detail_price_name_tv, ResUtil.getColor(R.color.white));
            helper.setTextColor(R.id.course_detail_price_num_tv, ResUtil.getColor(R.color.white));
        }
        helper.setText(R.id.course_detail_price_name_tv, item.getName())
                .setText(R.id.course_detail_price_num_tv, currency + "   " + item
                        .getPrice());

        // Shows "registered" only for a non-null, purchased course. Every other case, including a
        // null course, shows "purchase".
        if (homeCourseBean != null) {
            if (homeCourseBean.getPurchased()) {
                helper.setText(R.id.course_detail_proce_register_bt, ResUtil.getString(mContext, R.string.registered));
            } else {
                helper.setText(R.id.course_detail_proce_register_bt, ResUtil.getString(mContext, R.string.purchase));
            }
        } else {
            helper.setText(R.id.course_detail_proce_register_bt, ResUtil.getString(mContext, R.string.purchase));
        }

        helper.getView(R.id.course_detail_price_more_iv).setOnClickListener(new View.OnClickListener() {//点击更多信息

            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                dialog = new CoursePriceDialog((Activity) context, R.style.custom_dialog);
                dialog.show();

                //处理数据
                if (dialog.course_price_name_tv != null) {
                    dialog.course_price_name_tv.setText(item.getName() == null ? "" : item
                            .getName());//名称

                }
                if (dialog.course_price_description_tv != null) {
                    dialog.course_price_description_tv.setText(item.getDescription() == null ? "" : item
                            .getDescription());//描述

                }
                if (dialog.course_price_duration_tv != null) {
                    // If either date is missing, the duration is cleared rather than half-filled.
                    if (item.getStartDate() == null || item.getEndDate() == null) {
                        dialog.course_price_duration_tv.setText("");//时间
                    } else {
                        // Drops the last 8 characters of the dealDateFormat result; for example, a
                        // 19-character result keeps its first 11. The formatted text must be at
                        // least 8 characters long, or substring throws.
                        String startDate = TimeUtil.dealDateFormat(item.getStartDate()).substring(0, TimeUtil.dealDateFormat(item.getStartDate()).length() - 8);
                        String endDate = TimeUtil.dealDateFormat(item.getEndDate()).substring(0, TimeUtil.dealDateFormat(item.getEndDate()).length() - 8);
                        LogHelper.i("------startDate------" + startDate + "---");
                        LogHelper.i("-----endDate-------" + endDate + "---");
                        dialog.course_price_duration_tv.setText(startDate + " -  " + endDate);//时间
                    }
                }

            }
        });
        //点击注册购买显示详情
        if (homeCourseBean != null && homeCourseBean.getPurchased()) {
            helper.getView(R.id.course_detail_proce_register_bt).setOnClickListener(null);//点击事件


        } else {
            helper.getView(R.id.course_detail_proce_register_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The currency is the adapter-wide value, not a per-item one, so every option
                    // opens the order screen with the same currency.
                    context.startActivity(new Intent(context, OrderDetailActivity.class)
                            .putExtra("courseBean", homeCourseBean)
                            .putExtra("priceBean", item)
                            .putExtra("currency", CourseDetailPriceAdapter.this.currency));
                }
            });

        }


    }

}
