/*
 * A course-detail page that has a PageLoadLayout and can receive PDF download callbacks. Each time
 * it resumes, it puts the page load layout into its error state. When a download succeeds, it
 * builds a PDFPagerAdapter from the file name in the URL, and onDestroy closes that adapter.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.utils.PageLoadLayout;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class CourseDetailTestFragment extends BaseFragment implements DownloadFile.Listener {


    @BindView(R.id.pl_rootView)
    PageLoadLayout pageLoadLayout;




    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_test;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
// Records that the views have been set up.
isInitView=true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initTheme(int themeColors) {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    boolean isInitView;


    /**
     * The slide info argument is accepted but does not change any state here.
     */
    public void getDataSource(CourseAgendaBean.SlideInfo slideInfo) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getContext() != null) {
            if (getActivity() != null) {
            }
        }

    }

    private String officeUrl = "";

    @Override
    public void onSuccess(String url, String destinationPath) {


        // The adapter is built only while the fragment is attached to an activity, because the
        // activity is its context.
        if (getActivity()!=null){
            adapter=new PDFPagerAdapter(getActivity(), FileUtil.extractFileNameFromURL(url));
        }

    }
    private PDFPagerAdapter adapter;

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check matters because onSuccess may never have run, which leaves adapter null.
        if (adapter!=null){
            adapter.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, after super.onResume, so pageLoadLayout must already be bound
        // by then.
        pageLoadLayout.loadError();
    }
}
