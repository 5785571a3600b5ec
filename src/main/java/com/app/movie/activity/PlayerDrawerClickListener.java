package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.atlas.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class PlayerDrawerClickListener implements View.OnClickListener {
    public final DrawerPopupView       popup;
    public final TextView              first;
    public final TextView              second;
    public final TextView              third;
    public final TextView              fourth;
    public final TextView              fifth;
    public final int                   mode;

    /**
     * The TextViews are stored in argument order a to e and are passed on unchanged in that same
     * order on every click.
     */
    public PlayerDrawerClickListener(DrawerPopupView p, TextView a, TextView b, TextView c, TextView d, TextView e, int m) {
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
            case 0: PlayerActivity.CustomDrawerPopupView.onPlayerSpeedOne((PlayerActivity.CustomDrawerPopupView) popup, first, second, third, fourth, fifth, v); break;
            default: VideoParseActivity.CustomDrawerPopupView.onSpeedOptionFour((VideoParseActivity.CustomDrawerPopupView) popup, first, second, third, fourth, fifth, v);
        }
    }
}
