/*
 * Shows a course's agenda rows in a RecyclerView and fills a theme text and a date line from the
 * first agenda entry of the first item. getDataSource renders at once through initDataMy rather
 * than waiting for onResume. It must therefore only be called after initView has created the
 * adapter and the views are bound. A null or empty list puts the PageLoadLayout into its error
 * state, and getData hands the stored list back to callers.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.CourseAgendalBean;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailAgendaAdapterNew;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailAgendaFragmentNew extends BaseFragment {

    /**
     * Same reference that was passed to getDataSource; getData returns it as is.
     */
    List<CourseAgendalBean> courseAgendaBeanList;
    private CourseDetailAgendaAdapterNew agendaAdapter;

    @BindView(R.id.course_duration_tv)
    public TextView courseDurationTv;
    @BindView(R.id.course_theme_tv)
    public TextView courseThemeTv;
    @BindView(R.id.course_speaker_tv)
    public TextView courseSpeakerTv;
    @BindView(R.id.course_detail_agenda_rv)
    public RecyclerView courseDetailAgendaRv;
    @BindView(R.id.course_Zhuti)
    TextView course_Zhuti;
    @BindView(R.id.course_date)
    TextView course_date;
    @BindView(R.id.pl_rootView)
    PageLoadLayout plRootView;

    @Override
    protected void initViewListener() {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_agenda;
    }

    /**
     * The white header text applies only when the host is CourseLiveActivity; other hosts keep the
     * layout's colors.
     */
    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        //判断是直播页面进来的还是其他页面进来的
        if (getActivity() instanceof CourseLiveActivity) {
            courseDurationTv.setTextColor(ResUtil.getColor(R.color.white));
            courseThemeTv.setTextColor(ResUtil.getColor(R.color.white));
            courseSpeakerTv.setTextColor(ResUtil.getColor(R.color.white));
        }
        agendaAdapter = new CourseDetailAgendaAdapterNew(new ArrayList<>(), getActivity());
        agendaAdapter.setHeaderAndEmpty(true);
        agendaAdapter.setEnableLoadMore(false);
        courseDetailAgendaRv.setAdapter(agendaAdapter);
        courseDetailAgendaRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        agendaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * Stores the list and renders it immediately. Before initView has run, the adapter and bound
     * views this uses are still null.
     */
    public void getDataSource(List<CourseAgendalBean> courseAgendaBeanList) {
        this.courseAgendaBeanList = courseAgendaBeanList;
        initDataMy();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    public List<CourseAgendalBean> getData() {
        return courseAgendaBeanList;
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void initTheme(int flag) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getContext() == null) {
                return;
            }
            getActivity();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    private void initDataMy() {
        if (courseAgendaBeanList != null && courseAgendaBeanList.size() > 0) {
            List<CourseAgendalBean> courseAgendaBeanList1 = new ArrayList<>();
            // Every item is copied into a fresh list without filtering, so the adapter is never
            // given the caller's list object.
            for (int i = 0; i < courseAgendaBeanList.size(); i++) {
                courseAgendaBeanList1.add(courseAgendaBeanList.get(i));

            }
            agendaAdapter.replaceData(courseAgendaBeanList1);
            if (courseAgendaBeanList1.size() > 0) {
                try {
                    // Theme and date come from agenda index 0 of item index 0. An empty or null
                    // agenda, or any exception from the time helpers, is caught below and leaves
                    // both texts as they were.
                    CourseAgendalBean courseBean = courseAgendaBeanList1.get(0);
                    CourseAgendalBean.AgendaBean agenDaBean = courseBean.getAgenda().get(0);
                    course_Zhuti.setText(agenDaBean.getCourseName());

                    // Each timestamp goes through convertTimezone and then dealDateFormat. The
                    // date line shows start and end joined by a spaced dash, or only the dash when
                    // either result is empty.
                    String startTime = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(agenDaBean.getBeginTime()));
                    String endTime = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(agenDaBean.getFinishTime()));

                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        course_date.setText(startTime + "   -   " + endTime);
                    } else {
                        course_date.setText("    -    ");
                    }
                } catch (Exception e) {

                }
            } else {
                plRootView.loadError();
            }
        } else {
            plRootView.loadError();
        }
    }


}
