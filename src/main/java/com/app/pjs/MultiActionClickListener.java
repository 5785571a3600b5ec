/*
 * Click listener that dispatches on caseVar and casts obj to the type each case needs: 0 stops
 * FirstActivity's timer and opens MainActivity, 1 to 4 forward the view to static handlers of
 * their activity, adapter or fragment, and any other value dismisses obj as a BottomSheetDialog.
 */
package com.app.pjs;

import android.content.Intent;
import android.view.View;

import com.app.atlas.FirstActivity;
import com.app.atlas.ConfigCallback;
import com.app.atlas.MainActivity;
import com.app.atlas.RandomBeautiesActivity;
import com.app.atlas.SearchAppActivity;
import com.app.pjs.adapter.BannerAdapter;
import com.app.pjs.fragment.FourFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.banner.BannerItem;

public final class MultiActionClickListener implements View.OnClickListener {
	public final int caseVar;
	public final Object obj;

	public MultiActionClickListener(int i, Object obj2) {
		caseVar = i;
		obj = obj2;
	}

	@Override
	public final void onClick(View view) {
		switch (caseVar) {
			case 0:
				FirstActivity firstActivity = ((ConfigCallback) obj).this$0;
				FirstActivity.getTimer(firstActivity).cancel();
				firstActivity.startActivity(new Intent(firstActivity.context, MainActivity.class));
				return;
			case 1:
				RandomBeautiesActivity.startDownActivity((RandomBeautiesActivity) obj, view);
				return;
			case 2:
				SearchAppActivity.invokeBackClick((SearchAppActivity) obj, view);
				return;
			case 3:
				BannerAdapter.onCardClick((BannerItem) obj, view);
				return;
			case 4:
				FourFragment.onItemFourClick((FourFragment) obj, view);
				return;
			// Any caseVar above 4 or below 0 lands here, so obj must then be a BottomSheetDialog.
			default:
				((BottomSheetDialog) obj).dismiss();
		}
	}
}
