/*
 * Forwards each click, with the clicked view, to FourFragment.openDownloads, whatever the kind;
 * target must be a FourFragment or the cast throws ClassCastException.
 */
package com.app.pjs.listener;

import android.view.View;

import com.app.pjs.fragment.FourFragment;

/**
 * The "mine" tab's downloads button; target is the FourFragment.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FourFragment.openDownloads((FourFragment) this.target, view);
    }
}
