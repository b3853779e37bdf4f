/*
 * Lists the entries of the "case-material" save directory and returns the one the user taps to the
 * calling activity. initView builds the adapter and fills it. initViewListener then attaches the
 * item click handler, so initView must run first or adapter is still null there. A tap puts the
 * chosen DownloadFileBean into the result intent under "file" with RESULT_OK and finishes.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.DownloadFileBean;
import com.velvivo.dtmednet.mvp.view.adapter.common.OptFileAdapter;
import com.velvivo.dtmednet.utils.DTFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 操作文件
 */

public class OptFileActivity extends BaseActivity {

    @BindView(R.id.file_rv)
    public RecyclerView fileRv;
    private OptFileAdapter adapter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_opt_file;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle("Opt File");
        setRight("");
        adapter = new OptFileAdapter(new ArrayList<>(), this);
        adapter.setHeaderAndEmpty(true);
        adapter.setEnableLoadMore(false);
        fileRv.setLayoutManager(new LinearLayoutManager(this));
        fileRv.setAdapter(adapter);

        List<DownloadFileBean> list = new ArrayList<>();

        File dir = new File(DTFileUtils.getSaveDataDir("case-material") + File.separator);
        // listFiles returns null when the path is not a readable directory, for example when it
        // does not exist yet. The null check then leaves the list empty instead of crashing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Every entry, subdirectories included, becomes a bean with only name and path
                // set. Order is whatever listFiles gives, with no sorting.
                DownloadFileBean fileBean = new DownloadFileBean();
                fileBean.setName(file.getName());
                fileBean.setPath(file.getPath());
                list.add(fileBean);
            }
        }
        adapter.replaceData(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initViewListener() {
        // When titleBackIv is present, back just finishes without setting a result, so the caller
        // receives RESULT_CANCELED.
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DownloadFileBean> data = adapter.getData();
                Intent intent = new Intent();
                // The cast needs DownloadFileBean to implement Serializable; otherwise the tap
                // throws ClassCastException.
                intent.putExtra("file", (Serializable) data.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void process() {

    }
}
