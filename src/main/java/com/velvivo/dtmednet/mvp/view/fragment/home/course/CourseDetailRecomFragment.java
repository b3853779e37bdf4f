/*
 * Shows two recommendation lists for a course detail page, one of courses and one of cases,
 * switched by two tab labels that share one PageLoadLayout for the loaded or error state. A host
 * passes data in through getDataSource and getCaseDataSource. The course list and the page state
 * refresh at once, but stored case data reaches its adapter only on the next getDataSource call.
 * The tab handlers toggle which RecyclerView is visible and recompute the page state from the
 * chosen list. Tapping a course opens a detail or live screen and posts a pause event on EventBus.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeCaseBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.eventbus.EventVideoPay;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailRecomCaseAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailRecomCourseAdapter;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.ResUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailRecomFragment extends BaseFragment implements CourseDetailContract.View {
    private CourseDetailContract.Presenter mPresenter;
    @BindView(R.id.course_detail_recom_course_tv)
    public TextView courseTv;
    @BindView(R.id.course_detail_recom_case_tv)
    public TextView caseTv;
    @BindView(R.id.course_detail_recom_course_rv)
    public RecyclerView courseRv;
    @BindView(R.id.course_detail_recom_case_rv)
    public RecyclerView caseRv;

    private CourseDetailRecomCourseAdapter courseAdapter;
    private CourseDetailRecomCaseAdapter caseAdapter;
    private HomeCourseBean homeCourseBean = null;
    @BindView(R.id.pl_rootView)
    PageLoadLayout pageLoadLayout;

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_recom;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Styles the course tab as selected and the case tab as unselected, using the same
        // drawables the course tab click handler sets.
        courseTv.setBackground(ResUtil.getDrawable(R.drawable.shape_ban_circle_course_left));
        caseTv.setBackground(ResUtil.getDrawable(R.drawable.shape_ban_circle_course_right_nomal));
        courseAdapter = new CourseDetailRecomCourseAdapter(new ArrayList<>(),getActivity());
        // Lets a header and the empty view show together; load more is off because each list is
        // replaced whole through replaceData rather than paged.
        courseAdapter.setHeaderAndEmpty(true);
        courseAdapter.setEnableLoadMore(false);
        courseRv.setAdapter(courseAdapter);
        courseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        caseAdapter = new CourseDetailRecomCaseAdapter(new ArrayList<>(),getActivity());
        caseAdapter.setHeaderAndEmpty(true);
        caseAdapter.setEnableLoadMore(false);
        caseRv.setAdapter(caseAdapter);
        caseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initViewListener() {
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data so the click acts on what is shown; the size
                // check keeps an empty list from being indexed.
                List<HomeCourseBean> list = adapter.getData();
                if(list.size() > 0){
                    // A purchased course of type 3 opens CourseLiveActivity, and every other
                    // course opens CourseDetailNewActivity; the id goes as a String extra
                    // "courseId", so id 42 becomes "42".
                    if( list.get(position).getPurchased()){
                        if(list.get(position).getType() == 3){
                            startActivity(new Intent(getActivity(), CourseLiveActivity.class).putExtra("courseId",""+ list.get(position).getId()));
                        }else{
                            startActivity(new Intent(getActivity(), CourseDetailNewActivity.class).putExtra("courseId",""+ list.get(position).getId()));
                        }
                    }else{
                        startActivity(new Intent(getActivity(), CourseDetailNewActivity.class).putExtra("courseId",""+ list.get(position).getId()));
                    }
                }
                // Posted on every tap, even when the list was empty, carrying a pause flag to
                // subscribers of EventVideoPay.
                EventVideoPay bean = new EventVideoPay();
                bean.setPause(true);
                EventBus.getDefault().post(bean);
            }
        });
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    @Override
    protected void process(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new CourseDetailPresenter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Last course list handed in; null means none received yet, and both initDataMy and the course
     * tab handler treat null and empty alike as the error state.
     */
    List<HomeCourseBean> beans;
    /**
     * Pushes beans into the course adapter and sets the page state: null or empty gives loadError,
     * while three items give loadOver. The state follows the course list even when the case tab is
     * visible. Stored case data, if any, replaces the case adapter's items as well.
     */
    private void initDataMy() {

        if (null != beans) {
            // Logs each course as JSON, one line per item.
            for (int i = 0;i < beans.size();i++){
                KLog.d("dddd" + new Gson().toJson(beans.get(i)));
            }
            courseAdapter.replaceData(beans);

            if(beans.size() == 0){
                pageLoadLayout.loadError();
            }else{
                pageLoadLayout.loadOver();
            }
        }else{
            pageLoadLayout.loadError();
        }
        if(null != beansCase){
            caseAdapter.replaceData(beansCase);
        }
    }

    /**
     * Entry point for course data: stores the list and refreshes at once, so it must run after
     * initView has created the adapters and bound pageLoadLayout.
     */
    public void getDataSource(List<HomeCourseBean> beans) {
        this.beans = beans;
        initDataMy();
    }

    /**
     * Set only by getCaseDataSource and null until then; the case tab shows the error state while
     * it is null or empty.
     */
    List<HomeCaseBean> beansCase = null;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser && getContext() != null) {
            getActivity();
        }
    }

    /**
     * listCase must not be null, since its size is read in the loop; the list is only stored and
     * logged here, and the case adapter picks it up on the next getDataSource call.
     */
    public void getCaseDataSource(List<HomeCaseBean> listCase) {
        beansCase = listCase;
        for (int i = 0; i < listCase.size(); i++) {
            KLog.json("caseData", new Gson().toJson(listCase.get(i)));
        }
    }

    /**
     * Selects the course tab: swaps tab backgrounds and text colours, shows courseRv, hides
     * caseRv, and sets the page to error when beans is null or empty, otherwise to loaded.
     */
    @OnClick(R.id.course_detail_recom_course_tv)
    public void course_detail_recom_course_tv(View view) {
        courseTv.setBackground(ResUtil.getDrawable(R.drawable.shape_ban_circle_course_left));
        caseTv.setBackground(ResUtil.getDrawable(R.drawable.shape_ban_circle_course_right_nomal));
        courseTv.setTextColor(Color.parseColor("#ffffff"));
        caseTv.setTextColor(Color.parseColor("#333333"));
        courseRv.setVisibility(View.VISIBLE);
        caseRv.setVisibility(View.GONE);
        if(null == beans){
            pageLoadLayout.loadError();
        }else if(null != beans && beans.size() == 0){
            pageLoadLayout.loadError();
        }else{
            pageLoadLayout.loadOver();
        }
    }

    /**
     * Mirror of the course tab handler, driven by beansCase instead of beans.
     */
    @OnClick(R.id.course_detail_recom_case_tv)
    public void course_detail_recom_case_tv(View view) {
        courseTv.setBackground(ResUtil.getDrawable(R.drawable.shape_ban_circle_course_left_nomal));
        caseTv.setBackground(ResUtil.getDrawable(R.drawable.shape_ban_circle_course_right));
        courseTv.setTextColor(Color.parseColor("#333333"));
        caseTv.setTextColor(Color.parseColor("#ffffff"));
        courseRv.setVisibility(View.GONE);
        caseRv.setVisibility(View.VISIBLE);
        if(null == beansCase){
            pageLoadLayout.loadError();
        }else if(null != beansCase && beansCase.size() == 0){
            pageLoadLayout.loadError();
        }else{
            pageLoadLayout.loadOver();
        }
    }

    @Override
    public void requestError(String message) {

    }

    @Override
    public void getCourseDetailSuccess(HomeCourseBean course) {

    }

    @Override
    public void getCoursePurchasedSuccess(CoursePurchasedListBean coursePurchasedListBean) {

    }

    @Override
    public void getCoursePromotionalSuccess(CoursePromotionalBean data) {

    }

    @Override
    public void getCoursePriceSuccess(CoursePriceBean data) {

    }

    @Override
    public void getCoursePurchasedStatusSuccess(Boolean coursePurchasedStatus) {

    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> courseAgendaList) {

    }

    @Override
    public void getCourseRecommendSuccess(CourseListBean courseListBean) {

    }

    @Override
    public void getCaseRecommendSuccess(CaseListBean caseListBean) {

    }

    @Override
    public void getCourseBuySuccess(Object object) {

    }

    @Override
    public void getSubscriptionSuccess(Boolean isSubscription) {

    }

    @Override
    public void getCollectSuccess(Boolean isCollect, HomeCourseBean courseBean, int position) {

    }

    @Override
    public void getLikeSuccess(Boolean isLike, HomeCourseBean courseBean, int position) {

    }

    @Override
    public void getSharePostSuccess(String shareUrl) {

    }

    @Override
    public void getCourseChapterSuccess(List<CourseAgendaBean> list) {

    }
}
