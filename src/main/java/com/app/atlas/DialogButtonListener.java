package com.app.atlas;

import android.view.View;

import com.app.pjs.adapter.BannerAdapter;
import com.app.pjs.fragment.FourFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.banner.BannerItem;

/**
 * Click listener dispatching on kind: 3 opens a banner card, 4 the "mine" tab's fourth config
 * link, any other value closes the bottom sheet it was given.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                BannerAdapter.onCardClick((BannerItem) target, view);
                return;
            case 4:
                FourFragment.onItemFourClick((FourFragment) target, view);
                return;
            default:
                ((BottomSheetDialog) target).dismiss();
        }
    }
}
