package com.app.atlas;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import callback.ActionCallbacks;
import common.CommonUtils;
import media.PlaybackConstants;
import media.PlayerEvents;
import media.TrackEvent;
import refresh.RefreshLayout;
import util.StringUtils;

/**
 * onLoadMore and onConfigureTab ignore kind; invoke treats kind 2 as a track event and every other
 * kind as a video-size change.
 */
public final class TabCallbackAdapter implements StringUtils, TabLayoutMediator.TabConfigurationStrategy, ActionCallbacks.ActionCallback {
    public final int kind;
    public final Object target;

    public TabCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        LanzouFolderActivity.loadMore((LanzouFolderActivity) target, refreshLayout);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SearchActivity.setTabLabel((SearchActivity) target, tab, position);
    }

    @Override
    public final void invoke(Object a) {
        switch (kind) {
            case 2: {
                TrackEvent event = (TrackEvent) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) a;
                // This local is read but never used.
                int trackEvent = PlaybackConstants.TRACK_EVENT;
                listener.onTracksChanged(event.info.tracks);
                break;
            }
            default: {
                CommonUtils videoSize = (CommonUtils) target;
                ((PlayerEvents.Listener) a).onVideoSizeChanged(videoSize);
                break;
            }
        }
    }
}
