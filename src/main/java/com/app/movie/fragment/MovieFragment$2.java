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
public final class MovieFragment$2 extends ResponseCallback {
    public final MovieFragment this$0;

    public MovieFragment$2(MovieFragment outer) {
        super(1);
        this.this$0 = outer;
    }

    @Override
    public final void onResult(int code, Object object) {
        HashMap map = (HashMap) JsonCodec.getInstance().fromJson((String) object, new MovieMapTypeToken().type);
        ArrayList<HashMap<String, Object>> list = JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("subjects")), new MovieListTypeToken().type);
        this$0.binding.srl.finishRefresh(true);
        // A page with no subjects ends the paging.
        if (list == null || list.isEmpty()) {
            this$0.binding.srl.finishLoadMoreWithNoMoreData();
            return;
        }
        this$0.binding.srl.finishLoadMore(true);
        int start = this$0.listmap.size();
        this$0.listmap.addAll(list);
        this$0.adapter.setOnItemClickListener(new MovieItemClickListener(1, this));
        this$0.adapter.notifyItemRangeInserted(start, list.size());
    }

    @Override
    public final void onError(Exception exception) {
        this$0.binding.srl.finishRefresh(false);
        this$0.binding.srl.finishLoadMore(false);
    }
}
