/*
 * Shows one course attachment. The attachment comes from the "AdditionalBean" intent extra. The
 * file name is the last segment of its URL. A copy under the DTMedNet folder of external storage
 * is opened directly; otherwise Aria downloads the file there while a progress dialog shows. The
 * finished file opens in a TbsReaderView placed inside remote_pdf_root. Aria events reach the
 * annotated handlers between register in initView and unRegister in onDestroy. The fields fileDre
 * and isLoadOk link viewPDF, taskComplete and onDestroy, so a file whose download never completed
 * is deleted when the screen closes.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.list.CourseNewBean;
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

public class DownloadFileListTwoActivity extends BaseActivity {
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_download_file;
    }

    @BindView(R.id.title_back_iv)
    public ImageView titleBackIv;
    @BindView(R.id.select_file_ll)
    public LinearLayout selectFileLl;
    @BindView(R.id.active_region_web)
    public WebView activeRegionWeb;

    private String filePath = "";
    private CourseNewBean.AdditionalsBean courseAdditionalBean = null;
    @BindView(R.id.download_file_name_tv)
    public TextView downloadFileNameTv;
    @BindView(R.id.file_download_iv)
    public ImageView downloadIv;
    @BindView(R.id.remote_pdf_root)
    public RelativeLayout remote_pdf_root;
    private PDFViewPager localPDFViewPager;
    TbsReaderView mTbsReaderView;
    private NumberProgressBarDialog numberProgressBarDialog;
    @Override
    protected void initView() {
        isRootView = false;
        setTitle("文件");
        setRight("");

        // Registering must come before viewPDF, which may start a download whose callbacks this
        // activity has to receive.
        Aria.download(this).register();

        // Without the extra nothing else happens, and the page keeps the default title "文件".
        courseAdditionalBean = (CourseNewBean.AdditionalsBean) getIntent().getSerializableExtra("AdditionalBean");
        if (courseAdditionalBean != null) {
            if (!TextUtils.isEmpty(courseAdditionalBean.getName())) {
                setTitle(courseAdditionalBean.getName());
            }

            // An empty URL stops here, before any path is derived or download started.
            if (TextUtils.isEmpty(courseAdditionalBean.getUrl())){
                return;
            }
            // For "a/b/notes.pdf" the last slash is at index 3, giving "notes.pdf"; a URL with no
            // slash gives -1 + 1 = 0, so the whole URL becomes the name.
            int lastSlashIndex = courseAdditionalBean.getUrl().lastIndexOf("/");
            pathFinName= courseAdditionalBean.getUrl().substring(lastSlashIndex+1);

            viewPDF();


            String fileType = DTFileUtils.getFileType(courseAdditionalBean.getUrl());


            downloadFileNameTv.setText(courseAdditionalBean.getName() != null ? courseAdditionalBean.getName():"");


        }
    }


    /**
     * Replaces whatever remote_pdf_root shows with a new TbsReaderView filling it, then opens
     * strPath in it. The reader callback ignores all actions.
     */
    private void initWebView( String strPath) {
        // Removing earlier children keeps repeated calls from stacking readers on top of each
        // other.
        remote_pdf_root.removeAllViews();

                mTbsReaderView = new TbsReaderView(this,new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });

        remote_pdf_root.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        TbsOpenFile(strPath);


    }


    /**
     * The type passed to preOpen comes from the bean's URL, not from filePath. When preOpen
     * returns false, openFile is skipped and the reader stays empty.
     */
    private void TbsOpenFile(String filePath) {

        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        String fileType = DTFileUtils.getFileType(courseAdditionalBean.getUrl());
        boolean result = mTbsReaderView.preOpen(fileType, false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }

    }

    /**
     * Hides the download icon when the course_support folder holds an entry named "<name>.<type>".
     * For example, name "Guide" with type "pdf" matches "Guide.pdf". Otherwise the icon is shown.
     */
    private void refreshFileList() {
        List<String> countryFileList = searchFile();
        List<String> countryListNew = new ArrayList<>(countryFileList);

        boolean isIs = false;

        String fileType = DTFileUtils.getFileType(courseAdditionalBean.getUrl());
        for (String item : countryListNew){
            if (item.equals(courseAdditionalBean.getName() + "." + fileType)){
                isIs = true;
            }
        }

        if (isIs){
            downloadIv.setVisibility(View.GONE);
        } else {
            downloadIv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the names of all entries in the course_support folder. The list is empty when
     * listFiles returns null, as for a missing or unreadable folder.
     */
    private List<String> searchFile() {
        List<String> fileNames = new ArrayList<>();
        File dir = new File(DTFileUtils.getSaveDataDir("course_support") + File.separator);
        if (dir != null) {
            File[] list = dir.listFiles();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    File file = list[i];
                    fileNames.add(file.getName());
                }
            }
        }


        return fileNames;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Replaces the container's children with a PDFViewPager for path, at full width and
     * wrap-content height.
     */
    private void openPdfViewPager(String path) {
        localPDFViewPager = new PDFViewPager(this, path);
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(localPDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initTheme(int themeID) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tasks are stopped first so the partial file is no longer being written when it is
        // deleted below.
        Aria.download(this).stopAllTask();
        // drop a download that did not finish
        if (fileIsExists(fileDre)){
            // isLoadOk is true only after taskComplete or when viewPDF accepted an existing file,
            // so only unfinished downloads are removed.
            if (!isLoadOk){
                File fileOut = new File(fileDre);
                fileOut.delete();
            }
        }
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        // Unregistering ends delivery of Aria callbacks to this activity, matching the register in
        // initView.
        Aria.download(this).unRegister();
        if (localPDFViewPager != null) {
            ((BasePDFPagerAdapter) localPDFViewPager.getAdapter()).close();
        }
        if (numberProgressBarDialog != null) {
            numberProgressBarDialog.dismiss();
            numberProgressBarDialog = null;
        }
    }

    @Override
    protected void process() {

    }

    @Download.onWait
    void onWait(DownloadTask task) {
        Log.d(TAG, "wait ==> " + task.getDownloadEntity().getFileName());
    }

    @Download.onPre
    protected void onPre(DownloadTask task) {

        Log.d(TAG, "onPre");
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {

        Log.d(TAG, "onStart");
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {


        String key = task.getKey();
        // The percent, from 0 to 100, drives the dialog's bar; it is applied only while the dialog
        // and its bar exist.
        if (key.equals(courseAdditionalBean.getUrl())){

        }

        int p = task.getPercent();
        String convertSpeed = task.getConvertSpeed();
        Long aLong = Long.valueOf(task.getSpeed());
        LogHelper.i("---");
        if (numberProgressBarDialog!=null && numberProgressBarDialog.uploading_npb!=null){
            numberProgressBarDialog.uploading_npb.setProgress(p);
        }
    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
        Log.d(TAG, "resume");
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        Log.d(TAG, "stop");
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        Log.d(TAG, "cancel");
    }

    /**
     * Reports the failure and closes the progress dialog that viewPDF opened.
     */
    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        Log.d(TAG, "fail");
        showMessage("Download Fail");
        numberProgressBarDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Marks that fileDre holds a complete file; onDestroy deletes the file while this is false.
     */
    boolean isLoadOk = false;

    /**
     * Opens the path that Aria reports for the task rather than fileDre, after closing the
     * progress dialog.
     */
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        isLoadOk = true;
        numberProgressBarDialog.dismiss();
        String outfile = task.getFilePath();
        initWebView(outfile);
        KLog.d("downSSS  taskComplete" + outfile);

    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    /**
     * pathFinName is the last URL segment, set in initView before viewPDF runs. fileDre first
     * holds the DTMedNet folder, then the full target path.
     */
    String pathFinName = "";
    String fileDre = "";

    /**
     * Decides between opening a copy already on disk and downloading the attachment to fileDre. It
     * relies on pathFinName and courseAdditionalBean being set by initView.
     */
    private void viewPDF(){

        String fileType = DTFileUtils.getFileType(courseAdditionalBean.getUrl());
        KLog.d("downSSS  " + pathFinName);
        File dr = new File(DTFileUtils.getSaveDataDir("course_support") + File.separator);
        if (dr != null) {
            File[] list = dr.listFiles();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    File file = list[i];
                    KLog.d("downSSS  ???" + file.getPath());
                    // A match by substring of the path; if several entries match, the last one
                    // listed sets filePath.
                    if (file.getPath().contains(pathFinName)){
                        filePath = file.getPath();
                    }
                }
            }
        }


        // mkdir creates only the DTMedNet level, so this assumes the storage root exists.
        fileDre = Environment.getExternalStorageDirectory().getPath() + "/DTMedNet";
        File fileDir= new File(fileDre);
        if (!fileDir.exists()){
            fileDir.mkdir();
        }

        // For pathFinName "notes.pdf" the target becomes "<storage root>/DTMedNet/notes.pdf".
        fileDre = fileDre + File.separator  + pathFinName;
        KLog.d("down _" + fileDre);

        // A file at the target path counts as complete unless Aria's record for this file says
        // its download did not finish. Such a partial file is deleted here, so it is fetched again.
        boolean unfinished = false;
        List<DownloadEntity> entities = Aria.download(this).getDownloadEntity(courseAdditionalBean.getUrl());
        if (entities != null) {
            for (DownloadEntity entity : entities) {
                if (fileDre.equals(entity.getFilePath()) && !entity.isComplete()) {
                    unfinished = true;
                }
            }
        }
        // An existing, unflagged file is opened at once; otherwise any leftover file is removed
        // and a fresh download starts with the progress dialog showing.
        if (fileIsExists(fileDre) && !unfinished){
            isLoadOk = true;
            initWebView(fileDre);
        }else {
            // Deleting when no file exists just returns false, so this also covers the case where
            // no file exists.
            new File(fileDre).delete();
            numberProgressBarDialog = new NumberProgressBarDialog(DownloadFileListTwoActivity.this, R.style.custom_dialog);
            numberProgressBarDialog.show();
            String outfile = fileDre;       //文件保存路径
            // ignoreFilePathOccupy lets the task be created even if Aria already holds a record
            // for this path; completion comes back through taskComplete.
            Aria.download(this).load(courseAdditionalBean.getUrl())     //读取下载地址
                    .ignoreFilePathOccupy().setFilePath(outfile)//设置文件保存的完整路径
                    .create();        //创建并启动下载
        }

    }

        /**
         * True only when the file exists. Any exception, such as a null path making the File
         * constructor throw, yields false.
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
