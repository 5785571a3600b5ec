/*
 * Finishes a load-more request of AppListFragment in two stages. On the calling thread it parses
 * the response into a map, re-reads the row array through Gson as a list of string-keyed maps and
 * appends it to the fragment's shared list. Only after that does it post the view work to the
 * activity's UI thread. A failed request closes the footer as unsuccessful, also on the UI thread.
 */
package com.app.pjs.fragment;

import app.dialog.ResponseCallback;
import com.app.pjs.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Appends the next page of a catalogue tab to its list and then updates the UI on the activity
 * thread; the load-more counterpart of AppListLoadCallback.
 */
public final class AppListMoreCallback extends ResponseCallback {
    public final AppListFragment.LoadMoreListener outer;

    public AppListMoreCallback(AppListFragment.LoadMoreListener outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final void onSuccess(int code, Object response) {
        String content = (String) response;
        final AppListFragment frag = outer.this$0;
        final FragmentAppListBinding bind = frag.binding;
        try {
            AppListFragment.setParams(frag, new Gson().fromJson(content, new MapTokenK().getType()));
            AppListFragment.setList(frag, new Gson().fromJson(new Gson().toJson(AppListFragment.getParams(frag).get(AppListLoadCallback.decodeString("1a626e7f"))), new ListTypeToken().getType()));
            AppListFragment.getListMap(frag).addAll(AppListFragment.getList(frag));
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        // This is posted whether or not parsing above failed, so the spinner stops either way, and
        // notifyDataSetChanged redraws every row, old and new.
        frag.context.runOnUiThread(() -> {
            bind.srl.finishLoadMore();
            if (bind.rv.getAdapter() != null) {
                bind.rv.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void onFailure(Exception error) {
        final FragmentAppListBinding bind = outer.this$0.binding;
        outer.this$0.context.runOnUiThread(() -> bind.srl.finishLoadMore(false));
    }
}
