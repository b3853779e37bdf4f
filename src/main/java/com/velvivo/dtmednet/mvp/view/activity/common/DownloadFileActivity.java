/*
 * Shows one course attachment that arrives in the intent as a DownloadFileBean. initView registers
 * the activity with Aria and takes the file name from the last segment of the bean's path. viewPDF
 * then either opens a saved copy under external storage in a TbsReaderView, or shows a progress
 * dialog and starts an Aria download. Aria callbacks reach this class through its listener proxy:
 * running moves the progress bar, taskComplete sets isLoadOk and opens the file, and taskFail
 * dismisses the dialog. onDestroy stops all tasks and deletes the target file while isLoadOk is
 * false, so a partial download is not left behind.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.DownloadFileBean;
import com.velvivo.dtmednet.helper.LogHelper;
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

public class DownloadFileActivity extends BaseActivity{

    @BindView(R.id.title_back_iv)
    public ImageView titleBackIv;
    @BindView(R.id.select_file_ll)
    public LinearLayout selectFileLl;
    @BindView(R.id.active_region_web)
    public WebView activeRegionWeb;
    @BindView(R.id.download_file_name_tv)
    public TextView downloadFileNameTv;
    @BindView(R.id.file_download_iv)
    public ImageView downloadIv;
    @BindView(R.id.remote_pdf_root)
    public RelativeLayout remote_pdf_root;
    /**
     * viewPDF sets this to the path of the last course_support entry whose path contains
     * pathFinName.
     */
    private String filePath = "";
    private DownloadFileBean courseAdditionalBean = null;
    TbsReaderView mTbsReaderView;
     /**
      * This becomes true once the file at fileDre is known to be complete, either because viewPDF
      * found it or because taskComplete reported it. onDestroy deletes fileDre only while this is
      * false.
      */
     boolean isLoadOk=false;
    String pathFinName = "";
    /**
     * The download target, built in viewPDF. It stays empty until viewPDF runs.
     */
    String fileDre="";

    private PDFViewPager localPDFViewPager;
    @Override
    protected void initData() {

    }
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_download_file;
    }
    @Override
    protected void initTheme(int theme) {

    }
    @Override
    protected void initView() {

        isRootView = false;
        String message = "";
        setTitle("");
        setRight("");
        // Registration must come before the download that viewPDF starts, so that the task's
        // callbacks reach this activity. onDestroy unregisters.
        Aria.download(this).register();

        // Without this extra the bean stays null, and nothing is loaded or downloaded.
        courseAdditionalBean = (DownloadFileBean) getIntent().getSerializableExtra("AdditionalBean");
        if (courseAdditionalBean != null) {
            setTitle(courseAdditionalBean.getName());
            int slashIndex = courseAdditionalBean.getPath().lastIndexOf("/");
            // Keeps the text after the final slash, e.g. a/b/c.pdf gives c.pdf. With no slash,
            // lastIndexOf returns -1 and the whole path is kept.
            pathFinName = courseAdditionalBean.getPath().substring(slashIndex + 1);

            viewPDF();
            DTFileUtils.getFileType(courseAdditionalBean.getPath());
            downloadFileNameTv.setText(courseAdditionalBean.getName() != null ? courseAdditionalBean.getName() : message);
        }
    }

    /**
     * Replaces everything in remote_pdf_root with a new full-size TbsReaderView (-1 is
     * MATCH_PARENT) and opens path in it. The reader callback ignores every action.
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

    private void TbsOpenFile( String path) {

        // The reader gets the local file path and uses the external storage root as its temp
        // directory. The type comes from the bean's remote path, and if preOpen returns false,
        // openFile is never called.
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", path);
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        String type = DTFileUtils.getFileType(courseAdditionalBean.getPath());
        if(mTbsReaderView.preOpen(type, false))
        {
            mTbsReaderView.openFile(localBundle);
        }

    }
    /**
     * Hides the download icon when course_support already holds a file named exactly name + "." +
     * type, e.g. name Intro and type pdf match Intro.pdf. Otherwise the icon is shown.
     */
    private void refreshFileList() {
        boolean haha = false;
        List<String> fileList = searchFile();
        List<String> fileListLocalNames = new ArrayList<>(fileList);
        String fileType = DTFileUtils.getFileType(courseAdditionalBean.getPath());
        for (String fileNames : fileListLocalNames) {
            if (fileNames.equals(courseAdditionalBean.getName() + "." + fileType)) {
                haha = true;
                break;
            }
        }
        if (haha) {
            downloadIv.setVisibility(View.GONE);
        } else {
            downloadIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the names of the entries directly inside the course_support save directory. If
     * listFiles returns null, as it does for a missing directory, the list is empty.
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
     * Swaps the contents of remote_pdf_root for a PDFViewPager over path, at full width and
     * wrap-content height. onDestroy closes the pager's adapter.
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

            // Tasks are stopped first, and then a target that never reached isLoadOk is treated as
            // incomplete and deleted.
            Aria.download(this).stopAllTask();
            if(fileIsExists(fileDre)&& (!isLoadOk)){
                File file = new File(fileDre);
                file.delete();
            }



        // The reader exists only if initWebView ran.
        if (mTbsReaderView != null)
            mTbsReaderView.onStop();
        Aria.download(this).unRegister();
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

    /**
     * Only the task's percent reaches the UI. It is copied into the dialog's progress bar when
     * both the dialog and the bar exist.
     */
    protected void running( DownloadTask task ) {

        String keyPath = task.getKey();
        keyPath.equals(courseAdditionalBean.getPath());

        int p = task.getPercent();
        String speed = task.getConvertSpeed();
        long speed2 = task.getSpeed();
        LogHelper.i("---"+"");
        if(numberProgressBarDialog!=null){
            if(numberProgressBarDialog.uploading_npb !=null)
                numberProgressBarDialog.uploading_npb.setProgress(p);
        }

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

    /**
     * isLoadOk stays false here, so onDestroy later deletes the partial file at fileDre.
     */
    void taskFail( DownloadTask task ) {
        Log.d(TAG, "fail");
        showMessage("Download Fail");
        numberProgressBarDialog.dismiss();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets isLoadOk so that onDestroy keeps the file, then opens the saved file from the task's
     * own path in a new reader view.
     */
    void taskComplete( DownloadTask task ) {
        isLoadOk=true;
        numberProgressBarDialog.dismiss();
        String path = task.getFilePath();
        initWebView(path);
        KLog.d("downSSS  taskComplete" + path);
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Created only in viewPDF, and only when a download is started.
     */
    private NumberProgressBarDialog numberProgressBarDialog;

    private void viewPDF() {
        DTFileUtils.getFileType(courseAdditionalBean.getPath());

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

        // The target is the external root + /DTMedNet/ + pathFinName, e.g. root /sdcard and name
        // c.pdf give /sdcard/DTMedNet/c.pdf. mkdir creates only the last folder level.
        fileDre= Environment.getExternalStorageDirectory().getPath()+"/DTMedNet";
        File myFile=new File(fileDre);
        if(!myFile.exists()){
            myFile.mkdir();
        }
        fileDre=fileDre+File.separator+pathFinName;

        KLog.d("down _" + fileDre);

        // An existing file at the target counts as complete and is opened without downloading,
        // unless Aria holds an unfinished task record for this file.
        boolean unfinished = false;
        // A null result counts as having no task record, so an existing file is opened directly.
        List<DownloadEntity> entities = Aria.download(this).getDownloadEntity(courseAdditionalBean.getPath());
        if (entities != null) {
            for (DownloadEntity entity : entities) {
                if (fileDre.equals(entity.getFilePath()) && !entity.isComplete()) {
                    unfinished = true;
                }
            }
        }
        if (fileIsExists(fileDre) && !unfinished) {
            isLoadOk=true;
            initWebView(fileDre);
        }else{
            // ignoreFilePathOccupy keeps Aria from refusing the task when fileDre is already
            // claimed by another task record, so a partial file can be downloaded again.
            numberProgressBarDialog = new NumberProgressBarDialog(DownloadFileActivity.this, R.style.custom_dialog);
            numberProgressBarDialog.show();
            Aria.download(this)
                    .load(courseAdditionalBean.getPath())
                    .ignoreFilePathOccupy()
                    .setFilePath(fileDre)
                    .create();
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
