/*
 * Shows image URLs in a grid. The height of each image scales down as the span count grows, and
 * the video play icon is always hidden.
 */
package com.velvivo.dtmednet.mvp.view.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private int spanCount;

    /**
     * spanCount is fixed at construction and only picks the image height; it does not set the
     * grid's column count.
     */
    public ImgAdapter(List<String> list, Context context, int spanCount) {
        super(R.layout.item_post_img, list);
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView imageView = helper.getView(R.id.post_img_iv);

        FrameLayout.LayoutParams ivImg;
        // One column gives 220 dp, two columns give 130 dp, and any other count, including 0 or
        // negative values, gives 100 dp. The width stays as the layout sets it.
        switch (spanCount) {
            case 1:
                // The cast assumes the ImageView sits inside a FrameLayout in item_post_img. Any
                // other parent would throw ClassCastException.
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
        ImageLoader.loadImageByUrl(context, imageView, item);

        ImageView imageViewPlay = helper.getView(R.id.post_img_play_iv);
        // The item layout is shared with ImgVideoAdapter, so the play icon has to be hidden
        // explicitly here.
        imageViewPlay.setVisibility(View.GONE);
    }
}
