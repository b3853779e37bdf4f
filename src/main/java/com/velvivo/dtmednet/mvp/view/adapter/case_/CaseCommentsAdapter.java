/*
 * Shows comments on a case. Each row gets the author's rounded avatar, a bold name, HTML content
 * rendered read-only, a relative time, and the like count and icon. Tapping the like icon looks up
 * the logged-in user in the local greenDAO store; if found, it builds a like request and hands it
 * to the presenter with the comment and its current row position. Tapping the menu icon opens a
 * bubble popup that offers delete for the user's own comments and report for others. Delete asks
 * the presenter to remove the comment by its id.
 */
package com.velvivo.dtmednet.mvp.view.adapter.case_;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chinalwb.are.render.AreTextView;
import com.flyco.dialog.widget.popup.base.BaseBubblePopup;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.case_.CaseDetailContract;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class CaseCommentsAdapter extends BaseQuickAdapter<CommentBean,BaseViewHolder> {
    private Context context;
    /**
     * The presenter is shared with every popup, and all like and delete requests from this list go
     * through it.
     */
    private CaseDetailContract.Presenter mPresenter;

    public CaseCommentsAdapter(List<CommentBean> data, Context context, CaseDetailContract.Presenter presenter) {
        super(R.layout.item_post_comments,data);
        this.context=context;
        this.mPresenter=presenter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean data) {

        CardView cardView = (CardView) helper.getView(R.id.cv_img_activity);

        ImageView courseHeadIv = (ImageView) helper.getView(R.id.course_head_iv);
        // For a null or empty avatar URL the loader clears the image view.
        ImageLoader.loadRoundImageByUrl(context,cardView,courseHeadIv,data.getFromAvatar());

        TextView nameTv = helper.getView(R.id.name_tv);
        nameTv.setText(data.getFromUserName());
        TextPaint tp = nameTv.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);//描边加粗
        tp.setStrokeWidth(1);

        AreTextView contentTv = helper.getView(R.id.comment_tv);
        contentTv.setTextColor(ResUtil.getColor(R.color.text_input));
        contentTv.setTextSize(14);
        contentTv.fromHtml(data.getContent());
        // Clickable, enabled and long-clickable are all turned off, so the rendered content
        // ignores taps and long presses.
        contentTv.setClickable(false);
        contentTv.setEnabled(false);
        // 禁止他的链接能够被点击
        contentTv.setLinksClickable(false);
        contentTv.setLongClickable(false);

        if(data.getUpdateTime()!=null){
            String dealDateFormat = TimeUtil.convertTimezone(data.getUpdateTime());
            String s = TimeUtil.dealDateFormat(dealDateFormat);
            helper.setText(R.id.comment_time_tv, TimeUtil.friendlyTime(context,s));
        } else {
            helper.setText(R.id.comment_time_tv, "");
        }
        helper.setText(R.id.like_num_tv,""+data.getLikeNum());

        ImageView likeIv = (ImageView) helper.getView(R.id.like_iv);
        // isOpera selects the pressed like icon; otherwise the normal one is shown.
        if(data.isOpera()){
            likeIv.setImageResource(R.mipmap.ic_like_high_press);
        }else {
            likeIv.setImageResource(R.mipmap.ic_like_high_normal);
        }

        // A new listener is set on every bind and captures this row's comment through the final
        // parameter.
        helper.getView(R.id.like_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                // The user is looked up by the logged-in id. unique() yields null when no row
                // matches, and in that case the tap does nothing.
                QueryBuilder<UserInfoBean> qb = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()));
                Query<UserInfoBean> query = qb.build();
                UserInfoBean userInfoBean = query.unique();
                if(userInfoBean!=null){
                    ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
                    reqLikeCollectBean.setObjId(""+data.getId());
                    reqLikeCollectBean.setType(1);//评论
                    reqLikeCollectBean.setUserId(""+userInfoBean.getId());

                    // The display name depends on user type: 1 uses the nickname, 2 the
                    // organization name, and any other type sends an empty string.
                    String userNickName="";
                    if(userInfoBean.getUserType()==1){//个人
                        userNickName=userInfoBean.getNickname();
                    }else if(userInfoBean.getUserType()==2){//团队
                        userNickName=userInfoBean.getOrganizationName();
                    }
                    reqLikeCollectBean.setUsername(userNickName);
                    reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
                    reqLikeCollectBean.setOrganizationId(""+userInfoBean.getOrganizationId());
                    reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());

                    // getAdapterPosition is read at click time rather than bind time, so the
                    // presenter gets the row's position as it is when tapped.
                    mPresenter.reqLike(reqLikeCollectBean, data,helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.comment_menu_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, bound to this row's comment.
                CommentMenuPopup commentMenuPopup = new CommentMenuPopup(context,mPresenter, data);
                commentMenuPopup.bubbleColor(ResUtil.getColor(R.color.white))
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

    /**
     * A bubble menu for one comment. setUiBeforShow uses deleteLl and reportLl, so it relies on
     * onCreateBubbleView having inflated them first.
     */
    public static class CommentMenuPopup extends BaseBubblePopup<CommentMenuPopup> {

        private CommentBean commentBean;
        private CaseDetailContract.Presenter mPresenter;
        private Context context;
        private LinearLayout deleteLl;
        private LinearLayout reportLl;

        public CommentMenuPopup(Context context, CaseDetailContract.Presenter mPresenter, CommentBean commentBean) {
            super(context);
            this.context=context;
            this.mPresenter=mPresenter;
            this.commentBean=commentBean;
        }

        @Override
        public View onCreateBubbleView() {
            // mContext comes from the base popup. The layout is inflated without a parent and
            // returned as the bubble's content.
            View inflate = View.inflate(mContext, R.layout.popup_comment_menu, null);
            deleteLl = (LinearLayout) inflate.findViewById(R.id.comment_menu_delete_ll);
            reportLl = (LinearLayout) inflate.findViewById(R.id.comment_menu_report_ll);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            super.setUiBeforShow();
            String userId = LoginUtil.getUserId();
            // The author id is turned into a string to compare with the logged-in id. If getUserId
            // returns null, equals is false and the report entry shows instead of delete.
            if((""+commentBean.getFromUserId()).equals(userId)){//是自己的回复 可以删除
                deleteLl.setVisibility(View.VISIBLE);
                reportLl.setVisibility(View.GONE);
            }else {//不可以删除
                deleteLl.setVisibility(View.GONE);
                reportLl.setVisibility(View.VISIBLE);
            }

            deleteLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the presenter's delete request is made.
                    dismiss();
                    mPresenter.reqDeleteComment(""+commentBean.getId());
                }
            });
            reportLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
