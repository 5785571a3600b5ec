package com.app.movie.activity;

import android.view.View;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.ToolFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;



/**
 * One object serves two callback interfaces. The object held in target must match the method that
 * is called, or the cast throws ClassCastException.
 */
public final class MovieActivityCallback implements TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.ItemListener {
    public final int kind;

    public final Object target;

    @Override
    public final void onItemClick(View view, int i, Object object) {
        ToolFragment.onToolItemClick((ToolFragment)this.target, view, (HashMap)object, i);
    }

    /**
     * The kind and target are fixed here, and callers must pair them so the casts in the callbacks
     * succeed.
     */
    public MovieActivityCallback(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int n) {
        MovieActivity.configureTab((MovieActivity)this.target, tab, n);
    }
}
