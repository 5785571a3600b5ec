/*
 * Forwards a click on a drawer option to a static handler picked by kind, passing along the drawer
 * and the five TextViews captured at construction. Kind 0 goes to
 * PlayerActivity.CustomDrawerPopupView.onPlayerOptionTwo, and any other value goes to
 * VideoParseActivity.CustomDrawerPopupView.onSpeedOptionThree. All fields are final, so the
 * listener keeps no state between clicks.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.atlas.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerActionListener implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * The drawer must be the nested popup type that matches kind, because onClick casts it without
     * checking and would throw ClassCastException on the first click.
     */
    public DrawerActionListener(DrawerPopupView drawer, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PlayerActivity.CustomDrawerPopupView.onPlayerOptionTwo((PlayerActivity.CustomDrawerPopupView) drawer, firstText, secondText, thirdText,
                        fourthText, fifthText, v);
                break;
            }
            default: {
                // Any kind other than 0 lands here, so an unexpected kind value is treated as the
                // speed option.
                VideoParseActivity.CustomDrawerPopupView.onSpeedOptionThree((VideoParseActivity.CustomDrawerPopupView) drawer, firstText, secondText, thirdText,
                        fourthText, fifthText, v);
                break;
            }
        }
    }
}
