/*
 * Shows the speakers of a course agenda as avatar-and-name rows in item_live_speaker_new, taking
 * both values from each AgendaBean's own speaker fields. The row's look does not depend on whether
 * the entry has a linked user.
 */
package com.velvivo.dtmednet.mvp.view.adapter.subscribe;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CourseAgendalBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.List;

public class LiveSpeakerNewAdapter extends BaseQuickAdapter<CourseAgendalBean.AgendaBean, BaseViewHolder> {
    private Context context;
    private int mPosition = 0;

    public LiveSpeakerNewAdapter(List<CourseAgendalBean.AgendaBean> data, Context context) {
        // The row layout is item_live_speaker_new, not the item_live_speaker layout the older
        // speaker adapter uses, so changes to one layout do not affect the other list.
        super(R.layout.item_live_speaker_new, data);
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseAgendalBean.AgendaBean item) {
        CardView iv_head = helper.getView(R.id.user_head_cv);
        ImageView user_head_iv = helper.getView(R.id.user_head_iv);
        // Both branches load the avatar from the agenda's speakerImage, not from the linked user.
        // Both branches set the name text from the agenda's speaker.
        if(item.getUser()!=null){
            ImageLoader.loadRoundImageByUrl(context, iv_head, user_head_iv, item.getSpeakerImage());
            helper.setText(R.id.user_name_tv, item.getSpeaker());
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
