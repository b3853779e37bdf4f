/*
 * A course support and assessment page that inflates fragment_course_detail_assessment; every
 * BaseFragment hook here is empty, so all of its content comes from the layout.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.os.Bundle;
import android.view.View;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;

/**
 * 课程
 * 配套
 * 评估
 */
public class CourseDetailSupportAsseFragment extends BaseFragment {
    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_assessment;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
