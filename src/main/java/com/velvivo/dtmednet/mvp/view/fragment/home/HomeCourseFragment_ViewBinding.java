/*
 * Looks up the refresh layout and the list by id in the inflated view and assigns them to the
 * fragment's public fields. Calling unbind clears those fields and the stored target.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCourseFragment_ViewBinding implements Unbinder {
    private HomeCourseFragment target;

    public HomeCourseFragment_ViewBinding(HomeCourseFragment target, View source) {
        this.target = target;

        target.courseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_refresh_layout, "field 'courseRefreshLayout'", SmartRefreshLayout.class);
        target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeCourseFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseRefreshLayout = null;
        target.courseRv = null;
    }
}
