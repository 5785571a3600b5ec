/*
 * Forwards a drawer popup, five TextViews and the clicked view to a static handler. Mode 0 calls
 * the PlayerActivity speed handler, and any other mode calls the VideoParseActivity scale handler.
 * The popup must be an instance of the drawer subclass that the chosen mode casts to, or the click
 * throws ClassCastException.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.atlas.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class PlayerDrawerAltClickListener implements View.OnClickListener {
    public final DrawerPopupView       popup;
    public final TextView              first;
    public final TextView              second;
    public final TextView              third;
    public final TextView              fourth;
    public final TextView              fifth;
    public final int                   mode;

    /**
     * The TextViews are handed on in argument order a to e, so callers must pass them in the order
     * the handlers expect.
     */
    public PlayerDrawerAltClickListener(DrawerPopupView p, TextView a, TextView b, TextView c, TextView d, TextView e, int m) {
        mode   = m;
        popup  = p;
        first  = a;
        second = b;
        third  = c;
        fourth = d;
        fifth  = e;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: PlayerActivity.CustomDrawerPopupView.onPlayerSpeedFour((PlayerActivity.CustomDrawerPopupView) popup, first, second, third, fourth, fifth, v); break;
            default: VideoParseActivity.CustomDrawerPopupView1.onScaleOptionTwo((VideoParseActivity.CustomDrawerPopupView1) popup, first, second, third, fourth, fifth, v);
        }
    }
}
