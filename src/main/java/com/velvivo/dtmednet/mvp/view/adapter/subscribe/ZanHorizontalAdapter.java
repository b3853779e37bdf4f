/*
 * Binds a list of LikeUserBean entries into horizontal cells, each showing a rounded avatar loaded
 * from the head image URL and the username in the text_input colour. A position value can be
 * stored and read back through setPosition and getPosition, but convert never reads it.
 */
package com.velvivo.dtmednet.mvp.view.adapter.subscribe;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.LikeUserBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.List;

public class ZanHorizontalAdapter extends BaseQuickAdapter<LikeUserBean, BaseViewHolder> {
    private Context context;
    /**
     * Starts at 0 and changes only through setPosition.
     */
    private int mPosition = 0;
    public ZanHorizontalAdapter(List<LikeUserBean> data,Context context) {
        super(R.layout.item_zan_horizontal, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeUserBean item) {
        RelativeLayout headBg = holder.getView(R.id.user_head_bg);
        CardView headCv = holder.getView(R.id.user_head_cv);
        ImageView headIv = holder.getView(R.id.user_head_iv);
        ImageLoader.loadRoundImageByUrl(context, headCv, headIv, item.getHeadImg());
        holder.setText(R.id.user_name_tv, item.getUsername());
        // Resource id 0 removes any background drawable from the avatar container on each bind.
        headBg.setBackgroundResource(0);
        holder.setTextColor(R.id.user_name_tv, ResUtil.getColor(R.color.text_input));
    }

    @Override
    public int getItemCount() {
        // Returns the base adapter's count unchanged.
        return super.getItemCount();
    }

    public void setPosition(int position){
        this.mPosition = position;
    }
    public int getPosition(){
        return mPosition;
    }
}
