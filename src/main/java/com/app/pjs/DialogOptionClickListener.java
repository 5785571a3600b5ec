/*
 * Click listener that for caseVar 0 hands obj and the AlertDialog in obj2 to
 * MainActivity.handlePermissionConfirm, and for any other value builds and shows a three-button
 * dialog for the ShortVideoUrlCallback in obj and the string in obj2. Title and message come from
 * a config entry, and the button actions are attached later by ShortVideoDialogShowListener.
 */
package com.app.pjs;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.FirstActivity;
import com.app.atlas.MainActivity;
import com.app.atlas.MapResultType;
import com.app.atlas.ShortVideoPostCallback;
import com.app.atlas.ShortVideoUrlCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.util.HashMap;

import json.JsonCodec;

public final class DialogOptionClickListener implements View.OnClickListener {
	public final int caseVar;
	public final Object obj;
	public final Object obj2;

	public DialogOptionClickListener(int i, Object obj, Object obj2) {
		caseVar = i;
		this.obj = obj;
		this.obj2 = obj2;
	}

	@Override
	public final void onClick(View view) {
		switch (caseVar) {
			case 0:
				MainActivity.handlePermissionConfirm((Context) obj, (AlertDialog) obj2, view);
				return;
			default:
				ShortVideoUrlCallback shortVideoUrlCallback = (ShortVideoUrlCallback) obj;
				String str = (String) obj2;
				shortVideoUrlCallback.getClass();
				// The config value is serialized with Gson and decoded again through JsonCodec,
				// turning whatever object the config holds into a HashMap.
				HashMap hashMap = (HashMap) JsonCodec.getInstance().fromJson(new Gson().toJson(FirstActivity.config.get(ShortVideoUrlCallback.decodeString("fd28471721742c2d712a3949"))), new MapResultType().type);
				ShortVideoPostCallback shortVideoHandler = shortVideoUrlCallback.owner;
				// Buttons get null listeners here; the real ones are set in onShow, so the
				// builder's default dismiss-on-click does not apply to them.
				AlertDialog create = new MaterialAlertDialogBuilder(shortVideoHandler.outer.context).setPositiveButton(ShortVideoUrlCallback.decodeString("ff0e443d0d58202847172174"), null).setNegativeButton(ShortVideoUrlCallback.decodeString("ff274e133b5b190845382847172174"), null).setNeutralButton(ShortVideoUrlCallback.decodeString("fc355d1c194a2b0e592c1c5f"), null).create();
				// String.valueOf turns a missing key into the text "null" instead of throwing.
				create.setTitle(String.valueOf(hashMap.get(ShortVideoUrlCallback.decodeString("fc2d712a39490532531a3f4e"))));
				create.setMessage(String.valueOf(hashMap.get(ShortVideoUrlCallback.decodeString("fc2d712a3949061777143f63"))));
				create.setOnShowListener(new ShortVideoDialogShowListener(shortVideoUrlCallback, create, str));
				create.show();
				WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
				// Width is set after show(); dividing first, 1080 px gives 108 * 9 = 972, and 1085
				// px also gives 972.
				attributes.width = (shortVideoHandler.outer.getResources().getDisplayMetrics().widthPixels / 10) * 9;
				create.getWindow().setAttributes(attributes);
		}
	}
}
