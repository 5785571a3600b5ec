package listener;

import android.view.View;

import com.app.atlas.MusicKgActivity;
import com.app.atlas.MusicKgSearchCallback;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.InformFragment;

import java.util.HashMap;

/**
 * Row click by kind: 2, the picker screen's song list (plays the clicked song in the bottom bar);
 * 3, an announcement row (InformFragment opens it).
 */
public final class RowClickListener implements BaseAdapter.ItemListener {
    public final int kind;
    public final Object target;

    public RowClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Only kind 3 is tested. Every other kind, not just 2, is treated as a song row, so target
        // must then be a MusicKgSearchCallback.
        if (kind == 3) {
            InformFragment.onItemClick((InformFragment) target, view, (HashMap) item, position);
            return;
        }
        MusicKgActivity.playSong(((MusicKgSearchCallback) target).outer, (HashMap<String, Object>) item, position);
    }
}
