/*
 * Binds the three menu rows of the home toolbar popup to its fields and clears them again. The
 * popup's ButterKnife.bind call with its inflated view reaches the two-argument constructor, and
 * unbind may run only once.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class HomeFragment$SimpleCustomPop_ViewBinding implements Unbinder {
    private HomeFragment.SimpleCustomPop target;

    public HomeFragment$SimpleCustomPop_ViewBinding(HomeFragment.SimpleCustomPop target) {
        // With no source view given, lookups start from the popup window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HomeFragment$SimpleCustomPop_ViewBinding(HomeFragment.SimpleCustomPop target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, and the message
        // names the field.
        target.addFriendLl = Utils.findRequiredViewAsType(source, R.id.mainmenu_add_friend_ll, "field 'addFriendLl'", LinearLayout.class);
        target.focusAreasLl = Utils.findRequiredViewAsType(source, R.id.mainmenu_focus_areas_ll, "field 'focusAreasLl'", LinearLayout.class);
        target.qrcodeLl = Utils.findRequiredViewAsType(source, R.id.mainmenu_qrcode_ll, "field 'qrcodeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment.SimpleCustomPop target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addFriendLl = null;
        target.focusAreasLl = null;
        target.qrcodeLl = null;
    }
}
