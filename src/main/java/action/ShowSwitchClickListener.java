package action;

import android.view.View;

import com.app.atlas.AaaActivity;
import com.app.atlas.NewsActivity;
import com.app.pjs.fragment.FourFragment;

/**
 * Shared back/switch click listener; kind picks the screen (6: the "mine" tab's clear-cache button)
 * and target must be that screen.
 */
public final class ShowSwitchClickListener implements View.OnClickListener {
    /**
     * Only 1 and 6 pick a screen; any other value, 0 included, goes to the default branch.
     */
    public final int kind;
    /**
     * Its type must match kind, or the cast in onClick throws ClassCastException on the first
     * click.
     */
    public final Object target;

    public ShowSwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                AaaActivity.dispatchBackClick((AaaActivity) target, v);
                return;
            case 6:
                FourFragment.startDownload((FourFragment) target, v);
                return;
            // Any other kind treats target as NewsActivity.
            default:
                NewsActivity.onBackClick((NewsActivity) target, v);
                return;
        }
    }
}
