/*
 * Butter Knife binding for NewGroupActivity. The constructor runs the superclass binding and then
 * sets both EditText fields from the source view. unbind nulls them and then calls super.unbind.
 */
package com.hyphenate.easeim.chat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the group name and description boxes of NewGroupActivity and clears them in unbind.
 */
public class NewGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewGroupActivity target;

    public NewGroupActivity_ViewBinding(NewGroupActivity target) {
        // With no view given, the lookup runs in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NewGroupActivity_ViewBinding(NewGroupActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing from the layout or the view is not an EditText; the same
        // holds for the description box.
        target.newGroupNameEt = Utils.findRequiredViewAsType(source, R.id.new_group_name_et, "field 'newGroupNameEt'", EditText.class);
        target.newGroupDescEt = Utils.findRequiredViewAsType(source, R.id.new_group_desc_et, "field 'newGroupDescEt'", EditText.class);
    }

    @Override
    public void unbind() {
        NewGroupActivity target = this.target;
        // target is nulled on the first unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newGroupNameEt = null;
        target.newGroupDescEt = null;

        super.unbind();
    }
}
