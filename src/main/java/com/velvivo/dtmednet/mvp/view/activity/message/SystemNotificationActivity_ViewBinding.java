/*
 * Butter Knife binding for SystemNotificationActivity. The constructor finds the refresh layout,
 * the RecyclerView and the no-data layout in the source view and writes them into the activity's
 * @BindView fields. unbind nulls those fields and then lets the base binding clear its own fields.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNotificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SystemNotificationActivity target;

    @UiThread
    public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target) {
        // With no source given, the window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target, View source) {
        // The base binding fills the BaseActivity fields before this class fills its own.
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted field description if the id is missing from the
        // layout or has the wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.notification_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.notificationRv = Utils.findRequiredViewAsType(source, R.id.notification_rv, "field 'notificationRv'", RecyclerView.class);
        target.sys_noti_nodata_ll = Utils.findRequiredViewAsType(source, R.id.sys_noti_nodata_ll, "field 'sys_noti_nodata_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SystemNotificationActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.notificationRv = null;
        target.sys_noti_nodata_ll = null;

        super.unbind();
    }
}
