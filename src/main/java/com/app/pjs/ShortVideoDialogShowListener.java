/*
 * Show listener for the short-video dialog built in DialogOptionClickListener: once the dialog is
 * shown, it gives the positive, negative and neutral buttons listeners that carry the callback,
 * the dialog and the url.
 */
package com.app.pjs;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.CopyLinkClickListener;
import com.app.atlas.DialogActionClickListener;
import com.app.atlas.ShortVideoDownloadClickListener;
import com.app.atlas.ShortVideoUrlCallback;

public final class ShortVideoDialogShowListener implements DialogInterface.OnShowListener {
	public final ShortVideoUrlCallback callback;
	public final AlertDialog dialog;
	public final String url;

	public ShortVideoDialogShowListener(ShortVideoUrlCallback shortVideoUrlCallback, AlertDialog alertDialog, String str) {
		this.callback = shortVideoUrlCallback;
		this.dialog = alertDialog;
		this.url = str;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		ShortVideoUrlCallback shortVideoUrlCallback = this.callback;
		// getClass() has no effect beyond throwing NullPointerException when the callback is null.
		shortVideoUrlCallback.getClass();
		AlertDialog alertDialog = this.dialog;
		View button = alertDialog.getButton(-1);
		View button2 = alertDialog.getButton(-2);
		View button3 = alertDialog.getButton(-3);
		String str = this.url;
		// Listeners set straight on the button views replace the dialog's own click handling, so a
		// click no longer closes the dialog unless the new listener does it.
		button.setOnClickListener(new ShortVideoDownloadClickListener(shortVideoUrlCallback, alertDialog, str));
		button2.setOnClickListener(new DialogActionClickListener(shortVideoUrlCallback, alertDialog, str, 0));
		button3.setOnClickListener(new CopyLinkClickListener(shortVideoUrlCallback, alertDialog, str, 1));
	}
}
