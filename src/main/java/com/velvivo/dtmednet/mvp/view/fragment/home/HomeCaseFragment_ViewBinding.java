/*
 * Binds the fragment's refresh layout and list fields to views found by id in the given layout,
 * and clears both fields again on unbind.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCaseFragment_ViewBinding implements Unbinder {
    private HomeCaseFragment target;

    public HomeCaseFragment_ViewBinding(HomeCaseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.caseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.case_refresh_layout, "field 'caseRefreshLayout'", SmartRefreshLayout.class);
        target.caseRv = Utils.findRequiredViewAsType(source, R.id.case_rv, "field 'caseRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeCaseFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.caseRefreshLayout = null;
        target.caseRv = null;
    }
}
