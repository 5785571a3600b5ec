/*
 * Dispatches a click by kind. 0 goes to PlayerActivity, 1 to AtlasActivity, 2 to OneFragment's
 * share handler, and any other value to ThreeFragment. target is cast without checking to the type
 * that kind selects, and the clicked view is passed through.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.atlas.AtlasActivity;
import com.app.pjs.fragment.OneFragment;
import com.app.pjs.fragment.ThreeFragment;

public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerActivity.onPlayerViewClick((PlayerActivity) target, v);
                break;
            case 1:
                AtlasActivity.onBackClick((AtlasActivity) target, v);
                break;
            case 2:
                OneFragment.shareApp((OneFragment) target, v);
                break;
            // Unlike SwitchClickListener, unknown kinds are not ignored. They reach ThreeFragment,
            // so a mismatched target fails at this cast.
            default:
                ThreeFragment.onIconClick((ThreeFragment) target, v);
                break;
        }
    }
}
