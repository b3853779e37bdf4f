/*
 * Shows the speakers of a course agenda as avatar-and-name rows in item_live_speaker. When an
 * agenda entry is linked to a user account, the account's image and name are used; otherwise the
 * entry's own speakerImage and speaker text are shown.
 */
package com.velvivo.dtmednet.mvp.view.adapter.subscribe;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.List;

public class LiveSpeakerAdapter extends BaseQuickAdapter<CourseAgendaBean, BaseViewHolder> {
    private Context context;
    private int mPosition = 0;

    public LiveSpeakerAdapter(List<CourseAgendaBean> data, Context context) {
        super(R.layout.item_live_speaker, data);
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseAgendaBean item) {
        CardView iv_head = helper.getView(R.id.user_head_cv);
        ImageView user_head_iv = helper.getView(R.id.user_head_iv);
        // A null user means the speaker has no linked account, and the agenda's own fields fill
        // the row.
        if(item.getUser()!=null){
            ImageLoader.loadRoundImageByUrl(context, iv_head, user_head_iv, item.getUser().getHeadImgUrl());
            // A user type of 2 is displayed by organisation name; every other type uses the
            // nickname.
            helper.setText(R.id.user_name_tv, item.getUser().getUserType()==2?item.getUser().getOrganizationName():item.getUser().getNickname());
        }else {
            ImageLoader.loadRoundImageByUrl(context, iv_head, user_head_iv, item.getSpeakerImage());
            helper.setText(R.id.user_name_tv, item.getSpeaker());
        }

    }



    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return this.mPosition;
    }
}
