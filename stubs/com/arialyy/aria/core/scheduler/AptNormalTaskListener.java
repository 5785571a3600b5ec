// Small replacement for the unserved library Aria (com.arialyy.aria, the downloader), written for
// this project. Base of the listener proxies (such as DownActivity$$DownloadListenerProxy) that
// pass task events on to the object given to register(). All events come on the main thread.
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<T> {

    /** The task is queued and waits for a free download thread. */
    public void onWait(T task) {
    }

    /** The task is about to connect. */
    public void onPre(T task) {
    }

    /** The server answered; the file size is known when the server sent it. */
    public void onTaskStart(T task) {
    }

    /** Progress report while the data comes in. */
    public void onTaskRunning(T task) {
    }

    public void onTaskResume(T task) {
    }

    public void onTaskStop(T task) {
    }

    /** The task was removed before it completed. */
    public void onTaskCancel(T task) {
    }

    public void onTaskFail(T task, Exception e) {
    }

    public void onTaskComplete(T task) {
    }

    /** Receives the object given to register(), the one the events are passed to. */
    public abstract void setListener(Object obj);
}
