/*
 * Click listener whose caseVar picks the action: 0 forwards obj and the AlertDialog in obj2 to
 * AppDetailsActivity.onCopyClicked, 1 forwards obj and the BottomSheetDialog in obj2 to
 * MainActivity.openUrlFromConfig, and any other caseVar does nothing; obj and obj2 must match the
 * case or the casts throw.
 */
package com.app.pjs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.AppDetailsActivity;
import com.app.atlas.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
	public final int caseVar;
	public final Object obj;
	public final Object obj2;

	public DialogButtonClickListener(int i, Object obj, Object obj2) {
		caseVar = i;
		this.obj = obj;
		this.obj2 = obj2;
	}

	@Override
	public final void onClick(View view) {
		switch (caseVar) {
			case 0:
				AppDetailsActivity.onCopyClicked((AppDetailsActivity) obj, (AlertDialog) obj2, view);
				return;
			case 1:
				MainActivity.openUrlFromConfig((MainActivity) obj, (BottomSheetDialog) obj2, view);
				return;
		}
	}
}
