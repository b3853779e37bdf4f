/*
 * Shows a course slide file inside a MyTbsReaderView, downloading it first when it is not already
 * on disk. slideInfo holds the file URL, and loadPdfFileOK maps it to a local path under the
 * DTMedNet folder of external storage. An existing file opens at once; otherwise an Aria download
 * starts, and its completion, routed back through the listener proxy, opens the file.
 * downloadingPath blocks a second download of the same path, and isLoadOk records whether a file
 * is shown, so becoming visible reloads only when needed. A separate route renders a remote PDF
 * through RemotePDFViewPager.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.hyphenate.easeim.widget.MyTbsReaderView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.eventbus.EventPdfLoad;
import com.velvivo.dtmednet.mvp.view.activity.common.DownloadFileActivity;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.ResUtil;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.TbsReaderView;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailSlideFragment extends BaseFragment  implements DownloadFile.Listener {
    @BindView(R.id.remote_pdf_root)
    public RelativeLayout remote_pdf_root;
    @BindView(R.id.pdfViewPager)
    public PDFViewPager pdfViewPager;
    @BindView(R.id.pl_rootView)
    public PageLoadLayout pageLoadLayout;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private String officeUrl = "";
    /**
     * URL of the slide file; if it is null or empty, loadPdfFileOK shows the error state instead
     * of loading.
     */
    String slideInfo;
    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_slide;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        isInitView = true;
        // Both registrations here are undone in onDestroy; the Aria one must happen before
        // downFile creates a task for its callbacks to reach this fragment.
        Aria.download(this).register();
        EventBus.getDefault().register(this);
        KLog.d("sldksld initView");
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

    /**
     * getDataSource and setNowSource behave the same: they store the URL and reload immediately.
     */
    public void getDataSource(String videoInfo) {
        slideInfo = videoInfo;
        loadPdfFileOK();
    }
    public  void setNowSource(String slideInfo1){
        KLog.d("sldksld setNowSource");
        slideInfo = slideInfo1;
        loadPdfFileOK();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On becoming visible, reloads only if no file is shown yet or a stop event has reset
        // isLoadOk; the context and activity checks skip calls made before the fragment is
        // attached.
        if (isVisibleToUser && getContext() != null && getActivity() != null) {
            KLog.d("setUserView。。。。。可见" + isLoadOk);
            if(!isLoadOk){
                loadPdfFileOK();
            }
        } else {
            KLog.d("setUserView。。。。。不可见");
        }
    }
    boolean isInitView = false;
    private void loadPdfFileOK(){
        // Stops any running reader before the next file is loaded.
        if(mTbsReaderView != null){
            mTbsReaderView.onStop();
        }
        if(TextUtils.isEmpty(slideInfo)){
            pageLoadLayout.loadError();
            KLog.d("sldksld loadError");
        }else{
            KLog.d("sldksld downFile");
            downFile();
        }
    }
    MyTbsReaderView mTbsReaderView;

    // 如果本地有这个文件直接打开
    String pathFinName = "";
    /**
     * Set once a file is opened from disk or a download completes, and reset only by a stop
     * EventPdfLoad while a reader exists.
     */
    private boolean isLoadOk = false;
    String fileDre = "";
    /**
     * Full path of the download in progress, or null; cleared by stop, cancel, fail or complete
     * for that same path.
     */
    private String downloadingPath = null;
    private void downFile(){
        // The file name is everything after the last '/', so "a/b/deck.pptx" gives "deck.pptx",
        // and a URL with no '/' gives the whole string because lastIndexOf returns -1.
        int index = slideInfo.lastIndexOf("/");
        pathFinName = slideInfo.substring(index+1);
        fileDre = Environment.getExternalStorageDirectory().getPath()+"/DTMedNet";
        File file = new File(fileDre);
        // mkdir creates only this last folder, so the external storage root must already exist.
        if(!file.exists()){
            file.mkdir();
        }
        fileDre = fileDre+ File.separator + pathFinName;
        // If this path is already downloading, returns without showing the wait state again or
        // creating a second task.
        if(fileDre.equals(downloadingPath)){
            return;
        }
        boolean isExit = DownloadFileActivity.fileIsExists(fileDre);
        if(isExit){
            isLoadOk = true;
            initWebView(fileDre);
        }else{
            // The wait state stays until taskComplete calls loadOver or taskFail calls loadError.
            pageLoadLayout.loadWait(null,"下载课件中");
            String saveDir = fileDre;
            downloadingPath = saveDir;
            Aria.download(this).load(slideInfo)     //读取下载地址
                    .ignoreFilePathOccupy()
                    .setFilePath(saveDir) //设置文件保存的完整路径
                    .create();
        }

    }

    void taskResume(DownloadTask task) {
        Log.d(TAG, "resume");
    }

    void taskStop(DownloadTask task) {
        Log.d(TAG, "stop");
        // Clears the guard only when this task is the one in progress, so stopping an older task
        // does not allow a duplicate of the current one.
        if(TextUtils.equals(task.getFilePath(), downloadingPath)){
            downloadingPath = null;
        }
    }

    void taskCancel(DownloadTask task) {
        Log.d(TAG, "cancel");
        if(TextUtils.equals(task.getFilePath(), downloadingPath)){
            downloadingPath = null;
        }
    }

    void taskFail(DownloadTask task) {
        Log.d(TAG, "fail");
        if(TextUtils.equals(task.getFilePath(), downloadingPath)){
            downloadingPath = null;
        }
        // The error state is shown for any failed task, even one whose path no longer matches
        // downloadingPath.
        pageLoadLayout.loadError();
    }

    /**
     * Opens the file of any completed task, clearing the guard only when the paths match.
     */
    void taskComplete(DownloadTask task) {
        // 在这里处理任务完成的状态
        isLoadOk = true;
        pageLoadLayout.loadOver();
        String path = task.getFilePath();
        if(TextUtils.equals(path, downloadingPath)){
            downloadingPath = null;
        }
        initWebView(path);
        KLog.d("downSSS  taskComplete" + path);
    }
    /**
     * Replaces whatever is in remote_pdf_root with a fresh full-size reader before opening the
     * path in it.
     */
    private void initWebView(String path){
        KLog.d("downSSS  initWebView  " + path);

        remote_pdf_root.removeAllViews();
        mTbsReaderView = new MyTbsReaderView(getActivity(), new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        remote_pdf_root.addView(mTbsReaderView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TbsOpenFile(path);
    }

    private void TbsOpenFile(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // The type is taken from the URL in slideInfo, not from the local path; when preOpen
        // returns false for that type, nothing is opened.
        String fileType = DTFileUtils.getFileType(slideInfo);

        boolean reVal = mTbsReaderView.preOpen(fileType, false);
        if (reVal) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Alternate route: when slideInfo is set, RemotePDFViewPager fetches the URL and reports back
     * through onSuccess, onFailure and onProgressUpdate.
     */
    public void loadPdfFile() {

        if (null != slideInfo) {
            officeUrl = slideInfo;
            setDownloadListener(officeUrl);
        }
    }

    private void setDownloadListener(String url) {
        // Skipped when the fragment is detached, because the pager is built with the Activity as
        // its context.
        if (getActivity() != null) {
            remotePDFViewPager = new RemotePDFViewPager(getActivity(), url, this);
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        if (getActivity() != null) {
            // The adapter is built from the file name extracted from the URL, not from
            // destinationPath.
            adapter = new PDFPagerAdapter(getActivity(), FileUtil.extractFileNameFromURL(url));
            remotePDFViewPager.setAdapter(adapter);
            updateLayout();
        }
    }

    private void updateLayout() {
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the slide area is hidden and a load-failure message is shown.
        remote_pdf_root.setVisibility(View.GONE);
        showMessage(ResUtil.getString(getActivity(), R.string.load_fail));
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onStop() {
        super.onStop();
        KLog.d("sldksld onStop");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postPdfEvent(EventPdfLoad isCurrentPage) {
        // A stop event halts the reader and clears isLoadOk so the next visible hint reloads the
        // file; with no reader, isLoadOk keeps its value.
        if(null != isCurrentPage && isCurrentPage.isStop()){
            if(mTbsReaderView != null){
                mTbsReaderView.onStop();
                isLoadOk = false;
            }
            KLog.d("dsdddd "+isLoadOk);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the PDF adapter, unregisters from EventBus and stops the reader, then stops every
        // Aria task before unregistering from Aria.
        super.onDestroy();
        KLog.d("sldksld onDestroy");
        if(null != adapter){
            adapter.close();
        }
        // 注销事件总线
        EventBus.getDefault().unregister(this);
        if(mTbsReaderView != null){
            mTbsReaderView.onStop();
        }
        Aria.download(this).stopAllTask();
        Aria. download(this).unRegister();
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.d("sldksld onResume");
    }
}
