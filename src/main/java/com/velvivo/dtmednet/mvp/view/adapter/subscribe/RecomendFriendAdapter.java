/*
 * Renders recommended users as avatar-and-name rows with an add-friend button whose look depends
 * on each user's isFriend value. Taps on the button do not act here: they are passed to an
 * OnItemClickShareListener that the host registers with setOnItemClickShareListener. The host gets
 * the tapped user and its current position and decides what request to make.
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
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.List;

public class RecomendFriendAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {
    private Context context;
    OnItemClickShareListener onItemClickShareListener;
    CourseDetailPresenter courseDetailPresenter;
    /**
     * Callback for the add button. It receives the row's UserInfoBean and the holder's layout
     * position at the moment of the tap.
     */
    public interface OnItemClickShareListener {
        public void onAddFriendClick(UserInfoBean item, int position);


    }

    public RecomendFriendAdapter(List<UserInfoBean> data, Context context, CourseDetailPresenter courseDetailPresenter) {
        super(R.layout.item_recommend_freind, data);
        this.context = context;
        this.courseDetailPresenter = courseDetailPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        CardView iv_head = helper.getView(R.id.user_head_cv);
        ImageView user_head_iv = helper.getView(R.id.user_head_iv);
        TextView add_frend = helper.getView(R.id.SbuTextBBB);
        LinearLayout addFrindBut = helper.getView(R.id.addFrindBut);
        ImageView add_img = helper.getView(R.id.sele_img);
        // Value 1 shows the already-applied state. Removing the listener matters because a
        // recycled row may still hold the listener from an earlier value-3 item.
        if (item.getIsFriend() == 1) {
            add_frend.setTextColor(Color.parseColor("#ffffff"));
            add_frend.setText(ResUtil.getString(mContext, R.string.alerd_shengqing));
            addFrindBut.setBackgroundResource(R.drawable.round_rectangle_bg_recommond);
            addFrindBut.setOnClickListener(null);
        }
        // Value 3 shows the add button. For any value other than 1 or 3 neither block runs, and
        // the button keeps whatever text, colours and listener the reused view last had.
        if (item.getIsFriend() == 3) {
            add_frend.setTextColor(Color.parseColor("#3D7CF2"));
            add_frend.setText(ResUtil.getString(mContext, R.string.add_my_frend));
            addFrindBut.setBackgroundResource(R.drawable.round_rectangle_bg_add_friend);
            addFrindBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until a listener is registered, taps on the button are ignored. The position
                    // is read when the tap happens, so it reflects the list as laid out at that
                    // moment.
                    if (onItemClickShareListener != null)
                        onItemClickShareListener.onAddFriendClick(item, helper.getLayoutPosition());
                }
            });
        }


        String imgUrl = item.getHeadImgUrl();
        ImageLoader.loadRoundImageByUrl(context, iv_head, user_head_iv, imgUrl);
        helper.setText(R.id.user_name_tv, item.getNickname());
        iv_head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

    }

    public void setOnItemClickShareListener(OnItemClickShareListener onItemClickShareListener) {
        this.onItemClickShareListener = onItemClickShareListener;
    }
}
