package app.listener;

import android.view.View;

import com.app.atlas.SearchAppCallback;
import com.app.atlas.SearchItemClickListener;
import com.app.pjs.base.BaseAdapter;

/**
 * Row click of the search list that loading more results installs (kind 1, target the
 * SearchAppCallback that loaded them): opens the row as a click on the first page does.
 */
public final class ItemClickDispatcher implements BaseAdapter.ItemListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The cast holds only for kind 1. Any other target type throws ClassCastException on the
        // first click.
        SearchAppCallback callback = (SearchAppCallback) target;
        // The activity and position are read from the callback at click time, not at construction.
        SearchItemClickListener.openRow(callback.activityRef.outer, callback.activityRef.position, view, position, item);
    }
}
