/*
 * Shows a course's agenda as a vertical list in a RecyclerView, keeping only entries whose
 * getIsHost() is 0. The host hands the list over through getDataSource, which only stores it. The
 * list reaches the adapter in onResume, so data passed after the fragment has resumed appears only
 * on the next resume. initView must run before onResume, since it creates the adapter that
 * onResume fills. When the hosting activity is a CourseLiveActivity, the three header texts turn
 * white.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailAgendaAdapter;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailAgendaFragment extends BaseFragment {

    /**
     * Held by reference exactly as passed to getDataSource. While it is still null, onResume
     * leaves the adapter alone.
     */
    List<CourseAgendaBean> courseAgendaBeanList;
    private CourseDetailAgendaAdapter agendaAdapter;

    /**
     * These four views are set by the generated binding from the inflated layout and set back to
     * null on unbind.
     */
    @BindView(R.id.course_duration_tv)
    public TextView courseDurationTv;
    @BindView(R.id.course_theme_tv)
    public TextView courseThemeTv;
    @BindView(R.id.course_speaker_tv)
    public TextView courseSpeakerTv;
    @BindView(R.id.course_detail_agenda_rv)
    public RecyclerView courseDetailAgendaRv;

    @Override
    protected void initViewListener() {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_agenda;
    }

    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        //判断是直播页面进来的还是其他页面进来的
        if (getActivity() instanceof CourseLiveActivity) {
            courseDurationTv.setTextColor(ResUtil.getColor(R.color.white));
            courseThemeTv.setTextColor(ResUtil.getColor(R.color.white));
            courseSpeakerTv.setTextColor(ResUtil.getColor(R.color.white));
        }
        // The adapter starts empty so the list can be attached before any data exists; onResume
        // swaps the rows in with replaceData.
        agendaAdapter = new CourseDetailAgendaAdapter(new ArrayList<>(), getActivity());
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

    public void getDataSource(List<CourseAgendaBean> courseAgendaBeanList) {
        this.courseAgendaBeanList = courseAgendaBeanList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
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
        // A null or empty list keeps whatever rows the adapter already shows. Otherwise only
        // entries with getIsHost() == 0 are kept, in their original order: isHost values 0, 1, 0
        // give two rows, the first and the third.
        if (courseAgendaBeanList != null && courseAgendaBeanList.size() > 0) {
            List<CourseAgendaBean> courseAgendaBeanList1 = new ArrayList<>();
            for (int i = 0; i < courseAgendaBeanList.size(); i++) {
                if (courseAgendaBeanList.get(i).getIsHost() == 0) {
                    courseAgendaBeanList1.add(courseAgendaBeanList.get(i));
                }

            }
            agendaAdapter.replaceData(courseAgendaBeanList1);

        }

    }


}
