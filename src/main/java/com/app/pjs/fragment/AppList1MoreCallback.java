/*
 * Finishes a load-more request of AppList1Fragment. It reads the JSON page into a map, pulls out
 * the row array and appends those rows to the fragment's shared list, then asks the adapter to
 * redraw. The row array is written back to JSON and read again so that it comes out typed as a
 * list of string-keyed maps.
 */
package com.app.pjs.fragment;

import app.dialog.ResponseCallback;
import com.app.pjs.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Appends the next page of AppList1Fragment's current line to its list.
 */
public final class AppList1MoreCallback extends ResponseCallback {
    public final AppList1Fragment.PageListener outer;

    public AppList1MoreCallback(AppList1Fragment.PageListener outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final void onSuccess(int code, Object response) {
        String content = (String) response;
        final AppList1Fragment frag = outer.outer;
        final FragmentAppListBinding bind = frag.binding;
        // The footer closes as a success before parsing, so a page that fails to parse still stops
        // the spinner.
        bind.srl.finishLoadMore(true);
        try {
            AppList1Fragment.setMap(frag, new Gson().fromJson(content, new MapTokenK().getType()));
            AppList1Fragment.setList(frag, new Gson().fromJson(new Gson().toJson(AppList1Fragment.getMap(frag).get(AppListLoadCallback.decodeString("1a626e7f"))), new ListTypeToken().getType()));
            AppList1Fragment.getListmap(frag).addAll(AppList1Fragment.getList(frag));
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        if (bind.rv.getAdapter() != null) {
            bind.rv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        outer.outer.binding.srl.finishLoadMore(false);
    }
}
