/*
 * Connects the fields of CourseDetailRecomFragment to views in its layout and routes clicks on the
 * two tab labels to the fragment's handler methods. The constructor looks up each required view by
 * id, casts it and assigns it; unbind reverses this, clearing the fields and the click listeners.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class CourseDetailRecomFragment_ViewBinding implements Unbinder {
  private CourseDetailRecomFragment target;

  /**
   * Kept so unbind can detach the listener from the course tab view after the fragment's field has
   * been nulled.
   */
  private View courseTvView;

  private View caseTvView;

  public CourseDetailRecomFragment_ViewBinding(final CourseDetailRecomFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view fails with this description, which names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.course_detail_recom_course_tv, "field 'courseTv' and method 'course_detail_recom_course_tv'");
    target.courseTv = Utils.castView(view, R.id.course_detail_recom_course_tv, "field 'courseTv'", TextView.class);
    courseTvView = view;
    // The debouncing listener ignores a second click posted before the first is handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.course_detail_recom_course_tv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_recom_case_tv, "field 'caseTv' and method 'course_detail_recom_case_tv'");
    target.caseTv = Utils.castView(view, R.id.course_detail_recom_case_tv, "field 'caseTv'", TextView.class);
    caseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.course_detail_recom_case_tv(p0);
      }
    });
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_detail_recom_course_rv, "field 'courseRv'", RecyclerView.class);
    target.caseRv = Utils.findRequiredViewAsType(source, R.id.course_detail_recom_case_rv, "field 'caseRv'", RecyclerView.class);
    target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pageLoadLayout'", PageLoadLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailRecomFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTv = null;
    target.caseTv = null;
    target.courseRv = null;
    target.caseRv = null;
    target.pageLoadLayout = null;

    courseTvView.setOnClickListener(null);
    courseTvView = null;
    caseTvView.setOnClickListener(null);
    caseTvView = null;
  }
}
