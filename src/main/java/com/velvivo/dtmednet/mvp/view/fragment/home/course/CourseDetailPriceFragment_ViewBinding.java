/*
 * Connects CourseDetailPriceFragment to its layout. The constructor finds the list and the
 * page-load views by id in the source view and writes them into the fragment's fields. unbind
 * clears those fields and the stored target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class CourseDetailPriceFragment_ViewBinding implements Unbinder {
    private CourseDetailPriceFragment target;

    public CourseDetailPriceFragment_ViewBinding(CourseDetailPriceFragment target, View source) {
        this.target = target;

        // The required lookup fails at bind time if the id is missing or the view has another
        // type.
        target.courseDetailRv = Utils.findRequiredViewAsType(source, R.id.course_detail_rv, "field 'courseDetailRv'", RecyclerView.class);
        target.plRootView = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'plRootView'", PageLoadLayout.class);
    }

    @Override
    public void unbind() {
        CourseDetailPriceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseDetailRv = null;
        target.plRootView = null;
    }
}
