/*
 * Forwards each click, with the clicked view, to FourFragment.onItemOneClick, whatever the kind;
 * target must be a FourFragment or the cast throws ClassCastException.
 */
package com.app.pjs.listener;

import android.view.View;

import com.app.pjs.fragment.FourFragment;

/**
 * The "mine" tab's first config link; target is the FourFragment.
 */
public final class ItemOneClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemOneClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FourFragment.onItemOneClick((FourFragment) this.target, view);
    }
}
