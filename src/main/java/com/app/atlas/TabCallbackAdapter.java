/*
 * Serves as a load-more listener for a folder list and as a tab labeller for a pager mediator.
 * Each call forwards its target, cast to that screen type, to a static method.
 */
package com.app.atlas;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * onLoadMore and onConfigureTab ignore kind.
 */
public final class TabCallbackAdapter implements OnLoadMoreListener, TabLayoutMediator.TabConfigurationStrategy {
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
        // The mediator calls this once per tab while building tabs, and position is the page
        // index.
        SearchActivity.setTabLabel((SearchActivity) target, tab, position);
    }
}
