/*
 * Sets up the dialog's buttons once it is shown: the positive button copies text through
 * CopyClickListener, and the negative button closes the dialog through DismissClickListener.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.listener.DismissClickListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public DialogShowListener(AlertDialog dialog, Context context, String text) {
        this.dialog = dialog;
        this.context = context;
        this.text = text;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        // The buttons exist only once the dialog is shown, which is why this runs in onShow.
        // Setting click listeners on them directly replaces the dialog's own button handling, so
        // each listener must dismiss the dialog itself.
        View positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        positiveButton.setOnClickListener(new CopyClickListener(alertDialog, this.context, this.text));
        // Uses mode 5 of DismissClickListener with this dialog.
        negativeButton.setOnClickListener(new DismissClickListener(5, alertDialog));
    }
}
