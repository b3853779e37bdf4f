/*
 * Forwards Aria download events for DownloadFileListActivity to that activity. After setListener
 * stores the activity, each callback calls the activity method with the matching name:
 * onTaskRunning goes to running, and the task-prefixed callbacks go to their task-prefixed
 * methods.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadFileListActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  /**
   * This is null until setListener runs, so every callback depends on setListener having been
   * called first.
   */
  private DownloadFileListActivity obj;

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
   * The exception is not passed on, so taskFail only receives the task.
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

  @Override public void setListener(Object obj) {
    this.obj = (DownloadFileListActivity) obj;
  }
}
