/*
 * ButterKnife binding that looks up three views of MainActivity by id and assigns them to its
 * fields after the base class binds its own. It clears them again on unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.next.easynavigation.view.EasyNavigationBar;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit root view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target = target;

        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.easyNavigationBar, "field 'navigationBar'", EasyNavigationBar.class);
        target.mainBg = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'mainBg'", LinearLayout.class);
        target.bootLiner = Utils.findRequiredViewAsType(source, R.id.bootLiner, "field 'bootLiner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Target is cleared before the fields, so a second unbind call throws instead of running
        // again. The base class is unbound last.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navigationBar = null;
        target.mainBg = null;
        target.bootLiner = null;

        super.unbind();
    }
}
