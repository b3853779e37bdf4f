/*
 * Connects CourseDetailTestFragment to its layout by finding the PageLoadLayout by id and
 * assigning it to the fragment's field. unbind clears that field and drops the target reference.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class CourseDetailTestFragment_ViewBinding implements Unbinder {
  private CourseDetailTestFragment target;

  @UiThread
  public CourseDetailTestFragment_ViewBinding(CourseDetailTestFragment target, View source) {
    this.target = target;

    target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pageLoadLayout'", PageLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTestFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageLoadLayout = null;
  }
}
