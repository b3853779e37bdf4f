package com.velvivo.dtmednet.mvp.view.custom.contactsindexlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contact rows with a check box, for picking group members. Tapping a row toggles it. When
 * members are added to an existing group, the rows that come in checked are the current members
 * and stay checked.
 */
public class ContactsCheckAdapter extends RecyclerView.Adapter<ContactsCheckAdapter.ViewHolder> {
    private Context mContext;
    private List<SortModel> mData;
    /**
     * Ids of the group's current members; empty when a new group is created.
     */
    private Set<Long> lockedIds = new HashSet<>();

    public ContactsCheckAdapter(Context context, List<SortModel> data, boolean isCreatingNewGroup) {
        mContext = context;
        mData = data;
        if (!isCreatingNewGroup) {
            for (SortModel model : data) {
                if (model.isHasChecked() && model.getUserInfoBean() != null) {
                    lockedIds.add(model.getUserInfoBean().getId());
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SortModel model = mData.get(position);
        holder.nameTv.setText(model.getName());
        UserInfoBean userInfoBean = model.getUserInfoBean();
        String avatar = userInfoBean == null ? null : userInfoBean.getHeadImgUrl();
        if (avatar != null && !avatar.equals("")) {
            ImageLoader.loadRoundImageByUrl(mContext, holder.avatarCv, holder.avatarIv, avatar);
        } else {
            holder.avatarIv.setImageDrawable(null);
        }
        final boolean locked = userInfoBean != null && lockedIds.contains(userInfoBean.getId());
        if (locked) {
            model.setHasChecked(true);
        }
        holder.checkCb.setChecked(model.isHasChecked());
        holder.checkCb.setEnabled(!locked);
        // The row takes the taps, so the box only shows the state.
        holder.checkCb.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    return;
                }
                model.setHasChecked(!model.isHasChecked());
                holder.checkCb.setChecked(model.isHasChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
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

    /**
     * The checked rows of the shown list, current members included.
     */
    public List<SortModel> getCheckedData() {
        List<SortModel> checked = new ArrayList<>();
        for (SortModel model : mData) {
            if (model.isHasChecked()) {
                checked.add(model);
            }
        }
        return checked;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView avatarCv;
        ImageView avatarIv;
        TextView nameTv;
        CheckBox checkCb;

        ViewHolder(View itemView) {
            super(itemView);
            avatarCv = itemView.findViewById(R.id.contacts_search_cv);
            avatarIv = itemView.findViewById(R.id.contacts_search_iv);
            nameTv = itemView.findViewById(R.id.contacts_name_tv);
            checkCb = itemView.findViewById(R.id.contacts_check_cb);
        }
    }
}
