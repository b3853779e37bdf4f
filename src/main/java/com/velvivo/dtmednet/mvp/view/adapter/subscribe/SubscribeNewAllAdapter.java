/*
 * Shows each SubscribeBean as an avatar, a display name and a follow button, and turns a tap on
 * the button into a ReqSubscriptionBean that goes to the shared CourseDetailPresenter. The
 * isMyAttention flag, fixed at construction, decides both what is displayed and the direction of
 * the request. When it is true, the item's subscription side is sent as the subscriber and its
 * subscribed side as the target. When it is false, the two sides are swapped. Each name shown or
 * sent is the organisation name when the matching org id is nonzero, and the personal name
 * otherwise.
 */
package com.velvivo.dtmednet.mvp.view.adapter.subscribe;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.SubscribeBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.List;

public class SubscribeNewAllAdapter extends BaseQuickAdapter<SubscribeBean, BaseViewHolder> {

    /**
     * Passed-in context used for image loading; string lookup below uses the base adapter's
     * mContext instead.
     */
    private Context context;
    /**
     * True means rows list accounts the user follows, which are shown from the subscribed side;
     * the flag also sets the request direction in the click listener.
     */
    private boolean isMyAttention;

    CourseDetailPresenter courseDetailPresenter;

    public SubscribeNewAllAdapter(List<SubscribeBean> data, boolean isM, Context context, CourseDetailPresenter courseDetailPresenter) {
        super(R.layout.item_attention_all, data);
        this.context = context;
        isMyAttention = isM;
        this.courseDetailPresenter = courseDetailPresenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SubscribeBean item) {
        CardView headCv = holder.getView(R.id.user_head_cv);
        ImageView headIv = holder.getView(R.id.user_head_iv);
        TextView followTv = holder.getView(R.id.SbuTextBBB);
        LinearLayout atenBtn = holder.getView(R.id.attenBut);

        ImageView seleImg = holder.getView(R.id.sele_img);


        // Both stay empty unless isMyAttention is true, in which case the avatar URL and name come
        // from the subscribed side.
        String headUrl = "";
        String showName = "";
        if (isMyAttention) {
            headUrl = item.getSubscribedAvatar();
            // An org id of 0 means the followed party is a person, so its own name is shown; any
            // other id shows the organisation's name.
            if(item.getSubscribedOrgId() == 0){
                showName = item.getSubscribedName();
            }else{
                showName = item.getSubscribedOrgName();
            }
            followTv.setText(ResUtil.getString(mContext,R.string.subscribed));
        }

        // Rows are recycled, so the avatar and name are rebound on every convert call rather than
        // only once.
        ImageLoader.loadRoundImageByUrl(context, headCv, headIv, headUrl);
        holder.setText(R.id.user_name_tv, showName);

        atenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();

                // Building a fresh request on each tap means nothing from an earlier tap carries
                // over.
                if ( isMyAttention ){

                    // Each id is turned into a long through its text form, so a value whose text
                    // is not a plain integer makes parseLong throw NumberFormatException, which
                    // this listener does not catch.
                    reqSubscriptionBean.setSubscriptionId( Long.parseLong( item.getSubscriptionId() + ""));
                    reqSubscriptionBean.setSubscriptionName( item.getSubscriptionOrgId() == 0 ? item.getSubscriptionName() : item.getSubscriptionOrgName() );
                    reqSubscriptionBean.setSubscriptionAvatar( item.getSubscriptionAvatar() );
                    reqSubscriptionBean.setSubscriptionOrgId( Long.parseLong( item.getSubscriptionOrgId() + "") );
                    reqSubscriptionBean.setSubscriptionOrgName( item.getSubscriptionOrgName() );

                    reqSubscriptionBean.setSubscribedId( Long.parseLong( item.getSubscribedId() + "") );
                    reqSubscriptionBean.setSubscribedName( item.getSubscribedOrgId() == 0 ? item.getSubscribedName() : item.getSubscribedOrgName() );
                    reqSubscriptionBean.setSubscribedAvatar( item.getSubscribedAvatar() );
                    reqSubscriptionBean.setSubscribedOrgId( Long.parseLong( item.getSubscribedOrgId() + "") );
                    reqSubscriptionBean.setSubscribedOrgName( item.getSubscribedOrgName() );

                 courseDetailPresenter.reqSubscription(reqSubscriptionBean);

                }else {


                    // Sides are swapped here: for example, an item with subscriptionId 7 and
                    // subscribedId 9 produces a request with subscriptionId 9 and subscribedId 7.
                    reqSubscriptionBean.setSubscriptionId( Long.parseLong( item.getSubscribedId() + "") );
                    reqSubscriptionBean.setSubscriptionName( item.getSubscribedOrgId() == 0 ? item.getSubscribedName() : item.getSubscribedOrgName() );
                    reqSubscriptionBean.setSubscriptionAvatar( item.getSubscribedAvatar() );
                    reqSubscriptionBean.setSubscriptionOrgId( Long.parseLong( item.getSubscribedOrgId() + "") );
                    reqSubscriptionBean.setSubscriptionOrgName( item.getSubscribedOrgName() );

                    reqSubscriptionBean.setSubscribedId( Long.parseLong( item.getSubscriptionId() + "") );
                    reqSubscriptionBean.setSubscribedName( item.getSubscriptionOrgId() == 0 ? item.getSubscriptionName() : item.getSubscriptionOrgName() );
                    reqSubscriptionBean.setSubscribedAvatar( item.getSubscriptionAvatar() );
                    reqSubscriptionBean.setSubscribedOrgId( Long.parseLong( item.getSubscriptionOrgId()   + "" ) );
                    reqSubscriptionBean.setSubscribedOrgName( item.getSubscriptionOrgName() );

                  courseDetailPresenter.reqSubscription(reqSubscriptionBean);
                }
            }
        });

        headCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String userId = "";
                if (isMyAttention) {
                    userId = item.getSubscribedId() + "";
                } else {
                    userId = item.getSubscriptionId() + "";
                }
            }
        });
    }
}
