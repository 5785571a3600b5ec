// Small replacement for the unserved library Aria (com.arialyy.aria, the downloader), written for
// this project. What Aria.download(owner) returns.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.scheduler.TaskScheduler;

import java.util.List;

public class DownloadReceiver {

    private final Object owner;

    public DownloadReceiver(Object owner) {
        this.owner = owner;
    }

    /** Makes the owner receive task events through its $$DownloadListenerProxy class. */
    public void register() {
        TaskScheduler.getInstance().register(owner);
    }

    /** Every download of this run, oldest first. */
    public List<AbsEntity> getTotalTaskList() {
        return TaskScheduler.getInstance().getEntities();
    }

    /** Removes every download, stopping unfinished ones; removeFile also deletes the files. */
    public void removeAllTask(boolean removeFile) {
        TaskScheduler.getInstance().removeAll(removeFile);
    }

    /** The downloads that have not completed. */
    public List<DownloadEntity> getAllNotCompleteTask() {
        return TaskScheduler.getInstance().getNotCompleteEntities();
    }

    /** Starts describing a download of the given address; create() queues it. */
    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(owner, url);
    }
}
