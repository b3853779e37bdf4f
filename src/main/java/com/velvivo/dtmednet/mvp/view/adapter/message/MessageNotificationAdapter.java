/*
 * Binds each NotificationBean to an item_message_notification row. The row shows the sender's
 * round avatar and bold name, a shortened time, the content text, and a second image taken from
 * the item's biz avatar. Because rows are reused, each call sets the second image's visibility one
 * way or the other.
 */
package com.velvivo.dtmednet.mvp.view.adapter.message;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.NotificationBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class MessageNotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {

    private Context context;

    public MessageNotificationAdapter(List<NotificationBean> notificationList, Context context) {
        super(R.layout.item_message_notification, notificationList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NotificationBean item) {

        CardView notificationAvatarCv = helper.getView(R.id.notification_from_avatar_cv);
        ImageView notificationAvatarIv = helper.getView(R.id.notification_from_avatar_iv);

        // Empty and null sender avatars both reach the loader as null.
        if (item.getFromAvatar() != null && !item.getFromAvatar().equals("")) {
            ImageLoader.loadRoundImageByUrl(context, notificationAvatarCv, notificationAvatarIv, item.getFromAvatar());
        } else {
            ImageLoader.loadRoundImageByUrl(context, notificationAvatarCv, notificationAvatarIv, null);
        }

        TextView nameTv = helper.getView(R.id.notification_from_name_tv);
        TextPaint textPaint = nameTv.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(1);  // 描边宽度
        nameTv.setText(item.getFromUserName());
        // The create time is converted by TimeUtil and formatted, then cut twice: first the
        // leading five characters go, then the last three. For a result shaped yyyy-MM-dd
        // HH:mm:ss, that leaves MM-dd HH:mm. Strings shorter than eight characters make substring
        // throw.
        String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getCreateTime()));
        time = time.substring(5);
        helper.setText(R.id.notification_time_tv, time.substring(0, time.length() - 3));

        helper.setText(R.id.notification_title_tv, item.getContent());

        ImageView toAvatarIv = helper.getView(R.id.notification_to_avatar_iv);

        // The image load runs even for an empty URL; the check below only decides whether the view
        // is shown.
        ImageLoader.loadImageByUrl(context, toAvatarIv, item.getBizAvatar());
        if (item.getBizAvatar() != null && !item.getBizAvatar().equals("")) {
            toAvatarIv.setVisibility(View.VISIBLE);
        } else {
            toAvatarIv.setVisibility(View.GONE);
        }

        toAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getBizType() == 1) {
                    item.isBizStatus();
                }
            }
        });
    }

}
