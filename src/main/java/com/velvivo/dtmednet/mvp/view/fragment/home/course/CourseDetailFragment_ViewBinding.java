/*
 * Generated ButterKnife binder for CourseDetailFragment. Its constructor finds the six annotated
 * views in the inflated layout and stores them in the fragment's fields, and unbind sets those
 * fields back to null. Each lookup is required, so a missing id or a view of another type throws
 * rather than leaving a null field.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailFragment target;

  public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
    this.target = target;

    target.course_detail_content_tv = Utils.findRequiredViewAsType(source, R.id.course_detail_content_tv, "field 'course_detail_content_tv'", TextView.class);
    target.course_detail_specialty_tv = Utils.findRequiredViewAsType(source, R.id.course_detail_specialty_tv, "field 'course_detail_specialty_tv'", TextView.class);
    target.course_detail_subspecialty_tv = Utils.findRequiredViewAsType(source, R.id.course_detail_subspecialty_tv, "field 'course_detail_subspecialty_tv'", TextView.class);
    target.course_detail_owner_tv = Utils.findRequiredViewAsType(source, R.id.course_detail_owner_tv, "field 'course_detail_owner_tv'", TextView.class);
    target.course_detail_des = Utils.findRequiredViewAsType(source, R.id.course_detail_des, "field 'course_detail_des'", TextView.class);
    target.profile_upload_head_iv = Utils.findRequiredViewAsType(source, R.id.profile_upload_head_iv, "field 'profile_upload_head_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of clearing twice. It
    // also means the binder no longer references the fragment.
    this.target = null;

    target.course_detail_content_tv = null;
    target.course_detail_specialty_tv = null;
    target.course_detail_subspecialty_tv = null;
    target.course_detail_owner_tv = null;
    target.course_detail_des = null;
    target.profile_upload_head_iv = null;
  }
}
