/*
 * Renders one row per follow record, either in the list of accounts the user follows or in the
 * list of the user's fans, and lets the row's button send a subscription request. The
 * isMyAttention flag fixed at construction chooses which side of each record is shown: the
 * subscribed side when true, the subscription side when false. The record's follow status chooses
 * the button's text, colour, icon and background. A tap copies the record's ids, names and avatars
 * into a ReqSubscriptionBean, in the order that list needs, and hands it to the
 * CourseDetailPresenter passed in.
 */
package com.velvivo.dtmednet.mvp.view.adapter.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.AttenOrFanBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.List;

public class AttenFanAllAdapter extends BaseQuickAdapter<AttenOrFanBean.DataBean, BaseViewHolder> {
    /**
     * True for the list of accounts the user follows, false for the fan list. It decides both
     * which person is displayed and how the request fields are filled.
     */
    private boolean isMyAttention;
    private Context context;
    CourseDetailPresenter courseDetailPresenter;

    public AttenFanAllAdapter(List<AttenOrFanBean.DataBean> data, boolean isMyAttention, Context context, CourseDetailPresenter courseDetailPresenter) {
        super(R.layout.item_attention_all, data);
        this.context = context;
        this.isMyAttention = isMyAttention;
        this.courseDetailPresenter = courseDetailPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttenOrFanBean.DataBean item) {
        CardView iv_head = helper.getView(R.id.user_head_cv);
        ImageView user_head_iv = helper.getView(R.id.user_head_iv);
        TextView attention_tv = helper.getView(R.id.SbuTextBBB);
        LinearLayout att_layout = helper.getView(R.id.attenBut);
        ImageView att_icon = helper.getView(R.id.sele_img);
        String imgUrl = "";
        String name="";
        if (isMyAttention) {
            imgUrl = item.getSubscribedAvatar();
            // An org id of 0 marks a person, who is shown by personal name; any other org id shows
            // the organisation name. For example, subscribedOrgId 0 with subscribedName "Ann"
            // displays "Ann".
            name = item.getSubscribedOrgId() == 0 ? item.getSubscribedName() : item.getSubscribedOrgName();
            // Status 1 gives the grey "followed" style and status 2 the white "add" style. Any
            // other value, including 0, falls to the huxiang_follow text and huxiang icon. Each
            // branch sets text, colour, icon and background, so a recycled row keeps nothing from
            // its earlier item.
            if (item.getFollowStatus() == 1) {
                // With a person the button says followed, and with an organisation it says
                // subscribed; the same org-id test picks the wording in the status-2 branch.
                if (item.getSubscribedOrgId() == 0) {
                    attention_tv.setText(ResUtil.getString(mContext, R.string.followed));
                } else {
                    attention_tv.setText(ResUtil.getString(mContext, R.string.subscribed));
                }
                attention_tv.setTextColor(Color.parseColor("#999999"));
                att_icon.setImageResource(R.mipmap.select_guan);
                att_layout.setBackgroundResource(R.drawable.round_rectangle_bg_atten);
            } else if (item.getFollowStatus() == 2) {
                if (item.getSubscribedOrgId() == 0) {
                    attention_tv.setText(ResUtil.getString(mContext, R.string.follow));
                } else {
                    attention_tv.setText(ResUtil.getString(mContext, R.string.subscribe));
                }
                attention_tv.setTextColor(Color.parseColor("#ffffff"));
                att_icon.setImageResource(R.mipmap.add_guan);
                att_layout.setBackgroundResource(R.drawable.round_rectangle_bg_atten_add);
            }else{
                attention_tv.setText(ResUtil.getString(mContext, R.string.huxiang_follow));
                attention_tv.setTextColor(Color.parseColor("#999999"));
                att_icon.setImageResource(R.mipmap.huxiang);
                att_layout.setBackgroundResource(R.drawable.round_rectangle_bg_atten);
            }
        } else {
            // The fan list reads the mirrored fields, so the fan's own avatar and name are shown
            // and not the current user's.
            imgUrl = item.getSubscriptionAvatar();
            name = item.getSubscriptionOrgId() == 0 ? item.getSubscriptionName() : item.getSubscriptionOrgName();
            if (item.getFollowStatus() == 1) {
                if (item.getSubscriptionOrgId() == 0) {
                    attention_tv.setText(ResUtil.getString(mContext, R.string.followed));
                } else {
                    attention_tv.setText(ResUtil.getString(mContext, R.string.subscribed));
                }
                attention_tv.setTextColor(Color.parseColor("#999999"));
                att_icon.setImageResource(R.mipmap.select_guan);
                att_layout.setBackgroundResource(R.drawable.round_rectangle_bg_atten);
            } else if (item.getFollowStatus() == 2) {
                if (item.getSubscriptionOrgId() == 0) {
                    attention_tv.setText(ResUtil.getString(mContext, R.string.follow));
                } else {
                    attention_tv.setText(ResUtil.getString(mContext, R.string.subscribe));
                }
                attention_tv.setTextColor(Color.parseColor("#ffffff"));
                att_icon.setImageResource(R.mipmap.add_guan);
                att_layout.setBackgroundResource(R.drawable.round_rectangle_bg_atten_add);
            }else{
                attention_tv.setText(ResUtil.getString(mContext, R.string.huxiang_follow));
                attention_tv.setTextColor(Color.parseColor("#999999"));
                att_icon.setImageResource(R.mipmap.huxiang);
                att_layout.setBackgroundResource(R.drawable.round_rectangle_bg_atten);
            }
        }

        ImageLoader.loadRoundImageByUrl(context, iv_head, user_head_iv, imgUrl);
        helper.setText(R.id.user_name_tv, name);
        // A new listener replaces the old one on every bind, so a recycled row's button acts on
        // the item it shows now.
        att_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row itself is not changed here. The button only shows the new state once the
                // data is updated and the row is bound again.
                ReqSubscriptionBean params = new ReqSubscriptionBean();
                if (isMyAttention) {
                    // Each id is turned into text and parsed back into a long. A value whose text
                    // is not a plain integer would make parseLong throw NumberFormatException
                    // inside the click.
                    params.setSubscriptionId(Long.parseLong(item.getSubscriptionId() + ""));
                    // Names are sent with the same person-or-organisation rule used for display,
                    // so an organisation is sent under its org name.
                    params.setSubscriptionName(item.getSubscriptionOrgId() == 0 ? item.getSubscriptionName() : item.getSubscriptionOrgName());
                    params.setSubscriptionAvatar(item.getSubscriptionAvatar());
                    params.setSubscriptionOrgId(Long.parseLong(item.getSubscriptionOrgId() + ""));
                    params.setSubscriptionOrgName(item.getSubscriptionOrgName());
                    params.setSubscribedId(Long.parseLong(item.getSubscribedId() + ""));
                    params.setSubscribedName(item.getSubscribedOrgId() == 0 ? item.getSubscribedName() : item.getSubscribedOrgName());
                    params.setSubscribedAvatar(item.getSubscribedAvatar());
                    params.setSubscribedOrgId(Long.parseLong(item.getSubscribedOrgId() + ""));
                    params.setSubscribedOrgName(item.getSubscribedOrgName());

                    courseDetailPresenter.reqSubscription(params);

                } else {
                    // In the fan list the roles are swapped: the current user subscribes to the fan
                    params.setSubscriptionId(Long.parseLong(item.getSubscribedId() + ""));
                    params.setSubscriptionName(item.getSubscribedOrgId() == 0 ? item.getSubscribedName() : item.getSubscribedOrgName());
                    params.setSubscriptionAvatar(item.getSubscribedAvatar());
                    params.setSubscriptionOrgId(Long.parseLong(item.getSubscribedOrgId() + ""));
                    params.setSubscriptionOrgName(item.getSubscribedOrgName());
                    params.setSubscribedId(Long.parseLong(item.getSubscriptionId() + ""));
                    params.setSubscribedName(item.getSubscriptionOrgId() == 0 ? item.getSubscriptionName() : item.getSubscriptionOrgName());
                    params.setSubscribedAvatar(item.getSubscriptionAvatar());
                    params.setSubscribedOrgId(Long.parseLong(item.getSubscriptionOrgId() + ""));
                    params.setSubscribedOrgName(item.getSubscriptionOrgName());
                    courseDetailPresenter.reqSubscription(params);
                }
            }
        });

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMyAttention) {

                    item.getSubscribedId();

                } else {

                    item.getSubscriptionId();

                }
            }
        });

    }
}
