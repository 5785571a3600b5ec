/*
 * Shows the titles for one row of the hot-titles list. The response string is parsed into a map,
 * its "subjects" value becomes a list of title maps, and that list goes into a new
 * MovieItemAdapter on the row's own RecyclerView. Failures are ignored, so the row keeps whatever
 * it showed before.
 */
package com.app.movie.adapter;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.VideoItemClickListener;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMovieHotBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.ResponseCallback;
import json.JsonCodec;

/**
 * The answer to one row's request: the row's titles go into its inner list, and a click on a title
 * is handled through VideoItemClickListener kind 1.
 */
public final class HotRowCallback extends ResponseCallback {
    public final MovieHotAdapter adapter;
    public final ItemMovieHotBinding binding;

    public HotRowCallback(MovieHotAdapter adapter, ItemMovieHotBinding binding) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onError(Exception exception) {
    }

    @Override
    public final void onResult(int n3, Object object) {
        String string3 = (String)object;
        HashMap map = (HashMap)JsonCodec.getInstance().fromJson(string3, new MovieMapTypeToken().type);
        // The "subjects" value comes out of the first parse as a generic object, so it is written
        // back to JSON and parsed again with the list type to get the row list.
        ArrayList list = (ArrayList)JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("subjects")), new MovieListTypeToken().type);
        // Starting the transition before the adapter is swapped lets the row animate from its old
        // content to the new titles.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        BaseAdapter movieItemAdapter = new MovieItemAdapter(list);
        // The listener is given this callback, whose fields hold the row's adapter and binding.
        movieItemAdapter.setOnItemClickListener(new VideoItemClickListener(1, this));
        binding.rv.setAdapter(movieItemAdapter);
    }
}
