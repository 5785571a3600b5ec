/*
 * Routes a click to one of three static handlers chosen by kind: 0 goes to PlayerActivity, 1 to
 * GameActivity, and any other value to FourFragment. target is cast to that type, so a mismatched
 * pair throws ClassCastException on the first click.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.atlas.GameActivity;
import com.app.pjs.fragment.FourFragment;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerActivity.onViewClick((PlayerActivity)this.target, view);
                return;
            case 1:
                GameActivity.onGameClick((GameActivity)this.target, view);
                return;
            default:
                FourFragment.shareConfigAlt((FourFragment)this.target, view);
                return;
        }
    }

    public NavClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
