package com.app.pjs;

import com.app.pjs.adapter.AppListAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ActivitySearchAppBinding;

import app.list.ListScheduler;
import app.list.ListTask;
import app.listener.ItemClickDispatcher;

/**
 * Runnable whose work is picked by caseVar; obj must hold the type that case casts to, or a
 * ClassCastException follows.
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
		switch (caseVar) {
			case 0:
				SearchAppCallback searchAppCallback = (SearchAppCallback) obj;
				BaseAdapter appListAdapter = new AppListAdapter(SearchAppActivity.getListmap(searchAppCallback.activityRef.outer));
				appListAdapter.setOnItemClickListener(new ItemClickDispatcher(1, searchAppCallback));
				((ActivitySearchAppBinding) searchAppCallback.activityRef.outer.binding).rv.setAdapter(appListAdapter);
				return;
			default:
				ListTask listTask = (ListTask) obj;
				// A cancelled task is skipped, so its loader never runs.
				if (!listTask.cancelled) {
					ListScheduler.ListLoader listLoader = listTask.loader;
					// Throws NullPointerException here when the loader is null, before load is
					// called.
					listLoader.getClass();
					listLoader.load(listTask);
				}
		}
	}
}
