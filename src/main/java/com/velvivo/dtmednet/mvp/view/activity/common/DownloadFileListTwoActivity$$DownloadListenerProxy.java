/*
 * Passes Aria download task events to a DownloadFileListTwoActivity by calling its handler methods
 * of matching purpose. setListener must run before any event arrives, since obj starts out null
 * and every callback dereferences it.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadFileListTwoActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private DownloadFileListTwoActivity obj;

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    // The exception is dropped here; taskFail receives only the task.
    obj.taskFail(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void setListener(Object obj) {
    // Casting fails for any listener object that is not a DownloadFileListTwoActivity.
    this.obj = (DownloadFileListTwoActivity) obj;
  }
}
