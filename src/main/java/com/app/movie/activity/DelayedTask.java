package com.app.movie.activity;

import com.app.movie.fragment.MovieFragment;

/**
 * A Runnable whose kind picks the work: 0 runs a MovieActivity step, and anything else makes a
 * MovieFragment load its first page.
 */
public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MovieActivity.onDelayedRun((MovieActivity) target);
                break;
            default:
                MovieFragment _this = (MovieFragment) target;
                // The flag is set before load() so the loader already counts as loaded while it
                // runs.
                _this.loaded = true;
                _this.load();
                break;
        }
    }
}
