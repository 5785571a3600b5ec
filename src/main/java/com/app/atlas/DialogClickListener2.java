/*
 * Routes a click on a dialog's view to one of two static handlers, chosen by the mode fixed at
 * construction. Mode 0 casts the stored activity and dialog to MainActivity and BottomSheetDialog.
 * Any other mode casts them to NewsActivity and AlertDialog, so a pair that does not match its
 * mode throws ClassCastException on the click.
 */
package com.app.atlas;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.pjs.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public final AppCompatDialog dialog;

    public DialogClickListener2(BaseActivity activity, AppCompatDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) this.activity;
                BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;
                MainActivity.openUrlDismissOnError(activity, dialog, clickedView);
                break;
            }
            // Every nonzero mode lands here, not only 1.
            default: {
                NewsActivity activity = (NewsActivity) this.activity;
                AlertDialog dialog = (AlertDialog) this.dialog;
                NewsActivity.invokeDownloadConfirm(activity, dialog, clickedView);
                break;
            }
        }
    }
}
