package com.app.movie.fragment;

import com.app.movie.activity.MovieItemClickListener;
import com.app.movie.adapter.MovieListTypeToken;
import com.app.movie.adapter.MovieMapTypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.ResponseCallback;
import json.JsonCodec;

/**
 * One page of a tag's titles: they are added to the list, and a click on one searches for it
 * through MovieItemClickListener kind 1.
 */
public final class TagPageCallback extends ResponseCallback {
    public final MovieFragment fragment;

    public TagPageCallback(MovieFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final void onResult(int code, Object object) {
        HashMap map = JsonCodec.getInstance().fromJson((String) object, new MovieMapTypeToken().type);
        ArrayList<HashMap<String, Object>> list = JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("subjects")), new MovieListTypeToken().type);
        // Refresh ends here whether or not the page has titles.
        fragment.binding.srl.finishRefresh(true);
        // A page with no subjects ends the paging.
        if (list == null || list.isEmpty()) {
            fragment.binding.srl.finishLoadMoreWithNoMoreData();
            return;
        }
        fragment.binding.srl.finishLoadMore(true);
        // Items are appended and only the new range is announced; with 21 shown and 21 new, rows
        // 21 to 41 are inserted.
        int start = fragment.listmap.size();
        fragment.listmap.addAll(list);
        // The listener is set again on every page, with this callback as kind 1's target.
        fragment.adapter.setOnItemClickListener(new MovieItemClickListener(1, this));
        fragment.adapter.notifyItemRangeInserted(start, list.size());
    }

    @Override
    public final void onError(Exception exception) {
        // A failure ends both refresh and load more as failed.
        fragment.binding.srl.finishRefresh(false);
        fragment.binding.srl.finishLoadMore(false);
    }
}
