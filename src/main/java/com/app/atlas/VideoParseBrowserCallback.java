package com.app.atlas;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.pjs.DialogShowHandler;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialog.AppUtils;
import parse.ParseResult;
import parse.WebRequest;

/**
 * The answer of a sniff of the browser's page: the address found is offered in a dialog that plays,
 * opens or copies it.
 */
public final class VideoParseBrowserCallback implements WebRequest.ParseCallback {
    public final VideoParseBrowserActivity outer;

    public VideoParseBrowserCallback(VideoParseBrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(ParseResult parseResult) {
        // The loading dialog opened by sniff is closed on both outcomes. It must exist before
        // either callback runs.
        AppUtils.dialog.dismiss();
        // The buttons get their listeners in the show listener, once they exist.
        AlertDialog dialog = new MaterialAlertDialogBuilder(outer.context)
                .setTitle(decodeString(""))
                .setMessage(parseResult.getUrl())
                .setPositiveButton(R.string.play, null)
                .setNegativeButton(R.string.open, null)
                .setNeutralButton(R.string.copy, null)
                .create();
        // Tag 0 selects the play, open and copy handling for this dialog. The handler gets both
        // the dialog and the result.
        dialog.setOnShowListener(new DialogShowHandler(this, dialog, parseResult, 0));
        dialog.show();
    }

    @Override
    public void onFailure() {
        // On failure, the loading dialog is closed and only a short toast is shown.
        AppUtils.dialog.dismiss();
        Toast.makeText(outer.context, decodeString(""), Toast.LENGTH_SHORT).show();
    }

    // Decodes a hex string obfuscated with a chained XOR
    public static String decodeString(String text) {
        try {
            int len = text.length() / 2;
            char[] data = text.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(data[i * 2]) << 4;
                int low = "".indexOf(data[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            byte keyByte = (byte) 77;
            bytes[0] = (byte) (bytes[0] ^ 0x67);
            // Each byte depends on the byte decoded before it. The loop must run forward and must
            // start after byte 0 is unmasked.
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
