/*
 * Lists blocked users in the same item_attention_all row layout used by the follow lists, showing
 * only avatar and username with the follow button hidden. Tapping a row opens
 * PersonalPageNewActivity for that user. The presenter is stored at construction but is not used
 * in the code shown here.
 */
package com.velvivo.dtmednet.mvp.view.adapter.subscribe;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.list.BalckListBean;
import com.velvivo.dtmednet.mvp.presenter.account.BalkAddUpdatePresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BalckListBean.BalckBean, BaseViewHolder> {
    private Context context;
    BalkAddUpdatePresenter balkAddUpdatePresenter;

    public BlackListAdapter(List<BalckListBean.BalckBean> data, Context context, BalkAddUpdatePresenter balkAddUpdatePresenter) {
        super(R.layout.item_attention_all, data);
        this.context = context;
        this.balkAddUpdatePresenter = balkAddUpdatePresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalckListBean.BalckBean item) {
        CardView iv_head = helper.getView(R.id.user_head_cv);
        ImageView user_head_iv = helper.getView(R.id.user_head_iv);
        LinearLayout attenBut = helper.getView(R.id.attenBut);
        // GONE rather than INVISIBLE removes the button's space, since blocked users have no
        // follow action.
        attenBut.setVisibility(View.GONE);
        String imgUrl =item.getBlaAvatar();
        ImageLoader.loadRoundImageByUrl(context, iv_head, user_head_iv, imgUrl);
        helper.setText(R.id.user_name_tv, item.getBlaUsername());
        // The listener is set on the whole row view and replaced on each bind, so it always opens
        // the user the row currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, PersonalPageNewActivity.class);
                // The id is appended to an empty string, so it is passed as a String extra; the
                // receiving screen has to read "otherUserId" as a string, not as a number.
                intent.putExtra("otherUserId", item.getBlaUserId()+"");
                mContext.startActivity(intent);
            }
        });

    }
}
