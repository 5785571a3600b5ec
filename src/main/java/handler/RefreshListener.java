/*
 * Sends a SmartRefreshLayout pull-to-refresh event to the static reload method of GameFragment or
 * VxatAppFragment, together with the fragment's binding and the refreshing layout. Target and
 * binding are held as Object and cast on each refresh, so a wrong pairing only fails, with
 * ClassCastException, on the first pull.
 */
package handler;

import androidx.annotation.NonNull;

import com.app.pjs.databinding.FragmentMovieBinding;
import com.app.pjs.databinding.FragmentVxatAppBinding;
import com.app.pjs.fragment.GameFragment;
import com.app.pjs.fragment.VxatAppFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh listener chosen by kind: 1 reloads a GameFragment, any other kind a
 * VxatAppFragment; target and binding must be that fragment and its binding.
 */
public final class RefreshListener implements OnRefreshListener {
    public final int kind;
    public final Object target;
    public final Object binding;

    public RefreshListener(int kind, Object target, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both branches cast the layout to SmartRefreshLayout, so this listener must be set on
        // one. Any kind other than 1 takes the VxatAppFragment branch.
        switch (kind) {
            case 1: {
                GameFragment.resetAndLoad((GameFragment) target, (FragmentMovieBinding) binding,
                        (SmartRefreshLayout) refreshLayout);
                break;
            }
            default: {
                VxatAppFragment.refresh((VxatAppFragment) target, (FragmentVxatAppBinding) binding,
                        (SmartRefreshLayout) refreshLayout);
                break;
            }
        }
    }
}
