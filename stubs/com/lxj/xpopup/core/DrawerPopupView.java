// Small replacement for the unserved library XPopup (com.lxj.xpopup), written for this project.
// A popup whose content runs the full height along one side of the screen (the right side for
// PopupPosition.Right, else the left) and slides in from that side.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * No swipe to close, unlike XPopup's drawer, which the user can drag shut.
 */
public class DrawerPopupView extends BasePopupView {

    private static final long SLIDE_MS = 250;

    private View drawer;

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addContent(View content) {
        drawer = content;
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        addView(content, params);
    }

    @Override
    protected void onShow() {
        if (drawer == null || drawer.getParent() != this) {
            return;
        }
        boolean right = popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        params.gravity = (right ? Gravity.END : Gravity.START) | Gravity.TOP;
        drawer.setLayoutParams(params);
        float width = getResources().getDisplayMetrics().widthPixels;
        drawer.setTranslationX(right ? width : -width);
        drawer.animate().translationX(0).setDuration(SLIDE_MS).start();
    }
}
