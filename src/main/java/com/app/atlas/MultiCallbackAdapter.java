package com.app.atlas;

import android.view.View;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.FragmentMusicTwoBinding;
import com.app.pjs.fragment.HlxAppFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import callback.ActionCallbacks;
import playback.PlayerEventHandler;
import util.RefreshCallback;

/**
 * Each method casts the two fields its own way, so an instance is valid for only one of the three
 * roles.
 */
public final class MultiCallbackAdapter implements BaseAdapter.ItemListener, RefreshCallback, ActionCallbacks.ActionCallback {
    public final Object primary;
    public final Object secondary;

    public MultiCallbackAdapter(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout refreshLayout) {
        HlxAppFragment.refreshList((HlxAppFragment) primary, (FragmentMusicTwoBinding) secondary, refreshLayout);
    }

    @Override
    public final void onItemClick(View v, int position, Object item) {
        BrowserActivity.onSwitchItemClick((BrowserActivity) primary, (String[]) secondary, v, (HashMap) item, position);
    }

    @Override
    public final void invoke(Object a) {
        PlayerEventHandler.PlayerEventArgs args = (PlayerEventHandler.PlayerEventArgs) primary;
        Object obj = secondary;
        ((PlayerEventHandler) a).bind(args, (String) obj);
    }
}
