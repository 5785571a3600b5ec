/*
 * Sends one GET to the config's movie_api with ac=detail and wd set to the name extra. It parses
 * the JSON answer's "list" into maps and appends them to the list the adapter shows. A click
 * passes the chosen map as JSON to MovieDetailsActivity, which parses it back.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.atlas.FirstActivity;
import com.app.movie.adapter.MovieListTypeToken;
import com.app.movie.adapter.MovieMapTypeToken;
import com.app.movie.adapter.MovieOneAdapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityMovieSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.ResponseCallback;
import http.HttpRequest;
import json.JsonCodec;

/**
 * Searches the configured video source ("movie_api" of the config) for the title in the "name"
 * extra and lists what it finds; a result opens its details.
 */
public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {

    /**
     * The adapter holds this same list, so adding to it and notifying is how the results appear.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private MovieOneAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        binding.toolbar.setTitle(name);
        binding.toolbar.setNavigationOnClickListener(new MovieClickListener(0, this));
        adapter = new MovieOneAdapter(listmap);
        adapter.setOnItemClickListener(new MovieItemClickListener(0, this));
        binding.rv.setAdapter(adapter);
        search(name);
    }

    private void search(String name) {
        HttpRequest request = new HttpRequest();
        // A config without movie_api gives the URL text "null" through String.valueOf.
        request.url = String.valueOf(FirstActivity.config.get("movie_api"));
        request.addParam("ac", "detail");
        request.addParam("wd", name);
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onResult(int code, Object result) {
                HashMap map = JsonCodec.getInstance().fromJson((String) result, new MovieMapTypeToken().type);
                // The "list" value is written back to JSON and parsed again to turn it into a list
                // of string-keyed maps.
                ArrayList<HashMap<String, Object>> list = JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("list")), new MovieListTypeToken().type);
                // A null or empty list shows a toast and leaves the list untouched.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(context, com.app.atlas.R.string.nothing_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Results are appended; search runs only from initActivity, so one screen never
                // gets two result sets.
                listmap.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                // Any request or parse error reaching onError shows a toast and leaves the list as
                // it was.
                Toast.makeText(context, com.app.atlas.R.string.search_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void onBackClick(MovieSearchActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onItemClick(MovieSearchActivity activity, View v, HashMap<String, Object> item, int position) {
        // The whole result map travels as JSON text under "data", the key MovieDetailsActivity
        // reads.
        activity.startActivity(new Intent(activity.context, MovieDetailsActivity.class)
                .putExtra("data", JsonCodec.getInstance().toJson(item)));
    }
}
