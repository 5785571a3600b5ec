/*
 * Serves as either a pull-to-refresh listener or a list item listener. Each event is forwarded,
 * together with the two stored objects, to a static handler on a fragment or activity.
 */
package com.app.atlas;

import android.view.View;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.FragmentMusicTwoBinding;
import com.app.pjs.fragment.HlxAppFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;


/**
 * Each method casts the two fields its own way, so an instance is valid for only one of the two
 * roles.
 */
public final class MultiCallbackAdapter implements BaseAdapter.ItemListener, OnRefreshListener {
    public final Object primary;
    public final Object secondary;

    public MultiCallbackAdapter(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Valid only when primary is an HlxAppFragment and secondary is its
        // FragmentMusicTwoBinding.
        HlxAppFragment.refreshList((HlxAppFragment) primary, (FragmentMusicTwoBinding) secondary, refreshLayout);
    }

    @Override
    public final void onItemClick(View v, int position, Object item) {
        // The handler takes the item before the position, and expects the item to be a HashMap row
        // and secondary to be a String array.
        BrowserActivity.onSwitchItemClick((BrowserActivity) primary, (String[]) secondary, v, (HashMap) item, position);
    }
}
