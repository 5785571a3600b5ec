package com.app.movie.activity;

import android.view.View;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.ToolFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import player.LazyCache;
import player.MapResultB;
import player.MediaItemData;

import nav.ToolbarNavListener;
import media.util.ActionCallback;

/**
 * One object serves four callback interfaces. The object held in target must match the method that
 * is called, and for invoke also the kind, or the cast throws ClassCastException.
 */
public final class MovieActivityCallback implements TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.ItemListener, ActionCallback, ToolbarNavListener.ConfigureTabCallback {
    public final int kind;

    public final Object target;

    // kind 2 reports the playing state, any other kind reports the media metadata
    @Override
    public final void invoke(Object object) {
        MapResultB mapResultB;
        MediaItemData.MetadataNotifier notifier;
        // Kind 2 expects a MapResultB target. Every other kind expects a MetadataNotifier, so an
        // unlisted kind also lands in the metadata branch.
        switch (this.kind) {
            case 2:
                mapResultB = (MapResultB)this.target;
                ((LazyCache.LifecycleChecker)object).onIsPlayingChanged(MediaItemData.isPlayingFrom(mapResultB));
                return;
            default:
                notifier = (MediaItemData.MetadataNotifier)this.target;
                ((LazyCache.LifecycleChecker)object).onMediaMetadataChanged(notifier.owner.mediaMetadata);
                return;
        }
    }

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
