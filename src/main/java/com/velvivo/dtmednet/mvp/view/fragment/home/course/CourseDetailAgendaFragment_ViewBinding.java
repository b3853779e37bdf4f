/*
 * Generated ButterKnife binder that assigns the four views of CourseDetailAgendaFragment from the
 * inflated layout and clears them again on unbind. Every id is required, so a layout that lacks
 * one fails as soon as the binder is constructed.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class CourseDetailAgendaFragment_ViewBinding implements Unbinder {
  private CourseDetailAgendaFragment target;

  public CourseDetailAgendaFragment_ViewBinding(CourseDetailAgendaFragment target, View source) {
    this.target = target;

    target.courseDurationTv = Utils.findRequiredViewAsType(source, R.id.course_duration_tv, "field 'courseDurationTv'", TextView.class);
    target.courseThemeTv = Utils.findRequiredViewAsType(source, R.id.course_theme_tv, "field 'courseThemeTv'", TextView.class);
    target.courseSpeakerTv = Utils.findRequiredViewAsType(source, R.id.course_speaker_tv, "field 'courseSpeakerTv'", TextView.class);
    target.courseDetailAgendaRv = Utils.findRequiredViewAsType(source, R.id.course_detail_agenda_rv, "field 'courseDetailAgendaRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseDetailAgendaFragment target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDurationTv = null;
    target.courseThemeTv = null;
    target.courseSpeakerTv = null;
    target.courseDetailAgendaRv = null;
  }
}
