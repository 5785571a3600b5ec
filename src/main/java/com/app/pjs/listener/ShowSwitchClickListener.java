package com.app.pjs.listener;

import android.view.View;

import com.app.pjs.fragment.FourFragment;

/**
 * The "mine" tab's clear-cache button; target is the FourFragment.
 */
public final class ShowSwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShowSwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FourFragment.startDownload((FourFragment) this.target, view);
    }
}
