/*
 * Shows a list of picked media as a grid whose last cell opens the picker while there is room. The
 * adapter keeps no copy: getData and setList pass the same list between it and the calling screen.
 * When the screen reorders, replaces or trims that list, the screen must notify the adapter
 * itself; the one exception is a removal made through a delete mark, which the adapter notifies on
 * its own. Binding loads each item's preferred file through ImageLoader and hands clicks to the
 * listeners the screen has set.
 */
package com.velvivo.dtmednet.mvp.view.custom.picselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.mvp.view.custom.picselector.listener.OnItemLongClickListener;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures and videos followed by an "add" cell while fewer than the maximum are
 * picked. The add cell has view type 1, the pictures view type 2. The delete marks on the
 * pictures show after setShowDelete.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount works before setList. setList swaps this reference without
     * notifying, so the grid shows any change only after a notify call.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * At this count the add cell disappears. setSelectMax does not notify, so set it before the
     * data shows.
     */
    private int selectMax = 9;
    private int addIconResId;
    private boolean showDelete;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int addIconResId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.addIconResId = addIconResId;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list itself, not a copy: callers reorder it in place while dragging.
     */
    public List<LocalMedia> getData() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Removes the picture from the list; the caller notifies the change.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setShowDelete() {
        showDelete = true;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    @Override
    public int getItemCount() {
        // For 3 pictures and a maximum of 9 this returns 4, with position 3 being the add cell.
        // With 9 pictures it returns 9 and there is no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last picture is the add cell, so a full list has no
        // position that maps to it.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout and one holder class, so binding sets every child's
        // visibility and listeners each time.
        View view = mInflater.inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            ImageLoader.loadImageByRes(mContext, viewHolder.mImg, addIconResId);
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
            viewHolder.tvDuration.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // Cleared so that a long press on the add cell does nothing.
            viewHolder.itemView.setOnLongClickListener(null);
            return;
        }
        LocalMedia media = list.get(position);
        String path;
        // Prefers the compressed file, then the cropped file, then the original, so an item that
        // was both cropped and compressed shows its compressed file.
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else if (media.isCut()) {
            path = media.getCutPath();
        } else {
            path = media.getPath();
        }
        ImageLoader.loadImageByPath(mContext, viewHolder.mImg, path);

        boolean isVideo = PictureMimeType.isHasVideo(media.getMimeType());
        // Set in both cases because a reused holder may last have shown a video.
        viewHolder.tvDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (isVideo) {
            viewHolder.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        }

        viewHolder.mIvDel.setVisibility(showDelete ? View.VISIBLE : View.INVISIBLE);
        viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because earlier removals shift the items
                // without rebinding this holder. The size check ignores a stale position.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // Animates the removal, then rebinds the cells from index onward so they show
                    // the pictures that moved up.
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size() + 1);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.onItemLongClick(viewHolder, viewHolder.getAdapterPosition(), v);
                }
                // Returning true consumes the press, so a long press never also fires the item
                // click.
                return true;
            }
        });
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.grid_image_iv);
            mIvDel = view.findViewById(R.id.grid_del_iv);
            tvDuration = view.findViewById(R.id.grid_duration_tv);
        }
    }
}
