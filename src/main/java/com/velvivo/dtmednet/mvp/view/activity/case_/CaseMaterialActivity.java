/*
 * Shows one case material either as a downloaded PDF or as an image, chosen by the url of the
 * MaterialBean passed in the intent. initView picks the branch. For PDFs it creates a
 * RemotePDFViewPager with this activity as its DownloadFile.Listener. On success, onSuccess
 * installs a PDFPagerAdapter and swaps the pager into remote_pdf_root; on failure, onFailure hides
 * that root and shows a load-fail message. The adapter exists only after success and is closed in
 * onDestroy.
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.MaterialBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class CaseMaterialActivity extends BaseActivity implements DownloadFile.Listener {

    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;
    private MaterialBean materialBean;
    private int isFree =-1;
    @BindView(R.id.material_iv)
    public ImageView materialIv;
    @BindView(R.id.pdfViewPager)
    public PDFViewPager pdfViewPager;
    @BindView(R.id.remote_pdf_root)
    public RelativeLayout remote_pdf_root;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_case_material;
    }

    @Override
    protected void initView() {
        isRootView =false;
        setTitle(ResUtil.getString(this,R.string.case_material));
        setRight("");
        // The intent must carry a MaterialBean under "materialBean". isFree falls back to 0 when
        // its extra is absent, replacing the field's initial -1.
        materialBean = (MaterialBean) getIntent().getSerializableExtra("materialBean");
        isFree = getIntent().getIntExtra("isFree",0);
        String url =materialBean.getUrl();
        // A null or empty url skips both branches, so both views keep the visibility declared in
        // the layout.
        if (url!=null&&!url.equals("")){
            // This is a substring test in two exact cases. So "a.pdf?x=1" takes the PDF branch,
            // while ".Pdf" falls to the image branch.
            if (url.contains(".pdf")||url.contains(".PDF")){
                setDownloadListener(url);
                remote_pdf_root.setVisibility(View.VISIBLE);
                materialIv.setVisibility(View.GONE);
            }else {
                ImageLoader.loadImageByUrl(this,materialIv,url);
                remote_pdf_root.setVisibility(View.GONE);
                materialIv.setVisibility(View.VISIBLE);
            }

        }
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

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    /**
     * The pager is given this activity as its listener, so results arrive through onSuccess,
     * onFailure and onProgressUpdate.
     */
    private void setDownloadListener(String url) {
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is built from the file name extracted from url, and the pager gets it only
        // once the download has succeeded.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // removeAllViewsInLayout empties the root, including the layout's own pdfViewPager. The
        // remote pager is then added at full width and content height.
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        // Only the PDF root is hidden; materialIv was already set to GONE in initView, so the
        // screen shows just the message.
        remote_pdf_root.setVisibility(View.GONE);
        showMessage(ResUtil.getString(this, R.string.load_fail));
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is set only in onSuccess, so after a failed or unfinished download there is
        // nothing to close.
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    protected void initTheme(int theme) {

    }
}
