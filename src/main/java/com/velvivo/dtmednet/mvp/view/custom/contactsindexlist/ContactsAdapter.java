package com.velvivo.dtmednet.mvp.view.custom.contactsindexlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.List;

/**
 * Contact rows (round avatar and name) over a list sorted by letter. The list is the caller's
 * and is read live, so the caller changes it in place and calls notifyDataSetChanged.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private Context mContext;
    private List<SortModel> mData;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The flag is the check list's (ContactsCheckAdapter); this list has no check boxes, so it is
     * not used here.
     */
    public ContactsAdapter(Context context, List<SortModel> data, boolean isCreatingNewGroup) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SortModel model = mData.get(position);
        holder.nameTv.setText(model.getName());
        UserInfoBean userInfoBean = model.getUserInfoBean();
        String avatar = userInfoBean == null ? null : userInfoBean.getHeadImgUrl();
        if (avatar != null && !avatar.equals("")) {
            ImageLoader.loadRoundImageByUrl(mContext, holder.avatarCv, holder.avatarIv, avatar);
        } else {
            holder.avatarIv.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public SortModel getItem(int position) {
        return mData.get(position);
    }

    /**
     * The first row under the letter, for example 'A'; -1 when no contact has that letter.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mData.size(); i++) {
            String letters = mData.get(i).getLetters();
            if (letters != null && !letters.isEmpty() && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView avatarCv;
        ImageView avatarIv;
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            avatarCv = itemView.findViewById(R.id.contacts_search_cv);
            avatarIv = itemView.findViewById(R.id.contacts_search_iv);
            nameTv = itemView.findViewById(R.id.contacts_name_tv);
        }
    }
}
