// Small replacement for the unserved library Aria (com.arialyy.aria, the downloader), written for
// this project. Describes one download (address, file path, extend field, checks) until create().
package com.arialyy.aria.core.download;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.arialyy.aria.core.scheduler.TaskScheduler;

import java.io.File;

public class HttpBuilderTarget {

    private static final String TAG = "Aria";

    private final Object owner;
    private final String url;
    private String filePath;
    private String extendField;
    private boolean checkPermissions = true;
    private boolean checkPathOccupied = true;

    public HttpBuilderTarget(Object owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /** Skips the check that the app holds the INTERNET permission. */
    public HttpBuilderTarget ignoreCheckPermissions() {
        checkPermissions = false;
        return this;
    }

    /** Lets the download overwrite a file path that another task or file already uses. */
    public HttpBuilderTarget ignoreFilePathOccupy() {
        checkPathOccupied = false;
        return this;
    }

    /** Free text kept with the download (AbsEntity.getStr()). */
    public HttpBuilderTarget setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    /** Where the file is saved. */
    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Queues the download. Returns its task id, or -1 when it is refused. */
    public long create() {
        if (url == null || url.trim().isEmpty()) {
            Log.e(TAG, "Download refused: the address is empty");
            return -1;
        }
        if (filePath == null || filePath.trim().isEmpty()) {
            Log.e(TAG, "Download refused: the file path is empty");
            return -1;
        }
        if (new File(filePath).isDirectory()) {
            Log.e(TAG, "Download refused: the file path is a folder: " + filePath);
            return -1;
        }
        if (checkPermissions && owner instanceof Context
                && ((Context) owner).checkCallingOrSelfPermission(Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Download refused: the app lacks the INTERNET permission");
            return -1;
        }
        DownloadEntity entity = new DownloadEntity(url.trim(), filePath, extendField);
        return TaskScheduler.getInstance().start(entity, !checkPathOccupied);
    }
}
