package com.velvivo.dtmednet.mvp.view.adapter.course;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Forwards each Aria download callback to the adapter bound by setListener. setListener must run
 * before any callback, because obj is null until then.
 */
public final class CourseDetailSupportListAdapter$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private CourseDetailSupportListAdapter obj;

  @Override public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  /**
   * The exception is not passed on. The adapter only receives the task.
   */
  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override public void setListener(Object o) {
    // The cast requires a CourseDetailSupportListAdapter. Any other listener type throws
    // ClassCastException.
    obj = (CourseDetailSupportListAdapter) o;
  }
}
