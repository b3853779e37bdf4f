/*
 * Passes download task events from the download scheduler on to a CourseDetailNewActivity, which
 * setListener must supply before any event arrives.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class CourseDetailNewActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
    private CourseDetailNewActivity obj;

    public void onTaskResume(DownloadTask task) {
        obj.taskResume(task);
    }

    public void onTaskCancel(DownloadTask task) {
        obj.taskCancel(task);
    }

    public void onTaskStop(DownloadTask task) {
        obj.taskStop(task);
    }

    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    /**
     * The exception is dropped, so taskFail gets only the task.
     */
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task);
    }

    /**
     * The cast is unchecked, so any object other than a CourseDetailNewActivity throws
     * ClassCastException.
     */
    public void setListener(Object obj) {
        this.obj = (CourseDetailNewActivity) obj;
    }
}
