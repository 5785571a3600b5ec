/*
 * Routes a dialog button click to one of two static handlers, chosen by the index given at
 * construction. Index 0 goes to VideoParseActivity.onApiSelected; any other value goes to
 * AppList1Fragment.onDialogPositive, with target cast to the matching type.
 */
package com.app.atlas;

import android.content.DialogInterface;

import com.app.pjs.fragment.AppList1Fragment;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {

    public final int which;
    public final Object target;

    public DialogClickListener5(int index, Object param) {
        this.which = index;
        this.target = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The switch reads the stored field, not the which parameter; the parameter is only passed
        // through to the handler.
        switch (this.which) {
            case 0:
                VideoParseActivity.onApiSelected((VideoParseActivity) this.target, dialog, which);
                return;
            default:
                AppList1Fragment.onDialogPositive((AppList1Fragment) this.target, dialog, which);
        }
    }
}
