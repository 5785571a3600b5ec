/*
 * Show listener that attaches behavior once a dialog is visible, with caseVar choosing the dialog
 * kind. Case 0 wires the three buttons of a video-parse AlertDialog to listeners carrying the
 * VideoParseBrowserCallback and the ParseResult; any other value expands a music bottom sheet and
 * registers a MusicSheetCallback with its binding. The constructor takes the callback first, the
 * dialog second, the payload third and caseVar last.
 */
package com.app.pjs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.atlas.DialogActionClickListener;
import com.app.atlas.VideoParseBrowserCallback;
import com.app.atlas.VideoParseClickListener;
import com.app.pjs.databinding.DialogMusicPlayBinding;
import com.app.pjs.fragment.MusicPlayDialogCallback;
import com.app.pjs.fragment.MusicSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.click.ParseActionListener;
import parse.ParseResult;

public final class DialogShowHandler implements DialogInterface.OnShowListener {
	public final int caseVar;
	public final Object object;
	public final AppCompatDialog dialog;
	public final Object obj;

	public DialogShowHandler(Object obj2, AppCompatDialog appCompatDialog, Object obj3, int i) {
		caseVar = i;
		this.object = obj2;
		this.dialog = appCompatDialog;
		this.obj = obj3;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		int i = caseVar;
		Object obj2 = this.obj;
		AppCompatDialog appCompatDialog = this.dialog;
		Object obj3 = this.object;
		switch (i) {
			case 0:
				VideoParseBrowserCallback videoParseHandler = (VideoParseBrowserCallback) obj3;
				AlertDialog alertDialog = (AlertDialog) appCompatDialog;
				ParseResult videoParseResult = (ParseResult) obj2;
				videoParseHandler.getClass();
				// Buttons -1, -2 and -3 are positive, negative and neutral; an AlertDialog has
				// them only once it is shown, which is why this wiring runs in onShow.
				View button = alertDialog.getButton(-1);
				View button2 = alertDialog.getButton(-2);
				View button3 = alertDialog.getButton(-3);
				button.setOnClickListener(new VideoParseClickListener(videoParseHandler, alertDialog, videoParseResult));
				button2.setOnClickListener(new ParseActionListener(1, videoParseHandler, videoParseResult));
				button3.setOnClickListener(new DialogActionClickListener(videoParseHandler, alertDialog, videoParseResult, 1));
				return;
			default:
				MusicPlayDialogCallback musicPlayDialogCallback = (MusicPlayDialogCallback) obj3;
				BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) appCompatDialog;
				DialogMusicPlayBinding dialogMusicPlayBinding = (DialogMusicPlayBinding) obj2;
				musicPlayDialogCallback.getClass();
				// requireNonNull throws at once if the sheet frame is not found, before
				// BottomSheetBehavior.from is reached.
				FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
				Objects.requireNonNull(frameLayout);
				BottomSheetBehavior from = BottomSheetBehavior.from(frameLayout);
				// State 3 is STATE_EXPANDED, so the sheet opens at full height instead of its peek
				// height.
				from.setState(3);
				from.addBottomSheetCallback(new MusicSheetCallback(musicPlayDialogCallback, dialogMusicPlayBinding));
		}
	}
}
