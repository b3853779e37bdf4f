/*
 * Shows editable tags in a list and lets the host switch delete icons on or off for all of them at
 * once. convert records each row's delete ImageView in deleteImgList and applies the last
 * showDelete/hideDelete choice to it. Delete taps and long presses on a tag are passed to a
 * listener set through setLister. The listener can then call showDelete to enter delete mode and
 * update the data from getDataSource.
 */
package com.velvivo.dtmednet.mvp.view.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;

import java.util.ArrayList;
import java.util.List;

public class CreateTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * This is the same list object passed to the constructor, not a copy, so getDataSource exposes
     * the list the adapter displays.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Each recycled row view is added once, so the list grows only up to the number of row views
     * the RecyclerView creates, not the number of items.
     */
    private List<ImageView> deleteImgList = new ArrayList<>();
    /**
     * Null means neither showDelete nor hideDelete has been called yet, so bound rows keep the
     * visibility set in the layout.
     */
    private Boolean deleteShown = null;
    private CreateTagAdapter.LongPressListener listener;

    public CreateTagAdapter(List<String> list, Context context) {
        super(R.layout.item_create_tag, list);
        this.context = context;
        this.data = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {

        ImageView ivRemoveImage = helper.getView(R.id.iv_remove_image);

        // contains() prevents duplicates when a recycled holder is bound again for another item.
        if (!deleteImgList.contains(ivRemoveImage)) {
            deleteImgList.add(ivRemoveImage);
        }
        if (deleteShown != null) {
            ivRemoveImage.setVisibility(deleteShown ? View.VISIBLE : View.GONE);
        }

        helper.setText(R.id.case_tag_tv, item);
        helper.getView(R.id.iv_remove_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays correct after earlier items are removed.
                    listener.delPicture(item, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tag_fl).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.longPress(helper);
                }
                // Returning false leaves the long press unconsumed, so the view's other handlers
                // can still receive the event.
                return false;
            }
        });
    }

    public List<String> getDataSource() {
        return data;
    }

    public void showDelete() {
        // Setting the flag first makes rows bound later follow the same state as the views updated
        // here.
        deleteShown = true;
        if (deleteImgList != null) {
            for (int i = 0; i < deleteImgList.size(); i++) {
                deleteImgList.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideDelete() {
        deleteShown = false;
        if (deleteImgList != null) {
            for (int i = 0; i < deleteImgList.size(); i++) {
                deleteImgList.get(i).setVisibility(View.GONE);
            }
        }
    }

    public CreateTagAdapter setLister(CreateTagAdapter.LongPressListener listener) {
        this.listener = listener;
        return this;
    }

    public interface LongPressListener {
        void delPicture(String picture, int postion);

        void longPress(BaseViewHolder baseViewHolder);
    }
}
