package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Button handler set in place of a dialog button's own one; it closes the dialog it was given.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissClickListener(int kind, AlertDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing a dialog that is already closed does nothing, so repeated clicks have no
        // further effect.
        dialog.dismiss();
    }
}
