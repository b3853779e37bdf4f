package com.hyphenate.easeim.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the join row and the group list of GroupContactManageActivity; the join button sends the
 * join request.
 */
public class GroupContactManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GroupContactManageActivity target;

    private View joinGroupBtView;

    public GroupContactManageActivity_ViewBinding(GroupContactManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupContactManageActivity_ViewBinding(final GroupContactManageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.joinGroupLl = Utils.findRequiredViewAsType(source, R.id.join_group_ll, "field 'joinGroupLl'", LinearLayout.class);
        target.joinGroupIdEt = Utils.findRequiredViewAsType(source, R.id.join_group_id_et, "field 'joinGroupIdEt'", EditText.class);
        target.groupManageRv = Utils.findRequiredViewAsType(source, R.id.group_manage_rv, "field 'groupManageRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.join_group_bt, "method 'joinGroup'");
        joinGroupBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.joinGroup(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupContactManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinGroupLl = null;
        target.joinGroupIdEt = null;
        target.groupManageRv = null;

        joinGroupBtView.setOnClickListener(null);
        joinGroupBtView = null;

        super.unbind();
    }
}
