/*
 * Forwards every pull-to-refresh event to HlxSqAppFragment.refresh with the fragment, its binding
 * and the refreshing layout, whatever the kind. All three are cast on each event, so the listener
 * must sit on a SmartRefreshLayout and hold that fragment and its FragmentMusicTwoBinding.
 */
package paging;

import androidx.annotation.NonNull;

import com.app.pjs.databinding.FragmentMusicTwoBinding;
import com.app.pjs.fragment.HlxSqAppFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh listener of HlxSqAppFragment; target and binding must be that fragment and its
 * binding whatever the kind.
 */
public final class RefreshHandler implements OnRefreshListener {
    public final int kind;
    public final Object target;
    public final Object binding;

    public RefreshHandler(int kind, Object target, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HlxSqAppFragment.refresh((HlxSqAppFragment) target, (FragmentMusicTwoBinding) binding,
                (SmartRefreshLayout) refreshLayout);
    }
}
