/*
 * Binds two views of the activity for ButterKnife: the RecyclerView and the PageLoadLayout. The
 * one-argument constructor uses the window's decor view. The base binding runs first, then each
 * field is found by id, and a missing view fails immediately. pageLoadLayout is package-private,
 * which works because this class shares the activity's package. unbind nulls both fields, then
 * calls the base unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity.subscribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class SubscribeAllNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SubscribeAllNewActivity target;

    public SubscribeAllNewActivity_ViewBinding(SubscribeAllNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeAllNewActivity_ViewBinding(SubscribeAllNewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.attenAllRv = Utils.findRequiredViewAsType(source, R.id.subscribe_all_rv, "field 'attenAllRv'", RecyclerView.class);
        target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pageLoadLayout'", PageLoadLayout.class);
    }

    @Override
    public void unbind() {
        SubscribeAllNewActivity target = this.target;
        // target is cleared before the fields, so calling unbind twice throws instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attenAllRv = null;
        target.pageLoadLayout = null;

        super.unbind();
    }
}
