/*
 * Forwards a drawer popup, five TextViews and the clicked view to a static scale handler. Mode 0
 * targets PlayerActivity's CustomDrawerPopupView1, and every other mode targets
 * VideoParseActivity's CustomDrawerPopupView1. A popup of a different subclass makes the click
 * throw ClassCastException.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.atlas.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class PlayerPopupClickListener implements View.OnClickListener {
    public final DrawerPopupView       popup;
    public final TextView              first;
    public final TextView              second;
    public final TextView              third;
    public final TextView              fourth;
    public final TextView              fifth;
    public final int                   mode;

    /**
     * Arguments a to e become first to fifth and are forwarded in that same order on every click.
     */
    public PlayerPopupClickListener(DrawerPopupView p, TextView a, TextView b, TextView c, TextView d, TextView e, int m) {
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
            case 0: PlayerActivity.CustomDrawerPopupView1.onPlayerScaleThree((PlayerActivity.CustomDrawerPopupView1) popup, first, second, third, fourth, fifth, v); break;
            default: VideoParseActivity.CustomDrawerPopupView1.onScaleOptionThree((VideoParseActivity.CustomDrawerPopupView1) popup, first, second, third, fourth, fifth, v);
        }
    }
}
