/*
 * Binds replies to a comment into the item_post_comments row layout, the same layout used for
 * top-level comments. It adds a reply count and hides the reply action on the current user's own
 * replies. The logged-in user is read from the local GreenDAO store once per bind and captured by
 * the like listener. That listener builds a type-2 ReqLikeCollectBean and sends it, with the reply
 * and its adapter position, to the presenter's reqReplyLike. The menu icon opens a
 * CommentReplyMenuPopup that uses the same presenter and reply.
 */
package com.velvivo.dtmednet.mvp.view.adapter.post;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.post.PostDetailContract;
import com.velvivo.dtmednet.mvp.view.custom.CommentReplyMenuPopup;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class PostCommentsReplyAdapter  extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {
    /**
     * Used for avatar loading, time formatting and the popup.
     */
    private Context context;

    private PostDetailContract.Presenter mPresenter;
    /**
     * This adapter uses R.layout.item_post_comments just as PostCommentsAdapter does, so that
     * layout must also contain reply_tv and comment_num_tv, which only this adapter uses.
     */
    public PostCommentsReplyAdapter(List<CommentReplyBean> data, Context context, PostDetailContract.Presenter mPresenter) {
        super(R.layout.item_post_comments,data);
        this.context = context;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyBean item) {
        // The user query runs on every bind, not per tap, so the listeners capture the user as of
        // binding; with no match, unique is null and the row counts as another user's.
        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
        UserInfoBean unique = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        CardView cv_img_activity = helper.getView(R.id.cv_img_activity);
        ImageView course_head_iv = helper.getView(R.id.course_head_iv);
        // For a null or empty avatar URL the loader clears the image view.
        ImageLoader.loadRoundImageByUrl(context, cv_img_activity, course_head_iv, item.getFromAvatar());
        TextView name = helper.getView(R.id.name_tv);
        name.setText(item.getFromName());
        //描边加粗
        TextPaint tp = name.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(1);

        AreTextView comment_tv = helper.getView(R.id.comment_tv);
        comment_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        comment_tv.setTextSize(14);
        comment_tv.fromHtml(item.getContent());
        comment_tv.setClickable(false);
        comment_tv.setEnabled(false);
        comment_tv.setLinksClickable(false);
        comment_tv.setLongClickable(false);

        // The reply's updateTime is formatted as given, without the timezone conversion or
        // empty-time branch used for comments.
        helper.setText(R.id.comment_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(item.getUpdateTime())));
        // The count is turned into text so that setText does not treat the int as a string
        // resource id.
        helper.setText(R.id.like_num_tv,item.getLikeNum()+"");
        ImageView likeIV = helper.getView(R.id.like_iv);
        if (item.getOpera()){
            likeIV.setImageResource(R.mipmap.ic_like_high_press);
        }
        else {
            likeIV.setImageResource(R.mipmap.ic_like_high_normal);
        }
        // The reply action is hidden only when a user is stored and fromId equals that user's id
        // as a string, for example fromId "42" and id 42; fromId must not be null, or equals
        // throws.
        if (unique != null && item.getFromId().equals(unique.getId()+"")){
            helper.getView(R.id.reply_tv).setVisibility(View.GONE);
        }
        else {
            helper.getView(R.id.reply_tv).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.comment_num_tv,item.getCommentsReplyNum()+"");
        helper.getView(R.id.like_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored user at bind time the tap is ignored.
                if (unique == null) {
                    return;
                }
                ReqLikeCollectBean bean = new ReqLikeCollectBean();
                bean.setObjId(item.getId());
                // Type 2 marks a reply like; the comment adapter sends type 1 for comments.
                bean.setType(2);
                bean.setUserId(unique.getId()+"");
                String username = "";
                // Name rule: type 1 uses the nickname, type 2 the organization name, and any other
                // type gives an empty name.
                if (unique.getUserType()== 1){
                    username = unique.getNickname();
                }
                else if (unique.getUserType()==2){
                    username = unique.getOrganizationName();
                }
                bean.setUsername(username);
                bean.setAvatar(unique.getHeadImgUrl());
                bean.setOrganizationId(unique.getOrganizationId()+"");
                bean.setOrganizationName(unique.getOrganizationName());
                // Goes to reqReplyLike, not reqLike, with the position read at tap time.
                mPresenter.reqReplyLike(bean,item,helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.comment_menu_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on each tap, anchored below the menu icon, with no
                // animations.
                CommentReplyMenuPopup popupView = new CommentReplyMenuPopup(context,mPresenter,item);
                popupView.bubbleColor(ResUtil.getColor(R.color.white))
                        .gravity(Gravity.BOTTOM)
                        .anchorView(helper.getView(R.id.comment_menu_iv))
                        .triangleWidth(16)
                        .triangleHeight(2)
                        .showAnim(null)
                        .dismissAnim(null)
                        .show();
            }
        });

    }
}
