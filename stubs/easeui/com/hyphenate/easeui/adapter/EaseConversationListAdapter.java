// Stand-in for the Hyphenate EaseIM UI kit's com.hyphenate.easeui.adapter.EaseConversationListAdapter (the real kit starts the native IM SDK, which can't run here).
// Shows the list it is given (the same list object, so changes to it show after a notify); each
// item is drawn by the first added delegate that takes it.
package com.hyphenate.easeui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.delegate.ConversationDelegate;
import com.hyphenate.easeui.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ConversationDelegate> mDelegates = new ArrayList<>();
    private List<Object> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void addDelegate(ConversationDelegate delegate) {
        mDelegates.add(delegate);
    }

    public void setData(List<Object> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for " + item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mDelegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        mDelegates.get(holder.getItemViewType()).onBindViewHolder(holder, getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, at);
                }
            }
        });
    }
}
