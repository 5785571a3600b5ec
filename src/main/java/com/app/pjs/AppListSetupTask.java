/*
 * Rebuilds the search result list after a load-more: run takes the SearchAppCallback in obj, wraps
 * the activity's list map in a new AppListAdapter with an ItemClickDispatcher, sets it on rv and
 * ends the srl load-more state.
 */
package com.app.pjs;

import com.app.pjs.adapter.AppListAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ActivitySearchAppBinding;

import com.app.atlas.SearchAppActivity;
import com.app.atlas.SearchAppCallback;

import app.listener.ItemClickDispatcher;

/**
 * Runnable that shows the search results after more of them loaded (caseVar 0, obj the
 * SearchAppCallback).
 */
public final class AppListSetupTask implements Runnable {
	public final int caseVar;
	public final Object obj;

	public AppListSetupTask(int i, Object obj2) {
		caseVar = i;
		obj = obj2;
	}

	@Override
	public final void run() {
				// run casts obj to SearchAppCallback whatever caseVar holds, so any other object
				// here throws ClassCastException.
				SearchAppCallback searchAppCallback = (SearchAppCallback) obj;
				BaseAdapter appListAdapter = new AppListAdapter(SearchAppActivity.getListmap(searchAppCallback.activityRef.outer));
				appListAdapter.setOnItemClickListener(new ItemClickDispatcher(1, searchAppCallback));
				((ActivitySearchAppBinding) searchAppCallback.activityRef.outer.binding).rv.setAdapter(appListAdapter);
		searchAppCallback.activityRef.outer.binding.srl.finishLoadMore();
	}
}
