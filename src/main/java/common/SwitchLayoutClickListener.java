package common;

import android.view.View;

import com.app.atlas.BrowserActivity;
import com.app.pjs.MusicDownloadCallback;

/**
 * Shared click listener; kind picks the action and target must be the matching type: kind 3 is the
 * downloads action of a music download's snackbar, any other kind closes BrowserActivity's switch
 * panel (its dimmed layer was clicked).
 */
public final class SwitchLayoutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchLayoutClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
                // target must be the MusicDownloadCallback that made the snackbar.
                MusicDownloadCallback.showDownloads((MusicDownloadCallback) target, v);
                return;
            // Every kind other than 3 lands here, so a mismatched target throws
            // ClassCastException.
            default:
                BrowserActivity.dispatchHideSwitch((BrowserActivity) target, v);
                return;
        }
    }
}
