/*
 * Forwards download task events from Aria to package-private handlers of
 * CourseDetailSlideFragment; setListener must run before any event arrives, since every forward
 * goes through obj.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 下载监听的代理类
 */
public final class CourseDetailSlideFragment$$DownloadListenerProxy
    extends NormalTaskListener<DownloadTask> {
  private CourseDetailSlideFragment obj;

  @Override public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  /**
   * The exception is not passed on; taskFail sees only the task.
   */
  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override public void setListener(Object obj) {
    this.obj = (CourseDetailSlideFragment) obj;
  }
}
