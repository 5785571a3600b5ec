/*
 * Dispatches a view click by the index fixed at construction. Index 0 calls
 * MusicKgActivity.playItem with the HashMap held in extra, on the activity reached from a
 * MusicKgResponseHandler tag. Any other value calls RandomBeautiesActivity.copyUrl with the
 * AlertDialog in extra and the clicked view.
 */
package com.app.atlas;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public final class ViewClickListener implements View.OnClickListener {

    public final int which;
    public final Object tag;
    public final Object extra;

    public ViewClickListener(int index, Object param1, Object param2) {
        this.which = index;
        this.tag = param1;
        this.extra = param2;
    }

    @Override
    public final void onClick(View view) {
        // Both arguments are stored as plain Objects and cast only at click time. A wrong pairing
        // of index and arguments therefore throws ClassCastException on the click, not in the
        // constructor.
        switch (this.which) {
            case 0:
                MusicKgActivity.playItem(((MusicKgResponseHandler) this.tag).owner.outer, (HashMap) this.extra);
                return;
            default:
                RandomBeautiesActivity.copyUrl((RandomBeautiesActivity) this.tag, (AlertDialog) this.extra, view);
        }
    }
}
