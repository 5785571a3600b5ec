/*
 * Routes a View click to one of seven static handlers, chosen by the kind number fixed at
 * construction. The target is passed as the handler's first argument after being cast to the type
 * that branch expects, so kind and target must be chosen together. Apart from this dispatch, the
 * listener holds no state and does no work.
 */
package com.app.movie.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.DownActivity;
import com.app.atlas.MainActivity;
import com.app.atlas.VideoParseActivity;
import com.app.atlas.VideoParseBrowserActivity;
import com.app.pjs.fragment.FourFragment;
import com.app.music.adapter.MusicPlayListAdapter;

public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int    kind;

    /**
     * A kind whose branch does not match target's runtime type only fails when clicked, with a
     * ClassCastException.
     */
    public ActivityClickListener(int m, Object t) {
        kind   = m;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                final MovieDetailsActivity details = ((MovieDetailsActivity) target);
                MovieDetailsActivity.onDetailsClick(details, v);
                break;
            case 1:
                MusicPlayListAdapter.onPlayListClick((MusicPlayListAdapter) target, v);
                break;
            case 2:
                final DownActivity download = ((DownActivity) target);
                DownActivity.showSwitchPanel(download, v);
                break;
            case 3:
                MainActivity.dismissPermissionDialog((AlertDialog) target, v);
                break;
            case 4:
                VideoParseActivity.onSearchClick((VideoParseActivity) target, v);
                break;
            case 5:
                final VideoParseBrowserActivity browser = ((VideoParseBrowserActivity) target);
                VideoParseBrowserActivity.onBrowserClick(browser, v);
                break;
            // Any kind outside 0 to 5, including negative values, lands here and treats target as
            // a FourFragment.
            default: FourFragment.shareConfig((FourFragment) target, v);
        }
    }
}
