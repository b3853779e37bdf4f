/*
 * Connects MyContactsActivity's annotated fields to the views with matching ids under a root view,
 * and sends clicks on the group-chats row to groupChats through a debouncing listener. unbind
 * clears those fields and the listener, and may be called only once.
 */
package com.hyphenate.easeim.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.ClearEditText;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.WaveSideBar;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class MyContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyContactsActivity target;

    private View view7f09046e;

    public MyContactsActivity_ViewBinding(MyContactsActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public MyContactsActivity_ViewBinding(final MyContactsActivity target, View source) {
        // The base class binds its own views before this class binds the subclass fields.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different type, so a layout
        // missing one of these views fails here.
        target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
        target.contactsRv = Utils.findRequiredViewAsType(source, R.id.contacts_rv, "field 'contactsRv'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.contactsAmountTv = Utils.findRequiredViewAsType(source, R.id.contacts_amount_tv, "field 'contactsAmountTv'", TextView.class);
        target.pl_rootView = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pl_rootView'", PageLoadLayout.class);
        view = Utils.findRequiredView(source, R.id.group_chats_ll, "method 'groupChats'");
        // The clicked view is kept so that unbind can detach its listener later.
        view7f09046e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.groupChats(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyContactsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearEditText = null;
        target.contactsRv = null;
        target.mSideBar = null;
        target.contactsAmountTv = null;
        target.pl_rootView = null;

        view7f09046e.setOnClickListener(null);
        view7f09046e = null;

        // Subclass bindings are cleared first, then the base class clears its own.
        super.unbind();
    }
}
