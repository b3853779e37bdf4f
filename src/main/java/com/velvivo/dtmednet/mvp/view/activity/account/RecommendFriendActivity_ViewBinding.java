/*
 * Assigns RecommendFriendActivity's recycler view and page-load layout fields by view id, and sets
 * them back to null on unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class RecommendFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RecommendFriendActivity target;

    public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target) {
        // When no source view is given, the lookup searches the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another type; the string names
        // the field in that error.
        target.attenAllRv = Utils.findRequiredViewAsType(source, R.id.subscribe_all_rv, "field 'attenAllRv'", RecyclerView.class);
        target.pl_rootView = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pl_rootView'", PageLoadLayout.class);
    }

    @Override
    public void unbind() {
        RecommendFriendActivity target = this.target;
        // Because target is set to null on the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attenAllRv = null;
        target.pl_rootView = null;

        super.unbind();
    }
}
