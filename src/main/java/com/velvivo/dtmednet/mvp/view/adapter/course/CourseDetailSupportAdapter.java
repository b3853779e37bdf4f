/*
 * Shows a course's support files as rows with a type icon, a name and a download button, and
 * receives download progress from Aria. The constructor registers the adapter with Aria, and
 * unRegister undoes that. Callbacks reach the annotated methods, which mostly only log; a failed
 * task also shows a toast. Tapping the icon or the name opens DownloadFileActivity for the item,
 * and the name tap first posts an EventPdfLoad stop event on EventBus. The download button saves
 * into the course_support data directory, using the item's name plus a file type taken from its
 * path.
 */
package com.velvivo.dtmednet.mvp.view.adapter.course;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.DownloadFileBean;
import com.velvivo.dtmednet.bean.eventbus.EventPdfLoad;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.view.activity.common.DownloadFileActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ResUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailSupportAdapter extends BaseQuickAdapter<DownloadFileBean, BaseViewHolder> {

    private Context context;

    public CourseDetailSupportAdapter(List<DownloadFileBean> datas, Context context) {
        super(R.layout.item_course_detail_support, datas);
        Aria.download(this).register();//任务订阅
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadFileBean item) {

        TextView course_support_file_name_tv = helper.getView(R.id.course_support_file_name_tv);
        course_support_file_name_tv.setText(item.getName());
        // Only the live screen switches the name to white. Elsewhere the layout's text colour
        // stays.
        if (context instanceof CourseLiveActivity) {
            course_support_file_name_tv.setTextColor(ResUtil.getColor(R.color.white));
        }

        ImageView course_support_file_iv = helper.getView(R.id.course_support_file_iv);

        // Types 1 and 2 select the two icons. Any other type leaves the icon as it was.
        if (item.getType() == 1) {
            course_support_file_iv.setImageResource(R.mipmap.ziliao);//资料
        } else if (item.getType() == 2) {
            course_support_file_iv.setImageResource(R.mipmap.fapiao);//发票
        }
        helper.getView(R.id.course_support_file_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, DownloadFileActivity.class).putExtra("AdditionalBean", item));
            }
        });
        helper.getView(R.id.course_support_file_name_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name tap posts the stop event before opening the file screen. The icon tap
                // above opens the same screen without posting it.
                EventPdfLoad load = new EventPdfLoad();
                load.setStop(true);
                EventBus.getDefault().post(load);
                context.startActivity(new Intent(context, DownloadFileActivity.class).putExtra("AdditionalBean", item));
            }
        });
        helper.getView(R.id.course_support_download_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fileType = DTFileUtils.getFileType(item.getPath());
                String saveDir = DTFileUtils.getSaveDataDir("course_support");
                // The file name is built from the item's name, so a name containing separators or
                // ".." can resolve outside saveDir. The check below catches that case.
                String downloadFilePath = saveDir + File.separator + item
                        .getName() + "." + fileType;
                // A download whose canonical target lies outside saveDir is silently skipped, with
                // no task and no message.
                if (!isInsideDir(new File(saveDir), new File(downloadFilePath))) {
                    return;
                }

                // ignoreFilePathOccupy stops Aria from rejecting the task when the same save path
                // is already used by another task, which happens when the same file is downloaded
                // twice.
                Aria.download(this)
                        .load(item.getPath())     //读取下载地址
                        .ignoreFilePathOccupy()
                        .setFilePath(downloadFilePath) //设置文件保存的完整路径
                        .create();   //启动下载
                LogHelper.i("----");
            }
        });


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
        Log.d(TAG, "running");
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
     * Failure is the only event the user sees, as a short toast. The other callbacks only log, and
     * completion does nothing.
     */
    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        Log.d(TAG, "fail");
        Toast.makeText(context, "Download Fail", Toast.LENGTH_SHORT).show();
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
    }

    /**
     * Undoes the registration made in the constructor.
     */
    public void unRegister() {
        Aria.download(this).unRegister();
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The base gets a
     * trailing separator so that a sibling such as "course_support2" does not count as inside
     * "course_support". A path equal to the base itself is not inside, and any IOException counts
     * as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 查找本地文件
     */

    private List<DownloadFileBean> searchFile() {
        // Turns every entry of the course_support directory, subdirectories included, into a bean
        // with only name and path set. A missing or unreadable directory makes listFiles return
        // null, which gives an empty list.
        List<DownloadFileBean> list = new ArrayList<>();
        File file = new File(DTFileUtils.getSaveDataDir("course_support") + File.separator);
        File[] files = file.listFiles();
        if (files != null) {
            list.clear();
            for (File file1 : files) {
                DownloadFileBean bean = new DownloadFileBean();
                bean.setName(file1.getName());
                bean.setPath(file1.getPath());
                list.add(bean);
            }
        }
        return list;
    }
}
