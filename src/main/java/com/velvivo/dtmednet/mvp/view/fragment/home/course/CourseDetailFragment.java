/*
 * Shows the descriptive part of a course: a description, comma-separated specialty, sub-specialty
 * and co-provider lists, and an optional badge image that opens in an image browser when tapped.
 * All content arrives through getDataSource, which stores the HomeCourseBean and renders it at
 * once via initDataMy, so the views must be bound first. The class implements
 * CourseDetailContract.View, but every callback of that contract is empty here. The BaseFragment
 * hooks do nothing either, so this fragment loads no data on its own.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailFragment extends BaseFragment implements CourseDetailContract.View {
    private HomeCourseBean homeCourseBean = null;
    @BindView(R.id.course_detail_content_tv)
    TextView course_detail_content_tv;// Details About
    @BindView(R.id.course_detail_specialty_tv)
    TextView course_detail_specialty_tv;// 专业名称
    @BindView(R.id.course_detail_subspecialty_tv)
    TextView course_detail_subspecialty_tv;// 亚专业名称
    @BindView(R.id.course_detail_owner_tv)
    TextView course_detail_owner_tv;// 提供机构介绍
    @BindView(R.id.course_detail_des)
    TextView course_detail_des;
    /**
     * The last bean passed to getDataSource; initDataMy reads only this field.
     */
    HomeCourseBean beans;
    @BindView(R.id.profile_upload_head_iv)
    ImageView profile_upload_head_iv;

    /**
     * Calling this again renders over the old texts. Rows hidden by an earlier call stay GONE,
     * since nothing here makes them visible again.
     */
    public void getDataSource(HomeCourseBean beans) {
        this.beans = beans;
        initDataMy();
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
        // A null bean leaves every view unchanged. The description is added by plain string
        // concatenation, so a null description shows as the text null after the label.
        if (beans != null) {
            course_detail_content_tv.setText(ResUtil.getString(getActivity(), R.string.Details_about) + "：");
            course_detail_des.setText(ResUtil.getString(getActivity(), R.string.miao_shu) + "：" + beans.getDescription());
            // The specialty string is split on commas and rejoined with a comma plus two spaces
            // between parts, so "A,B,C" becomes "A,  B,  C". A single value passes through
            // unchanged, and a null value hides the row instead.
            if (beans.getSpecialty() != null) {
                StringBuffer speciatltyBuffer = new StringBuffer();
                String[] booleanList = beans.getSpecialty().split(",");
                for (int i = 0; i < booleanList.length; i++) {
                    if (i != booleanList.length - 1) {
                        speciatltyBuffer.append(booleanList[i]);
                        speciatltyBuffer.append(",");
                        speciatltyBuffer.append("  ");
                    } else {
                        speciatltyBuffer.append(booleanList[i]);
                    }
                }
                course_detail_specialty_tv.setText(ResUtil.getString(getActivity(), R.string.Specialty_text) + "：" + speciatltyBuffer);
            } else {
                course_detail_specialty_tv.setVisibility(View.GONE);
            }
            // Sub-specialty uses the same split-and-rejoin rule as the specialty row.
            if (beans.getSubSpecialty() != null) {
                StringBuffer speciatltyBuffer = new StringBuffer();
                String[] booleanList = beans.getSubSpecialty().split(",");
                for (int i = 0; i < booleanList.length; i++) {
                    if (i != booleanList.length - 1) {
                        speciatltyBuffer.append(booleanList[i]);
                        speciatltyBuffer.append(",");
                        speciatltyBuffer.append("  ");
                    } else {
                        speciatltyBuffer.append(booleanList[i]);
                    }
                }
                course_detail_subspecialty_tv.setText(ResUtil.getString(getActivity(), R.string.Sub_Specialty_text) + "：" + speciatltyBuffer);
            } else {
                course_detail_subspecialty_tv.setVisibility(View.GONE);
            }
            // Co-providers follow the same rule, with R.string.Provide_agency as the label.
            if (beans.getCoProvider() != null) {
                StringBuffer CoProvider = new StringBuffer();
                String[] booleanList = beans.getCoProvider().split(",");
                for (int i = 0; i < booleanList.length; i++) {
                    if (i != booleanList.length - 1) {
                        CoProvider.append(booleanList[i]);
                        CoProvider.append(",");
                        CoProvider.append("  ");
                    } else {
                        CoProvider.append(booleanList[i]);
                    }
                }
                course_detail_owner_tv.setText(ResUtil.getString(getActivity(), R.string.Provide_agency) + "：" + CoProvider);
            } else {
                course_detail_owner_tv.setVisibility(View.GONE);
            }
            // The badge is loaded only for a non-empty URL. The tap handler opens the image
            // browser on a one-element list, starting at index 0. Without a badge, the ImageView
            // keeps its layout content and gets no click listener.
            if (!TextUtils.isEmpty(beans.getPickBadge())) {
                ImageLoader.loadImageByUrl(getActivity(), profile_upload_head_iv, beans.getPickBadge());
                ArrayList<String> imgList = new ArrayList<>();

                imgList.add(beans.getPickBadge());
                if (imgList.size() > 0) {
                    profile_upload_head_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageLoader.imageBrowserOptions(getActivity(), profile_upload_head_iv, imgList, 0);
                        }
                    });

                }

            }


        }

    }


    @Override
    protected void initViewListener() {

    }

    /**
     * The ids in this layout must match every id that the generated binding requires.
     */
    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail;
    }

    /**
     * Nothing is set up here; the views stay untouched until getDataSource runs.
     */
    @Override
    protected void initView(View contentView, Bundle bundle) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void process(Bundle bundle) {

    }

    @Override
    protected void initTheme(int theme) {

    }

    /**
     * These contract callbacks are empty, so any result delivered through them changes nothing on
     * screen.
     */
    @Override
    public void requestError(String message) {

    }

    @Override
    public void getCourseDetailSuccess(HomeCourseBean bean) {

    }

    @Override
    public void getLikeSuccess(Boolean isLike, HomeCourseBean bean, int position) {

    }

    @Override
    public void getCollectSuccess(Boolean isCollect, HomeCourseBean bean, int position) {

    }

    @Override
    public void getSubscriptionSuccess(Boolean isSubscribed) {

    }

    @Override
    public void getCoursePriceSuccess(CoursePriceBean bean) {

    }

    @Override
    public void getCoursePurchasedSuccess(CoursePurchasedListBean bean) {

    }

    @Override
    public void getCoursePurchasedStatusSuccess(Boolean isPurchased) {

    }

    @Override
    public void getCoursePromotionalSuccess(CoursePromotionalBean bean) {

    }

    @Override
    public void getCourseBuySuccess(Object result) {

    }

    @Override
    public void getCourseRecommendSuccess(CourseListBean bean) {

    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> agendaList) {

    }

    @Override
    public void getCourseChapterSuccess(List<CourseAgendaBean> chapterList) {

    }

    @Override
    public void getCaseRecommendSuccess(CaseListBean bean) {

    }

    @Override
    public void getSharePostSuccess(String result) {

    }
}
