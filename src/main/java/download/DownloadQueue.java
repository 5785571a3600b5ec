package download;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the dismiss runnables that are still pending.
 */
public final class DownloadQueue {
    /**
     * DismissRunnable does not override equals, so the set compares by identity; two runnables for
     * the same position are both kept.
     */
    public final Set<DismissRunnable> pending = new HashSet<>();

    /** One pending dismissal: the position it dismisses and the listener to tell. */
    public static final class DismissRunnable {
        public final DownloadQueue queue;
        public final DownloadListener listener;
        public final int position;
        public boolean done;

        public DismissRunnable(DownloadQueue queue, DownloadListener listener, int position) {
            this.queue = queue;
            this.listener = listener;
            this.position = position;
        }
    }
}
