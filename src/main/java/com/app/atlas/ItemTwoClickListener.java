/*
 * Hands each click to FourFragment.onItemTwoClick, together with the stored target and the clicked
 * view.
 */
package com.app.atlas;

import android.view.View;

import com.app.pjs.fragment.FourFragment;

/**
 * The "mine" tab's second config link; target is the FourFragment.
 */
public final class ItemTwoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemTwoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a FourFragment, or this cast throws ClassCastException.
        FourFragment.onItemTwoClick((FourFragment) this.target, view);
    }
}
