/*
 * Shows a course's additional materials as rows with a fixed material icon and a white name, and
 * registers with Aria for download callbacks. Those callbacks are logged, and a failure also shows
 * a toast. Tapping the icon or the name opens DownloadFileListTwoActivity for the item and posts
 * an EventVideoPay with setChongLoadKejian(true) on EventBus. The name tap also posts an
 * EventPdfLoad stop event. The icon tap starts the activity before posting, while the name tap
 * posts both events first. unRegister undoes the constructor's registration.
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
import com.velvivo.dtmednet.bean.eventbus.EventVideoPay;
import com.velvivo.dtmednet.bean.list.CourseNewBean;
import com.velvivo.dtmednet.mvp.view.activity.common.DownloadFileListTwoActivity;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ResUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailSupportListAdapter extends BaseQuickAdapter<CourseNewBean.AdditionalsBean, BaseViewHolder> {

    private Context context;

    public CourseDetailSupportListAdapter(List<CourseNewBean.AdditionalsBean> datas, Context context) {
        super(R.layout.item_course_detail_support, datas);
        Aria.download(this).register();//任务订阅
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean.AdditionalsBean item) {

        TextView course_support_file_name_tv = helper.getView(R.id.course_support_file_name_tv);
        course_support_file_name_tv.setText(item.getName());

        // The name is always white, whatever screen hosts the list.
        course_support_file_name_tv.setTextColor(ResUtil.getColor(R.color.white));

        ImageView course_support_file_iv = helper.getView(R.id.course_support_file_iv);


        // Every item gets the same icon; no type is read from the bean.
        course_support_file_iv.setImageResource(R.mipmap.ziliao);//资料

        helper.getView(R.id.course_support_file_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the activity starts before the reload event is posted. The name tap below
                // posts its events first.
                context.startActivity(new Intent(context, DownloadFileListTwoActivity.class).putExtra("AdditionalBean", item));
                EventVideoPay eventVideoPay = new EventVideoPay();
                eventVideoPay.setChongLoadKejian(true);
                EventBus.getDefault().post(eventVideoPay);
            }
        });
        helper.getView(R.id.course_support_file_name_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both events are posted before the activity starts: first the PDF stop event,
                // then the reload event.
                EventPdfLoad load = new EventPdfLoad();
                load.setStop(true);
                EventBus.getDefault().post(load);

                EventVideoPay eventVideoPay = new EventVideoPay();
                eventVideoPay.setChongLoadKejian(true);
                EventBus.getDefault().post(eventVideoPay);

                context.startActivity(new Intent(context, DownloadFileListTwoActivity.class).putExtra("AdditionalBean", item));
            }
        });

        helper.getView(R.id.course_support_download_iv).setOnClickListener(new View.OnClickListener() { //下载
            @Override
            public void onClick(View view) {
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
     * Failure is the only callback the user sees, as a short toast. The others only log, and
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
     * Undoes the Aria registration made in the constructor.
     */
    public void unRegister() {
        Aria.download(this).unRegister();
    }

    /**
     * 查找本地文件
     */

    private List<DownloadFileBean> searchFile() {
        // Builds one bean per entry in the course_support directory, with only name and path set.
        // If listFiles returns null because the directory is missing or unreadable, the list stays
        // empty.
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
