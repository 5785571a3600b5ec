// Small replacement for the unserved library Aria (com.arialyy.aria, the downloader), written for
// this project. The record of one download: its address, file, extend field, size, progress and
// state. The setters are used by the download task that fills it in.
package com.arialyy.aria.core.common;

import java.io.File;
import java.util.Locale;

public abstract class AbsEntity {

    public static final int STATE_OTHER = -1;
    public static final int STATE_FAIL = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_WAIT = 3;
    public static final int STATE_RUNNING = 4;
    public static final int STATE_PRE = 5;
    public static final int STATE_CANCEL = 7;

    private final String url;
    private final String filePath;
    private final String extendField;
    private volatile long fileSize;
    private volatile long currentProgress;
    private volatile long speed;
    private volatile int state = STATE_OTHER;

    protected AbsEntity(String url, String filePath, String extendField) {
        this.url = url;
        this.filePath = filePath;
        this.extendField = extendField;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The last part of the file path. */
    public String getFileName() {
        return new File(filePath).getName();
    }

    /** The extend field given with setExtendField(String). */
    public String getStr() {
        return extendField;
    }

    /** Size of the file in bytes, or 0 while it is not known. */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /** The file size as text, for example "1.50 MB". */
    public String getConvertFileSize() {
        return formatBytes(fileSize);
    }

    /** Bytes written so far. */
    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    /** Percent done (0 to 100); 0 while the size is not known, 100 once complete. */
    public int getPercent() {
        if (state == STATE_COMPLETE) {
            return 100;
        }
        long size = fileSize;
        if (size <= 0) {
            return 0;
        }
        return (int) Math.min(100, currentProgress * 100 / size);
    }

    /** Bytes a second over the last progress report. */
    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    /** The speed as text, for example "200.00 KB/s". */
    public String getConvertSpeed() {
        return formatBytes(speed) + "/s";
    }

    /** One of the STATE_ constants. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
