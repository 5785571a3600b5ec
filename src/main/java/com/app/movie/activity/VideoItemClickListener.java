/*
 * Handles adapter item clicks by kind. Kind 0 and any kind other than 1 pass the view, the item
 * cast to HashMap and the position to a static handler. Kind 1 instead opens MovieSearchActivity
 * directly.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.atlas.VideoParseActivity;
import com.app.pjs.base.BaseAdapter;
import com.app.movie.adapter.MovieHotAdapter;
import com.app.movie.adapter.HotRowCallback;


import java.util.HashMap;

/**
 * Item-click handler; kind picks both the handler and the runtime type that target must have.
 */
public final class VideoItemClickListener implements BaseAdapter.ItemListener {
    public final Object target;
    public final int    kind;

    @SuppressWarnings("unchecked")
    @Override
    public final void onItemClick(View view, int pos, Object item) {
        switch (kind) {
            case 0: MovieDetailsActivity.onItemImageClick((MovieDetailsActivity) target, view, (HashMap) item, pos); break;
            case 1: {
                final HotRowCallback callback = (HotRowCallback) target;
                // The item must be a HashMap, and its title entry becomes the name extra;
                // String.valueOf turns an absent title into the text null.
                final HashMap map = (HashMap) item;
                final MovieHotAdapter adapter = callback.adapter;
                // The Intent is built and started from the callback's adapter context, so kind 1
                // needs a HotRowCallback whose adapter has a context.
                adapter.context.startActivity(new Intent(adapter.context, MovieSearchActivity.class)
                        .putExtra("name", String.valueOf(map.get("title"))));
                break;
            }
            default: VideoParseActivity.onMovieItemClick((VideoParseActivity) target, view, (HashMap) item, pos);
        }
    }

    public VideoItemClickListener(int m, Object t) {
        kind   = m;
        target = t;
    }
}
