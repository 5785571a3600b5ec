package listener;

import com.app.pjs.adapter.MusicKgAdapter;

/**
 * The "more" (download) listener of the picker screen's rows; the adapter reads the screen's
 * search callback from target.
 */
public final class BangItemClickListener implements MusicKgAdapter.OnMoreClickListener {
    /**
     * Declares no method of its own, and kind is not read here.
     */
    public final int kind;
    public final Object target;

    public BangItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
