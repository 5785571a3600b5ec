/*
 * Button handler that closes its dialog, copies text to the system clipboard as a plain-text clip,
 * and then shows a short toast.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class CopyClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public CopyClickListener(AlertDialog dialog, Context context, String text) {
        this.dialog = dialog;
        this.context = context;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before copying, so it closes even if the clipboard call fails.
        dialog.dismiss();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(AppUtils.decryptString("232d273b302f2c3134"));
        clipboardManager.setPrimaryClip(ClipData.newPlainText(AppUtils.decryptString("232d273b302f2c3134"), text));
        Toast.makeText(context, AppUtils.decryptString("a5630b4a4f1c724c3a574d37"), Toast.LENGTH_SHORT).show();
    }
}
