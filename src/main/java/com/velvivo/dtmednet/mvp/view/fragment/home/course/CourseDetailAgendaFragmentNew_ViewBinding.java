/*
 * Generated ButterKnife binder for CourseDetailAgendaFragmentNew. The constructor looks up each
 * annotated view in the inflated layout by id and assigns it to the fragment's field. unbind
 * clears those fields so the fragment stops holding the views. findRequiredViewAsType throws if an
 * id is missing or has the wrong view type, so the layout must contain all seven ids.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class CourseDetailAgendaFragmentNew_ViewBinding implements Unbinder {
  private CourseDetailAgendaFragmentNew target;

  public CourseDetailAgendaFragmentNew_ViewBinding(CourseDetailAgendaFragmentNew target,
      View source) {
    this.target = target;

    target.courseDurationTv = Utils.findRequiredViewAsType(source, R.id.course_duration_tv, "field 'courseDurationTv'", TextView.class);
    target.courseThemeTv = Utils.findRequiredViewAsType(source, R.id.course_theme_tv, "field 'courseThemeTv'", TextView.class);
    target.courseSpeakerTv = Utils.findRequiredViewAsType(source, R.id.course_speaker_tv, "field 'courseSpeakerTv'", TextView.class);
    target.course_Zhuti = Utils.findRequiredViewAsType(source, R.id.course_Zhuti, "field 'course_Zhuti'", TextView.class);
    target.course_date = Utils.findRequiredViewAsType(source, R.id.course_date, "field 'course_date'", TextView.class);
    target.plRootView = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'plRootView'", PageLoadLayout.class);
    target.courseDetailAgendaRv = Utils.findRequiredViewAsType(source, R.id.course_detail_agenda_rv, "field 'courseDetailAgendaRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseDetailAgendaFragmentNew target = this.target;
    // unbind works only once: a second call finds target null and throws. Nulling target first
    // also stops this binder from keeping a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDurationTv = null;
    target.courseThemeTv = null;
    target.courseSpeakerTv = null;
    target.course_Zhuti = null;
    target.course_date = null;
    target.plRootView = null;
    target.courseDetailAgendaRv = null;
  }
}
