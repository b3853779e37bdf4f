/*
 * Shows a grid of image paths for post editing, in which an empty-string entry is the add-image
 * tile rather than a picture. Each bind loads the image, hides that row's delete icon and adds the
 * icon to deleteImgList. showDelete later makes every recorded icon visible at once. Delete and
 * add taps and long presses on a picture go to the one LongPressListener set by setLister, and
 * they are ignored while none is set.
 */
package com.velvivo.dtmednet.mvp.view.adapter.post;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PostImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Holds the list reference given to the constructor, which getDataSource returns.
     */
    private List<String> data = new ArrayList<String>();
    /**
     * Optional; each callback site checks it for null.
     */
    private LongPressListener listener;
    private Boolean showDelete = false;
    private ImageView deleteImg = null;
    /**
     * Gathers the delete icon from each bind so showDelete can reach them; an entry is added on
     * every bind, including rebinds of recycled rows.
     */
    private List<ImageView> deleteImgList = new ArrayList<>();

    public PostImageAdapter(List<String> data, Context context, Boolean showDelete) {
        super(R.layout.item_post_edit_img,data);
        this.context = context;
        this.data = data;
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageLoader.loadImageByPath(context,(ImageView) helper.getView(R.id.iv_selected_image),item);
        deleteImg = helper.getView(R.id.iv_remove_image);
        // Delete icons start hidden on each bind, so a rebound row loses an earlier showDelete
        // until it is called again.
        deleteImg.setVisibility(View.GONE);
        deleteImgList.add(deleteImg);
        // An empty string marks the add tile, so the picture frame is hidden and the add button
        // shown; item must not be null, or equals throws.
        if (item.equals("")) {
            helper.getView(R.id.imageview_fl).setVisibility(View.GONE);
            helper.getView(R.id.add_img_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imageview_fl).setVisibility(View.VISIBLE);
            helper.getView(R.id.add_img_iv).setVisibility(View.GONE);
        }
        helper.getView(R.id.iv_remove_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it matches the list after earlier
                    // deletions.
                    listener.delPicture(item, helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.add_img_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.addPicture();
                }
            }
        });

        helper.getView(R.id.imageview_fl).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.longPress(helper);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }

    public List<String> getDataSource() {
        return data;
    }


    public interface LongPressListener {


        void longPress(BaseViewHolder helper);

        void delPicture(String item, int postion);

        void addPicture();

    }

    /**
     * Affects only icons recorded so far; the list is set at declaration, so the null check never
     * fails.
     */
    public void showDelete() {
        if (deleteImgList != null) {
            for (int i = 0; i < deleteImgList.size(); i++) {
                deleteImgList.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public PostImageAdapter setLister(LongPressListener listener) {
        this.listener = listener;
        return this;
    }


}
