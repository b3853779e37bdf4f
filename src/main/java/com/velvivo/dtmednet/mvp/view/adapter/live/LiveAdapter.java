/*
 * Binds each LiveBean to one item_live row, filling in the cover image, a status badge, the viewer
 * count, the title and a round anchor avatar. BaseQuickAdapter takes the list given to the
 * constructor and calls convert once for each row it shows, reusing rows as the list scrolls.
 * Because of that reuse, convert sets every view it touches on every call.
 */
package com.velvivo.dtmednet.mvp.view.adapter.live;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    /**
     * Context passed to every ImageLoader call in convert.
     */
    private Context context;

    public LiveAdapter(List<LiveBean> liveBeanList, Context context) {
        super(R.layout.item_live, liveBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveBean item) {

        ImageView liveBgIv = helper.getView(R.id.live_bg_iv);
        ImageView liveStatusIv = helper.getView(R.id.live_status_iv);
        TextView liveViewerNumTv = helper.getView(R.id.live_viewer_num_tv);
        CardView anchorAvatarCv = helper.getView(R.id.live_anchor_avatar_cv);
        ImageView anchorAvatarIv = helper.getView(R.id.live_anchor_avatar_iv);
        TextView liveTitleTv = helper.getView(R.id.live_title_tv);

        ImageLoader.loadImageByUrl(context, liveBgIv, item.getCoverUrl());
        // Status 1 shows the notice icon and 2 the on-live icon; any other value, including 0 or a
        // negative number, falls through to the playback icon.
        if (item.getStatus() == 1) {
            ImageLoader.loadImageByRes(context, liveStatusIv, R.mipmap.ic_live_notice);
        } else if (item.getStatus() == 2) {
            ImageLoader.loadImageByRes(context, liveStatusIv, R.mipmap.ic_onlive);
        } else {
            ImageLoader.loadImageByRes(context, liveStatusIv, R.mipmap.ic_live_playback);
        }
        // The watch count is printed as a plain number followed by a fixed suffix, so 37 becomes
        // "37" and then the suffix.
        liveViewerNumTv.setText(item.getWatchCount() + "人正在观看");
        liveTitleTv.setText(item.getTitle());
        // getSysUser() is dereferenced without a check, so each item needs a non-null user. A null
        // or empty avatar URL falls back to the bundled logo.
        if (item.getSysUser().getHeadImgUrl() != null && !item.getSysUser().getHeadImgUrl().equals("")) {
            ImageLoader.loadRoundImageByUrl(context, anchorAvatarCv, anchorAvatarIv, item.getSysUser().getHeadImgUrl());
        } else {
            ImageLoader.loadRoundImageByRes(context, anchorAvatarCv, anchorAvatarIv, R.mipmap.img_home_logo);
        }

    }

}
