/*
 * Connects CourseDetailSupportFragment to its layout. The constructor finds the RecyclerView and
 * the PageLoadLayout in the source view by id and stores them in the fragment's fields. unbind
 * clears those fields again.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class CourseDetailSupportFragment_ViewBinding implements Unbinder {
  private CourseDetailSupportFragment target;

  @UiThread
  public CourseDetailSupportFragment_ViewBinding(CourseDetailSupportFragment target, View source) {
    this.target = target;

    // Each lookup requires its view to exist with the expected type; the quoted field name is used
    // only in the failure message.
    target.courseDetailSupportRv = Utils.findRequiredViewAsType(source, R.id.course_detail_support_rv, "field 'courseDetailSupportRv'", RecyclerView.class);
    target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pageLoadLayout'", PageLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailSupportFragment target = this.target;
    // unbind works only once: a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDetailSupportRv = null;
    target.pageLoadLayout = null;
  }
}
