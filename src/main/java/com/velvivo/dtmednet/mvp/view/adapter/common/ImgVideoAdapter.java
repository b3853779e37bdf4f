/*
 * Shows mixed photo and video items in a grid, using the same span-based heights as ImgAdapter. A
 * video with a non-empty cover URL takes priority: its cover is loaded and the play icon is shown.
 * Otherwise the photo URL is rewritten to ask for a 200x200 size variant and the play icon is
 * hidden.
 */
package com.velvivo.dtmednet.mvp.view.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.socks.library.KLog;

import java.util.List;

public class ImgVideoAdapter extends BaseQuickAdapter<ImgObjBean, BaseViewHolder> {
    private Context context;
    private int spanCount;

    public ImgVideoAdapter(List<ImgObjBean> list, Context context, int spanCount) {
        super(R.layout.item_post_img, list);
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImgObjBean item) {
        ImageView imageView = helper.getView(R.id.post_img_iv);

        FrameLayout.LayoutParams ivImg;
        // The heights are 220 dp for one column, 130 dp for two, and 100 dp for any other span
        // count. The FrameLayout cast depends on the shared item_post_img layout.
        switch (spanCount) {
            case 1:
                ivImg = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                ivImg.height = DensityUtils.dip2px(context, 220);
                imageView.setLayoutParams(ivImg);
                break;
            case 2:
                ivImg = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                ivImg.height = DensityUtils.dip2px(context, 130);
                imageView.setLayoutParams(ivImg);
                break;
            default:
                ivImg = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                ivImg.height = DensityUtils.dip2px(context, 100);
                imageView.setLayoutParams(ivImg);
                break;

        }
        ImageView imageViewPlay = helper.getView(R.id.post_img_play_iv);

        // All three checks are needed. A video object with a null or empty cover URL falls through
        // to the photo branch.
        if (item.getVideo() != null && item.getVideo().getCoverUrl() != null && !item.getVideo().getCoverUrl().equals("")) {

            ImageLoader.loadImageByUrl(context, imageView, item.getVideo().getCoverUrl());
            imageViewPlay.setVisibility(View.VISIBLE);
        } else {
            String photoUrl = item.getPhoto();
            if (!TextUtils.isEmpty(photoUrl)) {
                StringBuffer buffer = new StringBuffer(photoUrl);
                // The suffix goes before the last dot, so "a/b.jpg" becomes "a/b_200x200.jpg". A
                // URL with no dot is loaded unchanged.
                int index = photoUrl.lastIndexOf(".");
                if (index != -1) {
                    buffer.insert(index, "_" + 200 + "x" + 200);
                }
                KLog.d(buffer.toString());

                ImageLoader.loadImageByUrl(context, imageView, buffer.toString());
            } else {
                // An empty or null photo still makes a load call, with a fixed string, so the
                // recycled view gets a new load rather than keeping the previous item's image.
                ImageLoader.loadImageByUrl(context, imageView, "//");
            }
            imageViewPlay.setVisibility(View.GONE);

        }
    }
}
