/*
 * Sends a click on a drawer option to a static handler picked by kind, passing the drawer, five
 * captured TextViews and the clicked view. Kind 0 calls
 * PlayerActivity.CustomDrawerPopupView.onPlayerOptionOne, and any other value calls
 * VideoParseActivity.CustomDrawerPopupView1.onRatioOptionOne. All fields are final, so one
 * instance can serve repeated clicks.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.atlas.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerClickListener implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * For any kind other than 0 the drawer must be a VideoParseActivity.CustomDrawerPopupView1,
     * not the CustomDrawerPopupView that DrawerActionListener expects, or the cast in onClick
     * fails.
     */
    public DrawerClickListener(DrawerPopupView drawer, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PlayerActivity.CustomDrawerPopupView.onPlayerOptionOne((PlayerActivity.CustomDrawerPopupView) drawer, firstText, secondText, thirdText,
                        fourthText, fifthText, view);
                break;
            }
            default: {
                VideoParseActivity.CustomDrawerPopupView1.onRatioOptionOne((VideoParseActivity.CustomDrawerPopupView1) drawer, firstText, secondText, thirdText,
                        fourthText, fifthText, view);
                break;
            }
        }
    }
}
