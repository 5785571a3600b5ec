/*
 * Handles the result of a load started through AppList1Fragment.LoadListener. It reaches the
 * fragment through outer.outer and reads and writes its map, list and listmap through
 * AppList1Fragment's static accessors. On success it parses the JSON text into the map and pulls
 * one entry out as the list. It then appends that list to listmap and installs a new
 * AppListAdapter over listmap.
 */
package com.app.pjs.fragment;

import android.view.View;

import app.dialog.ResponseCallback;
import com.app.pjs.adapter.AppListAdapter;
import com.app.pjs.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Fills AppList1Fragment's list from the first page of its current line and shows it; on a
 * failure the retry layout shows.
 */
public final class AppList1LoadCallback extends ResponseCallback {
    public final AppList1Fragment.LoadListener outer;

    public AppList1LoadCallback(AppList1Fragment.LoadListener outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final void onSuccess(int code, Object response) {
        // The response is assumed to be the raw JSON text, and any other type throws
        // ClassCastException.
        String content = (String) response;
        final AppList1Fragment frag = outer.outer;
        final FragmentAppListBinding bind = frag.binding;
        bind.srl.finishRefresh(true);
        bind.layout.setVisibility(View.GONE);
        bind.rv.setVisibility(View.VISIBLE);
        try {
            AppList1Fragment.setMap(frag, new Gson().fromJson(content, new MapTokenK().getType()));
            // The map entry under the key returned by decodeString is written back to JSON and
            // parsed again with ListTypeToken. This turns Gson's generic map value into the list's
            // element type. An absent entry serializes to null and leaves the list null.
            AppList1Fragment.setList(frag, new Gson().fromJson(new Gson().toJson(AppList1Fragment.getMap(frag).get(AppListLoadCallback.decodeString("1a626e7f"))), new ListTypeToken().getType()));
            // addAll appends, so items from earlier calls stay and the new ones follow them.
            AppList1Fragment.getListmap(frag).addAll(AppList1Fragment.getList(frag));
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        // This runs whether or not parsing succeeded, so the adapter always shows whatever listmap
        // holds at this point.
        bind.rv.setAdapter(new AppListAdapter(AppList1Fragment.getListmap(frag)));
    }

    @Override
    public final void onFailure(Exception error) {
        final FragmentAppListBinding bind = outer.outer.binding;
        // Passing false ends the refresh as failed. Only the retry layout is made visible here,
        // and rv keeps its current visibility.
        bind.srl.finishRefresh(false);
        bind.layout.setVisibility(View.VISIBLE);
    }
}
