/*
 * Butter Knife binding for GroupContactManageActivity. The constructor lets the superclass binding
 * run first and then sets groupManageRv from the source view. unbind clears this class's field
 * before calling super.unbind.
 */
package com.hyphenate.easeim.chat.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the group list of GroupContactManageActivity.
 */
public class GroupContactManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GroupContactManageActivity target;

    public GroupContactManageActivity_ViewBinding(GroupContactManageActivity target) {
        // With no view given, the lookup runs in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GroupContactManageActivity_ViewBinding(final GroupContactManageActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or it is not a RecyclerView.
        target.groupManageRv = Utils.findRequiredViewAsType(source, R.id.group_manage_rv, "field 'groupManageRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupContactManageActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupManageRv = null;

        super.unbind();
    }
}
