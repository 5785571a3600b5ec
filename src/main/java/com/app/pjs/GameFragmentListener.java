package com.app.pjs;

import android.content.Intent;
import android.view.View;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.GameFragment;
import com.app.pjs.fragment.GameItemHandler;

import java.util.HashMap;
import java.util.List;

import app.action.Actions;

/**
 * One class serves three callback interfaces; obj's type depends on which one is used, and using
 * it through the wrong one throws ClassCastException.
 */
public final class GameFragmentListener implements ufeb5u643u640ufec5.u628ufe99u630u646_2.ufeddu628u640u642_2, BaseAdapter.ItemListener, Actions.ActionCallback {
	public final Object obj;

	public GameFragmentListener(Object obj2) {
		this.obj = obj2;
	}

	@Override
	public final void invoke(Object obj2) {
		((u647ufeabufe99u639.u647u637u643u641_2.u628ufe99u630u646_2) obj2).onCues((List) this.obj);
	}

	@Override
	public final void onItemClick(View view, int i, Object obj2) {
		GameItemHandler gameItemHandler = (GameItemHandler) this.obj;
		HashMap hashMap = (HashMap) obj2;
		gameItemHandler.getClass();
		Intent intent = new Intent();
		// The extra joins a decoded prefix with the clicked row's field. A row index outside the
		// list throws, and a missing field appends "null".
		intent.putExtra(GameItemHandler.xorDecrypt("6c475e"), GameItemHandler.xorDecrypt("715c404443095540184040191750424603004b51") + ((HashMap) GameFragment.getListmap(gameItemHandler.outer).get(i)).get(GameItemHandler.xorDecrypt("6c475e")));
		intent.setClass(gameItemHandler.outer.context, GameBrowserActivity.class);
		gameItemHandler.outer.startActivity(intent);
	}

	@Override
	public final boolean onQueryChange(String str) {
		// Returns whatever the activity's query handler reports as handled.
		return GameSearchActivity.handleQuery((GameSearchActivity) this.obj, str);
	}
}
