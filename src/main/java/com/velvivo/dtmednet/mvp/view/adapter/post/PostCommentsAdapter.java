/*
 * Binds each comment of a post into an item_post_comments row showing the avatar, a stroked author
 * name, an HTML comment body, the relative time, the like count and the like icon. On each bind,
 * click listeners are set on the like icon and the menu icon. The like handler reads the logged-in
 * user from the local GreenDAO store and builds a type-1 ReqLikeCollectBean. It passes that bean,
 * the comment and the row's current adapter position to the presenter's reqLike. The menu icon
 * opens a CommentMenuPopup that uses the same presenter and comment.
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
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.post.PostDetailContract;
import com.velvivo.dtmednet.mvp.view.custom.CommentMenuPopup;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class PostCommentsAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Used for image loading, relative-time formatting and building the menu popup.
     */
    private Context context;

    /**
     * Receives like requests and is handed to the menu popup; it is called with no null check, so
     * the caller must supply one.
     */
    private PostDetailContract.Presenter mPresenter;

    /**
     * The data list goes straight to BaseQuickAdapter together with the row layout; context and
     * presenter are kept for the listeners created in convert.
     */
    public PostCommentsAdapter(List<CommentBean> data, Context context, PostDetailContract.Presenter mPresenter) {
        super(R.layout.item_post_comments,data);
        this.context = context;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        CardView cv_img_activity = helper.getView(R.id.cv_img_activity);
        ImageView course_head_iv = helper.getView(R.id.course_head_iv);
        // For a null or empty avatar URL the loader clears the image view.
        ImageLoader.loadRoundImageByUrl(context, cv_img_activity, course_head_iv, item.getFromAvatar());
        cv_img_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        TextView name = helper.getView(R.id.name_tv);
        name.setText(item.getFromUserName());

        //描边加粗
        TextPaint tp = name.getPaint();
        // A stroke width of 1 adds a one-pixel outline to the glyphs without changing the
        // typeface; the paint belongs to the TextView, so the setting persists on recycled rows.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(1);

        AreTextView comment_tv = helper.getView(R.id.comment_tv);
        comment_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        comment_tv.setTextSize(14);
        // fromHtml renders the stored content as rich text; the four calls after it make the view
        // display-only, so it does not respond to clicks, long clicks or links.
        comment_tv.fromHtml(item.getContent());
        comment_tv.setClickable(false);
        comment_tv.setEnabled(false);
        comment_tv.setLinksClickable(false);
        comment_tv.setLongClickable(false);

        // The time row is cleared when updateTime is null. The value is moved to the
        // local zone before formatting.
        if (item.getUpdateTime()!=null)
        {
            helper.setText(R.id.comment_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getUpdateTime()))));
        }
        else {
            helper.setText(R.id.comment_time_tv, "");
        }
        // Appending an empty string turns the count into text; passing the int directly to setText
        // would be read as a string resource id.
        helper.setText(R.id.like_num_tv, item.getLikeNum()+"");
        ImageView likeIV = helper.getView(R.id.like_iv);
        // Both branches set an icon because rows are reused; true selects the pressed icon.
        if (item.isOpera()){
            likeIV.setImageResource(R.mipmap.ic_like_high_press);
        }
        else {
            likeIV.setImageResource(R.mipmap.ic_like_high_normal);
        }
        helper.getView(R.id.like_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is looked up on each tap rather than at bind time; unique() expects at
                // most one row with that id, and with no match the tap does nothing.
                UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                UserInfoBean unique = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                if (unique != null) {
                    ReqLikeCollectBean bean = new ReqLikeCollectBean();
                    bean.setObjId(item.getId() + "");
                    // Type 1 is used for comment likes; the reply adapter sends type 2.
                    bean.setType(1);
                    bean.setUserId(unique.getId()+"");
                    String username = "";
                    // The display name depends on the account type: 1 uses the nickname, 2 the
                    // organization name, and any other value leaves it empty.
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

                    // getAdapterPosition is read at tap time, so it reflects inserts and removals
                    // made after binding; it is -1 (NO_POSITION) while the row is being removed.
                    mPresenter.reqLike(bean,item,helper.getAdapterPosition());
                }

            }
        });
        helper.getView(R.id.comment_menu_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, anchored below the menu icon with show and
                // dismiss animations turned off.
                CommentMenuPopup popupView = new CommentMenuPopup(context,mPresenter,item);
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
