/*
 * Assigns UserAgreementActivity's agreement WebView field by view id and sets it back to null on
 * unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class UserAgreementActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserAgreementActivity target;

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        // When no source view is given, the lookup searches the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
        super(target, source);

        this.target = target;

        target.activeRegionWeb = Utils.findRequiredViewAsType(source, R.id.active_region_web, "field 'activeRegionWeb'", WebView.class);
    }

    @Override
    public void unbind() {
        UserAgreementActivity target = this.target;
        // Because target is set to null on the first unbind, a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activeRegionWeb = null;

        super.unbind();
    }
}
