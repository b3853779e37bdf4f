// Shim for Aria (me.laoyuyu.aria 3.8.16): the checked-in *$$DownloadListenerProxy classes extend
// com.arialyy.aria.core.scheduler.NormalTaskListener, which 3.8.16 names AptNormalTaskListener.
// Not part of Aria; a stand-in under the name the proxies use.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}
