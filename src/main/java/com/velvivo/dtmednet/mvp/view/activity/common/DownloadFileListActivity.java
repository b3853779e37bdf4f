/*
 * Lists a course's supporting files in a RecyclerView. initView registers with Aria, reads the
 * downList extra as a list of AdditionalsBean and hands it to a CourseDetailSupportListAdapter. It
 * shares the viewer and download code of DownloadFileActivity: Aria callbacks arrive through its
 * listener proxy, and taskComplete places a TbsReaderView for the finished file. onDestroy stops
 * all tasks, deletes the target file while isLoadOk is false, and releases the reader, the pager
 * adapter and the progress dialog.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.list.CourseNewBean;
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailSupportListAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.NumberProgressBarDialog;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFileListActivity extends BaseActivity {


    @BindView(R.id.title_back_iv)
    public ImageView titleBackIv;

    @BindView(R.id.select_file_ll)
    public LinearLayout selectFileLl;

    @BindView(R.id.active_region_web)
    public WebView activeRegionWeb;

    @BindView(R.id.course_download_file_rv)
    public RecyclerView courseDownloadFileRv;

    @BindView(R.id.download_file_name_tv)
    public TextView downloadFileNameTv;

    @BindView(R.id.file_download_iv)
    public ImageView downloadIv;

    @BindView(R.id.remote_pdf_root)
    public RelativeLayout remote_pdf_root;

    /**
     * Created empty in initView and filled from the intent list.
     */
    private CourseDetailSupportListAdapter adapter;


    private String filePath = "";
    /**
     * Stays null when the intent has no downList extra, which leaves the list empty.
     */
    List<CourseNewBean.AdditionalsBean> additionalsList = null;

    TbsReaderView mTbsReaderView;
    /**
     * Set once the target is complete. onDestroy deletes fileDre only while this is false.
     */
    boolean isLoadOk=false;
    String pathFinName = "";
    /**
     * Target path built by viewPDF. It stays empty until viewPDF runs.
     */
    String fileDre="";



    private PDFViewPager localPDFViewPager;
    @Override
    protected void initData() {

    }
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_download_file_list;
    }
    @Override
    protected void initTheme(int theme) {

    }
    @Override
    protected void initView() {
        isRootView = false;
        setTitle("支持文件");
        setRight("");
        Aria.download(this).register();
       // The cast checks only that the extra is a List. The element types are not checked at this
       // point.
       additionalsList = (List<CourseNewBean.AdditionalsBean>) getIntent().getSerializableExtra("downList");

         adapter = new CourseDetailSupportListAdapter(new ArrayList<>(),mContext);
         adapter.setHeaderAndEmpty(true);
         adapter.setEnableLoadMore(false);
         courseDownloadFileRv.setAdapter(adapter);
        courseDownloadFileRv.setLayoutManager(new LinearLayoutManager(mContext));

        // replaceData runs only when the extra was present, so otherwise the adapter keeps its
        // empty list.
        if(additionalsList!=null){
            adapter.replaceData(additionalsList);
        }
    }

    private void TbsOpenFile( String path) {

    }
    /**
     * Puts a new full-size TbsReaderView (-1 is MATCH_PARENT) into remote_pdf_root, removing
     * earlier views, then passes path to TbsOpenFile.
     */
    private void initWebView( String path ) {

        remote_pdf_root.removeAllViews();
        mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        remote_pdf_root.addView(mTbsReaderView,new RelativeLayout.LayoutParams(-1, -1));
        TbsOpenFile(path);


    }
    private void refreshFileList() {
        List<String> fileList = searchFile();
        new ArrayList<>(fileList);
    }

    /**
     * Returns the names of the entries directly inside course_support. If listFiles returns null,
     * as it does for a missing directory, the list is empty.
     */
    private List<String> searchFile() {
        List<String> fileNameList = new ArrayList<>();
        File file = new File(DTFileUtils.getSaveDataDir("course_support") + File.separator);
        File[] subFile = file.listFiles();
        if (subFile != null) {
            for (File value : subFile) {
                fileNameList.add(value.getName());
            }
        }
        return fileNameList;
    }
    @Override
    protected void initViewListener() {
        if(titleBackIv!=null)
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Replaces the contents of remote_pdf_root with a PDFViewPager at full width and wrap-content
     * height. onDestroy closes its adapter.
     */
    private void openPdfViewPager( String path) {
        localPDFViewPager = new PDFViewPager(this, path);
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(localPDFViewPager,  -1,  ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    @Override
    protected void process() {


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Tasks are stopped first, and then a target without isLoadOk is treated as incomplete and
        // deleted.
        Aria.download(this).stopAllTask();
        if(fileIsExists(fileDre)&& (!isLoadOk)){
            File file = new File(fileDre);
            file.delete();
        }



        if (mTbsReaderView != null)
            mTbsReaderView.onStop();
        Aria.download(this).unRegister();
        // The adapter is closed only if openPdfViewPager created a pager.
        if(localPDFViewPager!=null){
            BasePDFPagerAdapter adapter1 = (BasePDFPagerAdapter) localPDFViewPager.getAdapter();
            adapter1.close();
        }

        // The dialog is dismissed and dropped so that it does not outlive the activity.
        if(numberProgressBarDialog!=null){
            numberProgressBarDialog.dismiss();
            numberProgressBarDialog=null;
        }

    }

    /*
     *   Download use
     ****************************************************************
     */

    void onWait( DownloadTask task ) {
        Log.d(TAG, "wait ==> " + task.getDownloadEntity().getFileName());
    }

    protected void onPre( DownloadTask task ) {
        Log.d(TAG, "onPre");
    }

    void taskStart( DownloadTask task ) {

        Log.d(TAG, "onStart");
    }

    protected void running( DownloadTask task ) {

    }

    void taskResume( DownloadTask task ) {
        Log.d(TAG, "resume");
    }

    void taskStop( DownloadTask task ) {
        Log.d(TAG, "stop");
    }

    void taskCancel( DownloadTask task ) {
        Log.d(TAG, "cancel");
    }

    void taskFail( DownloadTask task ) {
        Log.d(TAG, "fail");
        // isLoadOk stays false, so onDestroy later deletes the partial target.
        showMessage("Download Fail");
        // Aria tells every registered screen of every task; only viewPDF creates the dialog.
        if (numberProgressBarDialog != null) {
            numberProgressBarDialog.dismiss();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets isLoadOk so that onDestroy keeps the file, then passes the task's saved file path to a
     * new reader view.
     */
    void taskComplete( DownloadTask task ) {
        isLoadOk=true;
        if (numberProgressBarDialog != null) {
            numberProgressBarDialog.dismiss();
        }
        String path = task.getFilePath();
        initWebView(path);
        KLog.d("downSSS  taskComplete" + path);


    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    private NumberProgressBarDialog numberProgressBarDialog;

    /**
     * If a file already exists at external root + /DTMedNet/ + pathFinName, it goes to
     * initWebView. Otherwise the progress dialog is shown.
     */
    private void viewPDF() {
        KLog.d("downSSS  " + pathFinName);

        // When several entries contain pathFinName, the last one listed wins.
        File file = new File(DTFileUtils.getSaveDataDir("course_support") + File.separator);
        File[] subFile = file.listFiles();
        if (subFile != null) {
            DTFileUtils.getSaveDataDir("course_support");
            for (File value : subFile) {
                KLog.d("downSSS  ???" + value.getPath());
                if (value.getPath().contains(pathFinName)) {
                    filePath = value.getPath();
                }
            }
        }

        fileDre= Environment.getExternalStorageDirectory().getPath()+"/DTMedNet";
        File myFile=new File(fileDre);
        // mkdir creates only the last folder level.
        if(!myFile.exists()){
            myFile.mkdir();
        }
        fileDre=fileDre+File.separator+pathFinName;

        KLog.d("down _" + fileDre);

        if (fileIsExists(fileDre)) {
            isLoadOk=true;
            initWebView(fileDre);
        }else{
            numberProgressBarDialog = new NumberProgressBarDialog(DownloadFileListActivity.this, R.style.custom_dialog);
            numberProgressBarDialog.show();
        }

    }
    /**
     * Returns true only if a file or directory exists at strFile. Any exception, including the one
     * a null path causes in the File constructor, gives false.
     */
    public static boolean fileIsExists(String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
}
