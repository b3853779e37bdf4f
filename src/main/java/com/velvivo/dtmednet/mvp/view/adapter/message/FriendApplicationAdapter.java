/*
 * Binds each FriendApplicationBean to an item_friend_application row with an avatar, a nickname
 * and a date. The row then shows either agree/refuse buttons or a result text, chosen by the
 * item's status. Tapping a button writes the answer status into the item itself and passes the
 * item to ApplicationPresenter.reqAnswerApplication. The row only shows the new result once it is
 * bound again. Rows are recycled, so convert resets visibility and click listeners on every bind.
 */
package com.velvivo.dtmednet.mvp.view.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.FriendApplicationBean;
import com.velvivo.dtmednet.mvp.presenter.message.ApplicationPresenter;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendApplicationAdapter extends BaseQuickAdapter<FriendApplicationBean, BaseViewHolder> {

    private Context context;
    /**
     * Receives every agree or refuse answer made through the row buttons.
     */
    private ApplicationPresenter mPresenter;

    public FriendApplicationAdapter(List<FriendApplicationBean> data, Context context, ApplicationPresenter presenter) {
        super(R.layout.item_friend_application, data);
        this.context = context;
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FriendApplicationBean item) {

        ImageView applicationIv = helper.getView(R.id.application_avatar_iv);
        CardView applicationCv = helper.getView(R.id.notification_from_avatar_cv);
        // Null and empty avatar URLs both go to the loader as null.
        if (item.getUserHeadImgUrl() != null && !item.getUserHeadImgUrl().equals("")) {
            ImageLoader.loadRoundImageByUrl(context, applicationCv, applicationIv, item.getUserHeadImgUrl());
        } else {
            ImageLoader.loadRoundImageByUrl(context, applicationCv, applicationIv, null);
        }

        helper.setText(R.id.application_name_tv, item.getNickname());

        String createTime = "";
        // With no update time the time view is never set, so it keeps whatever text the layout or
        // a previous bind left in it.
        if (item.getUpdateTime() != null) {
            String ymdWithTime = TimeUtil.dealDateFormat(item.getUpdateTime());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                // DateFormat.parse reads the leading yyyy-MM-dd and ignores the rest of the
                // string, so formatting the result again below drops the time of day. A value
                // shaped yyyy-MM-dd HH:mm:ss therefore comes out as just its yyyy-MM-dd part.
                date = df.parse(ymdWithTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat formatYMD = new SimpleDateFormat("yyyy-MM-dd");
            createTime = formatYMD.format(date);
            helper.setText(R.id.application_time_tv, createTime);
        }

        TextView resultTv = helper.getView(R.id.application_result_tv);
        Button agreeBt = helper.getView(R.id.agree_bt);
        Button refuseBt = helper.getView(R.id.refuse_bt);
        // Status 4 is the only state that shows the buttons; statuses 1, 2, 3, 5 and 6 each show
        // their own string and hide both buttons. Any other status changes none of the three
        // views.
        if (item.getStatus() == 4) {
            resultTv.setVisibility(View.GONE);
            agreeBt.setVisibility(View.VISIBLE);
            refuseBt.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 1) {
            // mContext is the context kept by BaseQuickAdapter, not this class's own context
            // field.
            resultTv.setText(ResUtil.getString(mContext, R.string.wait_one));
            resultTv.setVisibility(View.VISIBLE);
            agreeBt.setVisibility(View.GONE);
            refuseBt.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            resultTv.setText(ResUtil.getString(mContext, R.string.wait_two));
            resultTv.setVisibility(View.VISIBLE);
            agreeBt.setVisibility(View.GONE);
            refuseBt.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            resultTv.setText(ResUtil.getString(mContext, R.string.wait_three));
            resultTv.setVisibility(View.VISIBLE);
            agreeBt.setVisibility(View.GONE);
            refuseBt.setVisibility(View.GONE);
        } else if (item.getStatus() == 5) {
            resultTv.setText(ResUtil.getString(mContext, R.string.wait_five));
            resultTv.setVisibility(View.VISIBLE);
            agreeBt.setVisibility(View.GONE);
            refuseBt.setVisibility(View.GONE);
        } else if (item.getStatus() == 6) {
            resultTv.setText(ResUtil.getString(mContext, R.string.wait_six));
            resultTv.setVisibility(View.VISIBLE);
            agreeBt.setVisibility(View.GONE);
            refuseBt.setVisibility(View.GONE);
        }

        // setOnClickListener replaces the listener left by a previous bind, so a recycled row
        // answers only for the item it currently holds.
        agreeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agree sets status 2 before the request, which is the status whose text is
                // wait_two.
                item.setStatus(2);
                mPresenter.reqAnswerApplication(item);
            }
        });

        refuseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuse sets status 3, which is the status whose text is wait_three.
                item.setStatus(3);
                mPresenter.reqAnswerApplication(item);
            }
        });
    }
}
