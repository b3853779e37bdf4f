/*
 * Connects the three view fields of CourseDetailSlideFragment to views in its layout by id,
 * failing if any is missing. No click listeners are wired here, so unbind only nulls the fields.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class CourseDetailSlideFragment_ViewBinding implements Unbinder {
  private CourseDetailSlideFragment target;

  public CourseDetailSlideFragment_ViewBinding(CourseDetailSlideFragment target, View source) {
    this.target = target;

    target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pageLoadLayout'", PageLoadLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailSlideFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remote_pdf_root = null;
    target.pdfViewPager = null;
    target.pageLoadLayout = null;
  }
}
