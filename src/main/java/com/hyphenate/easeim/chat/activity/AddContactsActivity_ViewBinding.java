/*
 * Butter Knife binding for AddContactsActivity. The constructor looks up the name view and the two
 * clickable rows, assigns the name view to the activity, and sets debounced listeners that forward
 * to contactSearch and myContacts. The row views are kept as fields only so that unbind can detach
 * their listeners.
 */
package com.hyphenate.easeim.chat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class AddContactsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private AddContactsActivity target;

    private View contactSearchLl;
    private View myContactsLl;

    public AddContactsActivity_ViewBinding(AddContactsActivity target) {
        // With no view given, the window's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AddContactsActivity_ViewBinding(final AddContactsActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is missing from the
        // layout.
        target.myNameTv = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.contact_search_ll, "method 'contactSearch'");
        contactSearchLl = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // starts the target screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactSearch(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_contacts_ll, "method 'myContacts'");
        myContactsLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myContacts(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddContactsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myNameTv = null;
        contactSearchLl.setOnClickListener(null);
        contactSearchLl = null;
        myContactsLl.setOnClickListener(null);
        myContactsLl = null;

        // The base binding is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
