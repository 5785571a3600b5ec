/*
 * On every scroll state change, it tells the StaggeredGridLayoutManager it was given to invalidate
 * its span assignments, so item spans are worked out again on the next layout.
 */
package com.app.pjs.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    public final StaggeredGridLayoutManager layoutManager;
    
    public StaggeredScrollListener(StaggeredGridLayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }
    
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Runs on each state transition, such as dragging, settling and idle, not only when
        // scrolling stops.
        this.layoutManager.invalidateSpanAssignments();
    }
}
