package com.app.pjs.fragment;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ActivityHolder;

/**
 * The holder FourFragment hands to the cache-clearing task; this$0 is the fragment.
 */
public final class CacheClearHolder extends ActivityHolder {
    /**
     * The fragment the cache-clearing task reports back to; the activity goes to ActivityHolder.
     */
    public final FourFragment this$0;

    public CacheClearHolder(FourFragment fragment, FragmentActivity activity) {
        super(activity);
        this.this$0 = fragment;
    }
}
