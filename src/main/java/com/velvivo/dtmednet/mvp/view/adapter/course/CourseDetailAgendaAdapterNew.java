/*
 * Shows course sessions, each with a theme heading and a nested list of agenda entries built by
 * hand inside one LinearLayout. For each bind, convert clears the container and inflates one
 * item_agenda_add_layout_new child per agenda entry. It then fills in the child's time range,
 * speaker topic and speaker. Times are passed through a timezone conversion before formatting.
 */
package com.velvivo.dtmednet.mvp.view.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CourseAgendalBean;
import com.velvivo.dtmednet.mvp.view.dialog.CourseSpeakerDialog;
import com.velvivo.dtmednet.mvp.view.dialog.CourseTimeDialog;
import com.velvivo.dtmednet.mvp.view.dialog.CourseTopicDialog;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class CourseDetailAgendaAdapterNew extends BaseQuickAdapter<CourseAgendalBean, BaseViewHolder> {
    private Context context;
    /**
     * These dialog fields are declared but never assigned in this class.
     */
    private CourseTimeDialog timeDialog;
    private CourseTopicDialog topicDialog;
    private CourseSpeakerDialog speakerDialog;

    public CourseDetailAgendaAdapterNew(List<CourseAgendalBean> list, Context context) {
        super(R.layout.item_course_detail_agenda_new, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseAgendalBean item) {
        TextView zhuangti = (TextView) helper.getView(R.id.course_zhuangti);
        LinearLayout ll = (LinearLayout) helper.getView(R.id.profile_academic_add_ll);
        // The theme is appended to a localized prefix string with no separator, so a null theme
        // shows as the prefix followed by "null".
        zhuangti.setText((ResUtil.getString(mContext, R.string.special_text)+ item.getTheme()));
        List<CourseAgendalBean.AgendaBean> agenda = item.getAgenda();
        // Clearing first is required because holders are recycled. Without it, a recycled row
        // would keep the previous item's entries and getChildAt(i) would return the wrong child.
        ll.removeAllViews();
        if (agenda != null && agenda.size() > 0) {
            for (int i = 0; i < agenda.size(); i++) {
                // attachToRoot is false so the view is added explicitly. Because the container was
                // just cleared, child i is the one inflated for agenda entry i.
                ll.addView((LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_agenda_add_layout_new, ll, false));
                View view = ll.getChildAt(i);
                TextView duration_tv = (TextView) view.findViewById(R.id.course_detail_agenda_duration_tv);
                TextView name_tv = (TextView) view.findViewById(R.id.course_detail_name);
                TextView speakerTv = (TextView) view.findViewById(R.id.course_speaker);
                String startT = TimeUtil.convertTimezone(agenda.get(i).getStartTime());
                String endT = TimeUtil.convertTimezone(agenda.get(i).getEndTime());
                // For each end, convertTimezone runs before dealDateFormatLast, and the two
                // results are joined with a plain "-" with no spaces, unlike the older agenda
                // adapter.
                duration_tv.setText(TimeUtil.dealDateFormatLast(startT) + "-" + TimeUtil.dealDateFormatLast(endT));
                name_tv.setText(agenda.get(i).getSpeakerTopic());
                speakerTv.setText(agenda.get(i).getSpeaker());

            }
        }

    }

}
