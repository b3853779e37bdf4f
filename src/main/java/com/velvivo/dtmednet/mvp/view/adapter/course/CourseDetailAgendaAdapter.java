/*
 * Shows a course agenda, one row per item with time range, topic and speaker. Tapping any of the
 * three fields opens a dialog showing the full value of that field. Rows are drawn in white when
 * the context is a CourseLiveActivity. Each dialog gets its activity by casting the context to one
 * of three known course activities.
 */
package com.velvivo.dtmednet.mvp.view.adapter.course;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CoursePurchasedActivity;
import com.velvivo.dtmednet.mvp.view.dialog.CourseSpeakerDialog;
import com.velvivo.dtmednet.mvp.view.dialog.CourseTimeDialog;
import com.velvivo.dtmednet.mvp.view.dialog.CourseTopicDialog;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class CourseDetailAgendaAdapter extends BaseQuickAdapter<CourseAgendaBean, BaseViewHolder> {
    private Context context;
    /**
     * Each of the three dialog fields holds only the most recently opened dialog of its kind. A
     * new tap replaces the reference without closing the earlier dialog.
     */
    private CourseTimeDialog timeDialog;
    private CourseTopicDialog topicDialog;
    private CourseSpeakerDialog speakerDialog;

    public CourseDetailAgendaAdapter(List<CourseAgendaBean> list, Context context) {
        super(R.layout.item_course_detail_agenda, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseAgendaBean item) {
        TextView duration = helper.getView(R.id.course_detail_agenda_duration_tv);
        TextView theme = helper.getView(R.id.course_detail_agenda_theme_tv);
        TextView speakerTv = helper.getView(R.id.course_detail_agenda_speaker_tv);
        // Only the live screen recolours the text, and there is no else branch. Rows on other
        // screens keep whatever colour the layout or a previous bind gave them.
        if (context instanceof CourseLiveActivity) {
            duration.setTextColor(ResUtil.getColor(R.color.white));
            theme.setTextColor(ResUtil.getColor(R.color.white));
            speakerTv.setTextColor(ResUtil.getColor(R.color.white));
        }
        theme.setText(item.getTopic());
        speakerTv.setText(item.getSpeaker());


        // The range is shown only when both ends exist. Otherwise the text is cleared, so a
        // recycled row cannot show the previous item's times.
        if (item.getStartTime() != null && item.getEndTime() != null) {
            helper.setText(R.id.course_detail_agenda_duration_tv, TimeUtil.dealDateFormat(item.getStartTime()) +" - " + TimeUtil.dealDateFormat(item.getEndTime()));
        } else {
            helper.setText(R.id.course_detail_agenda_duration_tv, "");

        }

        // The listeners are set again on every bind. Each one captures the current item, so a
        // recycled view opens the dialog for the item it now shows.
        helper.getView(R.id.course_detail_agenda_duration_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the context is none of the three activities, activity stays null and is still
                // passed to the dialog constructor.
                BaseActivity activity = null;
                if (context instanceof CourseDetailActivity) {
                    activity = (CourseDetailActivity) context;
                } else if (context instanceof CoursePurchasedActivity) {
                    activity = (CoursePurchasedActivity) context;
                } else if (context instanceof CourseLiveActivity) {
                    activity = (CourseLiveActivity) context;
                }

                // A new dialog is built on each tap. Its text view is filled after show() and only
                // when the field is non-null.
                timeDialog = new CourseTimeDialog(activity, R.style.custom_dialog);
                timeDialog.show();
                if (timeDialog.course_time_tv != null) {
                    // Only the start time is checked here. When it is present, both ends are
                    // formatted the same way as the row text.
                    timeDialog.course_time_tv.setText(item.getStartTime() == null ? "" : TimeUtil.dealDateFormat(item.getStartTime()) + " - " + TimeUtil.dealDateFormat(item.getEndTime()));

                }
            }
        });


        helper.getView(R.id.course_detail_agenda_theme_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = null;
                if (context instanceof CourseDetailActivity) {
                    activity = (CourseDetailActivity) context;
                } else if (context instanceof CoursePurchasedActivity) {
                    activity = (CoursePurchasedActivity) context;
                } else if (context instanceof CourseLiveActivity) {
                    activity = (CourseLiveActivity) context;
                }

                // The topic dialog follows the same order as the time dialog: build, show, then
                // fill the view if it exists. A null topic becomes an empty string.
                topicDialog = new CourseTopicDialog(activity, R.style.custom_dialog);
                topicDialog.show();
                if (topicDialog.course_topic_tv != null) {
                    topicDialog.course_topic_tv.setText(item.getTopic() == null ? "" : item.getTopic());

                }
            }
        });
        helper.getView(R.id.course_detail_agenda_speaker_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = null;
                if (context instanceof CourseDetailActivity) {
                    activity = (CourseDetailActivity) context;
                } else if (context instanceof CoursePurchasedActivity) {
                    activity = (CoursePurchasedActivity) context;
                } else if (context instanceof CourseLiveActivity) {
                    activity = (CourseLiveActivity) context;
                }

                // The speaker dialog fills two views, the name and the description. Each is
                // checked for null separately and shows an empty string for a null value.
                speakerDialog = new CourseSpeakerDialog(activity, R.style.custom_dialog);
                speakerDialog.show();
                if (speakerDialog.course_speaker_tv != null) {
                    speakerDialog.course_speaker_tv.setText(item.getSpeaker() == null ? "" : item.getSpeaker());

                }
                if (speakerDialog.course_speaker_des_tv != null) {
                    speakerDialog.course_speaker_des_tv.setText(item.getSpeakerDesc() == null ? "" : item.getSpeakerDesc());

                }
            }
        });

    }

}
