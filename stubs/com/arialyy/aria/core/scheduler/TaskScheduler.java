// Small replacement for the unserved library Aria (com.arialyy.aria, the downloader), written for
// this project. Keeps the download tasks of this run in memory, runs them on background threads
// (two at a time) and passes their events to the registered listeners on the main thread.
package com.arialyy.aria.core.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {

    public static final int EVENT_WAIT = 0;
    public static final int EVENT_PRE = 1;
    public static final int EVENT_START = 2;
    public static final int EVENT_RUNNING = 3;
    public static final int EVENT_COMPLETE = 4;
    public static final int EVENT_FAIL = 5;
    public static final int EVENT_CANCEL = 6;

    private static final String TAG = "Aria";
    private static final int MAX_RUNNING = 2;
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final List<DownloadTask> tasks = new ArrayList<>();
    private final List<Object> owners = new ArrayList<>();
    private final List<AptNormalTaskListener<DownloadTask>> listeners = new ArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(MAX_RUNNING, runnable -> {
        Thread thread = new Thread(runnable, "aria-download");
        thread.setDaemon(true);
        return thread;
    });
    private long lastId;

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the owner's listener proxy: the class named "<owner class>$$DownloadListenerProxy"
     * (looked up for the owner's class and then its superclasses). Registering the same owner
     * again replaces its proxy. Returns false when no proxy class exists.
     */
    @SuppressWarnings("unchecked")
    public synchronized boolean register(Object owner) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            AptNormalTaskListener<DownloadTask> proxy;
            try {
                Class<?> proxyClass = Class.forName(type.getName() + "$$DownloadListenerProxy",
                        true, type.getClassLoader());
                proxy = (AptNormalTaskListener<DownloadTask>) proxyClass.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the listener proxy of " + type.getName(), e);
            }
            proxy.setListener(owner);
            for (int i = 0; i < owners.size(); i++) {
                if (owners.get(i) == owner) {
                    listeners.set(i, proxy);
                    return true;
                }
            }
            owners.add(owner);
            listeners.add(proxy);
            return true;
        }
        Log.w(TAG, "No $$DownloadListenerProxy class for " + owner.getClass().getName());
        return false;
    }

    /** All entities, in the order the tasks were created. */
    public synchronized List<AbsEntity> getEntities() {
        List<AbsEntity> list = new ArrayList<>();
        for (DownloadTask task : tasks) {
            list.add(task.getEntity());
        }
        return list;
    }

    /** The entities whose download has not completed. */
    public synchronized List<DownloadEntity> getNotCompleteEntities() {
        List<DownloadEntity> list = new ArrayList<>();
        for (DownloadTask task : tasks) {
            if (task.getEntity().getState() != AbsEntity.STATE_COMPLETE) {
                list.add(task.getEntity());
            }
        }
        return list;
    }

    /**
     * Queues a download of the entity. When its file path is already taken (by another task or an
     * existing file) it is refused unless ignoreOccupied is set; then the other task is dropped and
     * the file is overwritten. Returns the task id, or -1 when refused.
     */
    public long start(DownloadEntity entity, boolean ignoreOccupied) {
        DownloadTask task = new DownloadTask(entity);
        DownloadTask replaced = null;
        long id;
        synchronized (this) {
            String path = new File(entity.getFilePath()).getAbsolutePath();
            for (DownloadTask other : tasks) {
                if (new File(other.getEntity().getFilePath()).getAbsolutePath().equals(path)) {
                    replaced = other;
                    break;
                }
            }
            boolean occupied = replaced != null || new File(path).exists();
            if (occupied && !ignoreOccupied) {
                Log.e(TAG, "File path is already in use: " + path);
                return -1;
            }
            if (replaced != null) {
                tasks.remove(replaced);
            }
            entity.setState(AbsEntity.STATE_WAIT);
            tasks.add(task);
            id = ++lastId;
        }
        if (replaced != null) {
            cancel(replaced, false);
        }
        report(task, EVENT_WAIT, null);
        executor.execute(() -> task.run(this));
        return id;
    }

    /** Removes every task, stopping the unfinished ones; removeFile also deletes their files. */
    public void removeAll(boolean removeFile) {
        List<DownloadTask> removed;
        synchronized (this) {
            removed = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (DownloadTask task : removed) {
            if (task.getEntity().getState() == AbsEntity.STATE_COMPLETE) {
                if (removeFile) {
                    new File(task.getEntity().getFilePath()).delete();
                }
            } else {
                cancel(task, removeFile);
            }
        }
    }

    private void cancel(DownloadTask task, boolean removeFile) {
        task.cancel(removeFile);
        task.getEntity().setSpeed(0);
        task.getEntity().setState(AbsEntity.STATE_CANCEL);
        report(task, EVENT_CANCEL, null);
    }

    /** Passes an event of the task to every registered listener, on the main thread. */
    public void report(DownloadTask task, int event, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(task, event, error));
    }

    private void deliver(DownloadTask task, int event, Exception error) {
        List<AptNormalTaskListener<DownloadTask>> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (AptNormalTaskListener<DownloadTask> listener : targets) {
            switch (event) {
                case EVENT_WAIT:
                    listener.onWait(task);
                    break;
                case EVENT_PRE:
                    listener.onPre(task);
                    break;
                case EVENT_START:
                    listener.onTaskStart(task);
                    break;
                case EVENT_RUNNING:
                    listener.onTaskRunning(task);
                    break;
                case EVENT_COMPLETE:
                    listener.onTaskComplete(task);
                    break;
                case EVENT_FAIL:
                    listener.onTaskFail(task, error);
                    break;
                case EVENT_CANCEL:
                    listener.onTaskCancel(task);
                    break;
                default:
                    break;
            }
        }
    }
}
