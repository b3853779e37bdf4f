/*
 * Builds each agenda row: a heading with the entry's overall begin and finish times, followed by
 * one sub-row per agenda item showing that item's time span, topic and speaker. All times go
 * through TimeUtil.convertTimezone before formatting.
 */
package com.velvivo.dtmednet.mvp.view.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CourseAgendalBean;
import com.velvivo.dtmednet.bean.list.AgendalVoBean;
import com.velvivo.dtmednet.mvp.view.dialog.CourseSpeakerDialog;
import com.velvivo.dtmednet.mvp.view.dialog.CourseTimeDialog;
import com.velvivo.dtmednet.mvp.view.dialog.CourseTopicDialog;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class CourseDetailAgendaAdapterNewTwo extends BaseQuickAdapter<AgendalVoBean, BaseViewHolder> {

    private Context context;
    private CourseTimeDialog timeDialog;
    private CourseSpeakerDialog speakerDialog;
    private CourseTopicDialog topicDialog;

    public CourseDetailAgendaAdapterNewTwo(List<AgendalVoBean> datas, Context context) {
        super(R.layout.item_course_detail_agenda_new, datas);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, AgendalVoBean item) {

        TextView course_zhuangti = helper.getView(R.id.course_zhuangti);//标题


        LinearLayout profile_academic_add_ll = helper.getView(R.id.profile_academic_add_ll);


        // The heading uses dealDateFormatTwo and the sub-rows below use dealDateFormatLast, so
        // changing one formatter leaves the other level unchanged.
        course_zhuangti.setText(TimeUtil.dealDateFormatTwo(TimeUtil.convertTimezone(item.getBeginTime())) + " - " + TimeUtil.dealDateFormatTwo(TimeUtil.convertTimezone(item.getFinishTime())));


        List<CourseAgendalBean.AgendaBean> list = item.getCourseAgendaDateV0();//单个模块的时间数据

        // Rows are recycled. The container is emptied before refilling so that a reused row does
        // not keep the previous entry's sub-rows with new ones appended after them. A null or
        // empty list leaves the container empty.
        profile_academic_add_ll.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // The sub-row is inflated with attachToRoot false and then added, so after each
                // add it is child i. getChildAt(i) depends on the container having been emptied
                // above; with leftover children it would return an old view.
                profile_academic_add_ll.addView((LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.
                        item_agenda_add_layout_new, profile_academic_add_ll, false));
                View view2 = profile_academic_add_ll.getChildAt(i);

                TextView course_detail_agenda_duration_tv = view2.findViewById(R.id.course_detail_agenda_duration_tv);//时间
                TextView course_detail_name = view2.findViewById(R.id.course_detail_name);//单个模块的名称
                TextView course_speaker = view2.findViewById(R.id.course_speaker);//主讲人


                course_detail_agenda_duration_tv.setText(TimeUtil.dealDateFormatLast(TimeUtil.convertTimezone(list.get(i).getStartTime())) + "-" + TimeUtil.dealDateFormatLast(TimeUtil.convertTimezone(list.get(i).getEndTime())));

                course_detail_name.setText(list.get(i).getSpeakerTopic());

                course_speaker.setText(list.get(i).getSpeaker());

            }
        }

    }
}
