/*
 * Assigns SettingActivity's version label field and attaches click handlers for eight views,
 * matching each view id to its handler method. Each clickable view is kept in its own field so
 * that unbind can remove its listener. Clicks go through DebouncingOnClickListener, which filters
 * out repeated clicks that arrive in quick succession. unbind releases everything once and throws
 * if it is called again.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View balkListLinearView;
    private View privacyRlView;
    private View languageRlView;
    private View policyRlView;
    private View aboutDtRlView;
    private View clearLocalCacheRlView;
    private View logoutRlView;
    private View videoBtView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // When no source view is given, the lookup searches the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // One local variable is reused for each lookup, and each view is then saved in its own
        // field.
        View view;
        target.settingCheckUpdateTv = Utils.findRequiredViewAsType(source, R.id.setting_check_update_tv, "field 'settingCheckUpdateTv'", TextView.class);
        // findRequiredView throws if the id is missing; the string names the handler method in
        // that error.
        view = Utils.findRequiredView(source, R.id.balkListLinear, "method 'balkListLinear'");
        balkListLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // balkListLinear takes no View argument, so unlike the other handlers it does not
                // receive the clicked view.
                target.balkListLinear();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rl, "method 'privacyRl'");
        privacyRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacyRl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.language_rl, "method 'language'");
        languageRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.language(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy_rl, "method 'policy'");
        policyRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.policy(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_dt_rl, "method 'aboutDT'");
        aboutDtRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutDT(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_local_cache_rl, "method 'clearLocalCache'");
        clearLocalCacheRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearLocalCache(p0);
            }
        });
        // Routes the logout row to onLogout, which opens the confirmation dialog.
        view = Utils.findRequiredView(source, R.id.logout_rl, "method 'onLogout'");
        logoutRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_bt, "method 'video_bt'");
        videoBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video_bt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Because target is set to null on the first unbind, a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingCheckUpdateTv = null;

        // Each listener is removed before its field is set to null, so these views stop calling
        // into the released activity.
        balkListLinearView.setOnClickListener(null);
        balkListLinearView = null;
        privacyRlView.setOnClickListener(null);
        privacyRlView = null;
        languageRlView.setOnClickListener(null);
        languageRlView = null;
        policyRlView.setOnClickListener(null);
        policyRlView = null;
        aboutDtRlView.setOnClickListener(null);
        aboutDtRlView = null;
        clearLocalCacheRlView.setOnClickListener(null);
        clearLocalCacheRlView = null;
        logoutRlView.setOnClickListener(null);
        logoutRlView = null;
        videoBtView.setOnClickListener(null);
        videoBtView = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
