package listener;

import android.view.View;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.HcWallFragment;

import java.util.HashMap;

/**
 * Row click listener of the keyword tabs, chosen by kind: 0 hands the row to HcWallFragment; the
 * other kinds (app source and sticker rows) do nothing.
 */
public final class ItemClickListener implements BaseAdapter.ItemListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // Only kind 0 acts. item must be a HashMap, or the cast throws.
        switch (kind) {
            case 0: {
                HcWallFragment.onItemClick(view, (HashMap) item, position);
                break;
            }
            default: {
                break;
            }
        }
    }
}
