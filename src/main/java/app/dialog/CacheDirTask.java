package app.dialog;

import android.content.Context;
import android.os.Environment;

import app.cache.CacheUtil;
import com.app.pjs.fragment.FourFragment$1;

/**
 * Runs one of two jobs picked by kind: 0 clears the cache directories, and any other value hands
 * target to the rtsp-package routine.
 */
public final class CacheDirTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // A nonzero kind needs target to be that rtsp type, or the cast fails. Kind 0 needs an
        // ActivityHolder.
        int kind = this.kind;
        if (kind != 0) {
            com.google.android.exoplayer2.source.rtsp.ufe99u644ufea9u62c_2.ﻝبـق((com.google.android.exoplayer2.source.rtsp.ufe99u644ufea9u62c_2) this.target);
            return;
        }

        final ActivityHolder activityHolder = (ActivityHolder) this.target;
        // Throws NullPointerException here when target is null, before any file is deleted.
        activityHolder.getClass();

        final Context context = ((FourFragment$1) activityHolder).this$0.context;
        CacheUtil.deleteRecursively(context.getCacheDir());

        // External cache is only cleared when the storage state equals this decoded value. The
        // internal cache is always cleared first.
        if (Environment.getExternalStorageState().equals(CacheUtil.decodeString("22061e1f1e1505"))) {
            CacheUtil.deleteRecursively(context.getExternalCacheDir());
        }

        // Deletion runs on whatever thread calls run(). The follow-up DispatchTask is posted to
        // the UI thread so it can touch views.
        activityHolder.activity.runOnUiThread(new DispatchTask(0, activityHolder));
    }

    public CacheDirTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
