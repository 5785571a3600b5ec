package listener;

import android.view.View;

import com.app.atlas.MusicKgActivity;
import com.app.atlas.MusicKgActivity$1;
import com.app.pjs.base.BaseAdapter;

import java.util.HashMap;

/**
 * Row click of the picker screen's song list: plays the clicked song in the bottom bar.
 */
public final class MoreClickListener implements BaseAdapter.ItemListener {
    public final int kind;
    public final Object target;

    public MoreClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        MusicKgActivity.playSong(((MusicKgActivity$1) target).outer, (HashMap<String, Object>) item, position);
    }
}
