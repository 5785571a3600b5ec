/*
 * Passes a SmartRefreshLayout load-more event to one fragment's static paging method, together
 * with that fragment's binding and the layout that raised the event. Target and binding are held
 * as Object so that one class can serve all three fragments. The matching casts happen again on
 * every event.
 */
package handler;

import androidx.annotation.NonNull;

import com.app.pjs.databinding.FragmentMovieBinding;
import com.app.pjs.databinding.FragmentMusicTwoBinding;
import com.app.pjs.databinding.FragmentVxatAppBinding;
import com.app.pjs.fragment.GameFragment;
import com.app.pjs.fragment.HlxSqAppFragment;
import com.app.pjs.fragment.VxatAppFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more listener chosen by kind: 0 pages a GameFragment, 1 an HlxSqAppFragment, any other
 * kind a VxatAppFragment; target and binding must be that fragment and its binding.
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final int kind;
    public final Object target;
    public final Object binding;

    public LoadMoreListener(int kind, Object target, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Kind is fixed at construction, so an instance always pages the same fragment. A
        // mismatched target or binding only fails, with ClassCastException, at the first
        // load-more.
        switch (kind) {
            case 0: {
                GameFragment.loadNextPage((GameFragment) target, (FragmentMovieBinding) binding, refreshLayout);
                break;
            }
            case 1: {
                HlxSqAppFragment.loadMore((HlxSqAppFragment) target, (FragmentMusicTwoBinding) binding, refreshLayout);
                break;
            }
            default: {
                VxatAppFragment.loadMore((VxatAppFragment) target, (FragmentVxatAppBinding) binding, refreshLayout);
                break;
            }
        }
    }
}
