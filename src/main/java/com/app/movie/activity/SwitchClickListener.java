/*
 * Forwards a click to PlayerActivity, RandomBeautiesActivity or AppList1Fragment for kind 0, 1 or
 * 2. There is no default branch, so any other kind makes the click do nothing.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.atlas.RandomBeautiesActivity;
import com.app.pjs.fragment.AppList1Fragment;

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * target must be the type that kind selects, because onClick casts it without checking.
     */
    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PlayerActivity.onSwitchClick((PlayerActivity) target, v);
                break;
            }
            case 1: {
                RandomBeautiesActivity.onNavigateBack((RandomBeautiesActivity) target, v);
                break;
            }
            case 2: {
                AppList1Fragment.onCategoryClick((AppList1Fragment) target, v);
                break;
            }
        }
    }
}
