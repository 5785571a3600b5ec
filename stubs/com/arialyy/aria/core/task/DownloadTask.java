// Small replacement for the unserved library Aria (com.arialyy.aria, the downloader), written for
// this project. One download: it copies the address to the file over HttpURLConnection and keeps
// its entity up to date; the scheduler runs it on a background thread and passes on its events.
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.scheduler.TaskScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Each run downloads the whole file again from byte zero over one connection and overwrites any
 * earlier file, unlike Aria, which can resume a partial download. Events arrive in this order:
 * EVENT_PRE, EVENT_START, EVENT_RUNNING at most every 500 ms, and then EVENT_COMPLETE or
 * EVENT_FAIL. A cancelled task sends no further event.
 */
public class DownloadTask {

    // Least time between two progress reports.
    private static final long REPORT_INTERVAL_MS = 500;

    private final DownloadEntity entity;
    private volatile boolean cancelled;
    private volatile boolean removeFile;

    public DownloadTask(DownloadEntity entity) {
        this.entity = entity;
    }

    public DownloadEntity getEntity() {
        return entity;
    }

    /** Stops the download; with removeFile the file written so far is deleted too. */
    public void cancel(boolean removeFile) {
        this.removeFile = removeFile;
        this.cancelled = true;
        if (removeFile) {
            new File(entity.getFilePath()).delete();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Does the transfer on the calling thread, reporting each step to the scheduler. */
    public void run(TaskScheduler scheduler) {
        if (cancelled) {
            return;
        }
        entity.setState(AbsEntity.STATE_PRE);
        scheduler.report(this, TaskScheduler.EVENT_PRE, null);
        File file = new File(entity.getFilePath());
        HttpURLConnection connection = null;
        try {
            URLConnection opened = new URL(entity.getUrl()).openConnection();
            if (!(opened instanceof HttpURLConnection)) {
                throw new IOException("Not an http address: " + entity.getUrl());
            }
            connection = (HttpURLConnection) opened;
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + entity.getUrl());
            }
            long size = Math.max(0, connection.getContentLengthLong());
            entity.setFileSize(size);
            entity.setCurrentProgress(0);
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create folder " + dir);
            }
            if (cancelled) {
                return;
            }
            entity.setState(AbsEntity.STATE_RUNNING);
            scheduler.report(this, TaskScheduler.EVENT_START, null);

            long done = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long lastTime = System.nanoTime();
                long lastDone = 0;
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    entity.setCurrentProgress(done);
                    long now = System.nanoTime();
                    long elapsedMs = (now - lastTime) / 1_000_000;
                    if (elapsedMs >= REPORT_INTERVAL_MS) {
                        entity.setSpeed((done - lastDone) * 1000 / elapsedMs);
                        lastTime = now;
                        lastDone = done;
                        scheduler.report(this, TaskScheduler.EVENT_RUNNING, null);
                    }
                }
            }
            if (cancelled) {
                if (removeFile) {
                    file.delete();
                }
                return;
            }
            if (size > 0 && done < size) {
                throw new IOException("Connection closed after " + done + " of " + size + " bytes");
            }
            if (size <= 0) {
                entity.setFileSize(done);
            }
            entity.setSpeed(0);
            entity.setState(AbsEntity.STATE_COMPLETE);
            scheduler.report(this, TaskScheduler.EVENT_COMPLETE, null);
        } catch (Exception e) {
            if (cancelled) {
                return;
            }
            entity.setSpeed(0);
            entity.setState(AbsEntity.STATE_FAIL);
            scheduler.report(this, TaskScheduler.EVENT_FAIL, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
