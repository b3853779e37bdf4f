/*
 * Binds the activity's RecyclerView for ButterKnife. The one-argument constructor uses the
 * window's decor view as the source. The base binding runs first, then subscribeAllRv is looked up
 * by id, and lookup fails at once if the view is missing. unbind nulls the field before the base
 * unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity.subscribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class SubscribeAllActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SubscribeAllActivity target;

    public SubscribeAllActivity_ViewBinding(SubscribeAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeAllActivity_ViewBinding(SubscribeAllActivity target, View source) {
        super(target, source);

        this.target = target;

        target.subscribeAllRv = Utils.findRequiredViewAsType(source, R.id.subscribe_all_rv, "field 'subscribeAllRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubscribeAllActivity target = this.target;
        // Clearing target makes a second unbind throw rather than silently repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subscribeAllRv = null;

        super.unbind();
    }
}
