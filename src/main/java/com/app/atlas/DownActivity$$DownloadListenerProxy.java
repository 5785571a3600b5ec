/*
 * Forwards each Aria download task event to the DownActivity method of the matching name, except
 * that the failure event drops its exception and passes only the task. obj starts null, so
 * setListener must be given the activity before any event arrives.
 */
package com.app.atlas;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownActivity obj;

  @Override
  public void onPre(DownloadTask task){
    obj.onPre(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task){
    obj.taskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task){
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e){
    obj.taskFail(task);
  }

  @Override
  public void onTaskResume(DownloadTask task){
    obj.taskResume(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task){
    obj.taskRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task){
    obj.taskStart(task);
  }

  @Override
  public void onTaskStop(DownloadTask task){
    obj.taskStop(task);
  }

  @Override
  public void onWait(DownloadTask task){
    obj.onWait(task);
  }

  @Override
  public void setListener(Object obj) {
    // The cast throws ClassCastException if anything other than a DownActivity is registered.
    this.obj= (DownActivity)obj;
  }
}
