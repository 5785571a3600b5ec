/*
 * Runnable that deletes the app's internal cache directory and, when external storage reports a
 * given state, its external cache as well. It then posts a DispatchTask of kind 0 to the holder
 * activity's UI thread.
 */
package app.dialog;

import android.content.Context;
import android.os.Environment;

import app.cache.CacheUtil;
import com.app.pjs.fragment.CacheClearHolder;

/**
 * Clears the cache directories (kind 0).
 */
public final class CacheDirTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind 0 needs an ActivityHolder.
        final ActivityHolder activityHolder = (ActivityHolder) this.target;
        // This throws NullPointerException if target is null, before anything is deleted.
        activityHolder.getClass();

        final Context context = ((CacheClearHolder) activityHolder).this$0.context;
        CacheUtil.deleteRecursively(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(CacheUtil.decodeString("22061e1f1e1505"))) {
            CacheUtil.deleteRecursively(context.getExternalCacheDir());
        }

        // The follow-up runs on the UI thread, and only after both deletions have finished.
        activityHolder.activity.runOnUiThread(new DispatchTask(0, activityHolder));
    }

    public CacheDirTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
