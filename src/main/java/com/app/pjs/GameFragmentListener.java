/*
 * Opens GameBrowserActivity for a tapped game item and forwards submitted search text to
 * GameSearchActivity.handleQuery.
 */
package com.app.pjs;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.app.atlas.GameBrowserActivity;
import com.app.atlas.GameSearchActivity;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.GameFragment;
import com.app.pjs.fragment.GameItemHandler;

import java.util.HashMap;

/**
 * One class serves two callback interfaces; obj's type depends on which one is used, and using
 * it through the wrong one throws ClassCastException.
 */
public final class GameFragmentListener implements SearchView.OnQueryTextListener, BaseAdapter.ItemListener {
	public final Object obj;

	public GameFragmentListener(Object obj2) {
		this.obj = obj2;
	}

	@Override
	public final void onItemClick(View view, int i, Object obj2) {
		GameItemHandler gameItemHandler = (GameItemHandler) this.obj;
		HashMap hashMap = (HashMap) obj2;
		gameItemHandler.getClass();
		Intent intent = new Intent();
		// The extra's key and the list field share one decoded name; its value is a decoded prefix
		// plus that field of the map at position i in the fragment's list, not of obj2, so adapter
		// positions must match that list.
		intent.putExtra(GameItemHandler.xorDecrypt("6c475e"), GameItemHandler.xorDecrypt("715c404443095540184040191750424603004b51") + ((HashMap) GameFragment.getListmap(gameItemHandler.outer).get(i)).get(GameItemHandler.xorDecrypt("6c475e")));
		intent.setClass(gameItemHandler.outer.context, GameBrowserActivity.class);
		gameItemHandler.outer.startActivity(intent);
	}

	@Override
	public final boolean onQueryTextChange(String str) {
		// Returning false leaves text changes to SearchView's default handling.
		return false;
	}

	@Override
	public final boolean onQueryTextSubmit(String str) {
		return GameSearchActivity.handleQuery((GameSearchActivity) this.obj, str);
	}
}
