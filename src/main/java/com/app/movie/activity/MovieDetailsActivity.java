/*
 * Parses the data extra back into a map and fills the toolbar, title, description and poster from
 * vod_name, vod_content and vod_pic. The first play source is turned into an episode list that
 * feeds MovieButtonAdapter. Clicking an episode marks it in the adapter and starts PlayerActivity
 * with that episode's URL and a title made from the show name and the episode name.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.app.movie.adapter.MovieButtonAdapter;
import com.app.movie.adapter.MovieMapTypeToken;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityMovieDetailsBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import json.JsonCodec;

/**
 * One search result (the "data" extra): its poster, name and description, and its episodes; an
 * episode opens the player.
 */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {

    /**
     * Each episode map has the keys "name" and "url"; the adapter shares this list.
     */
    private final ArrayList<HashMap<String, Object>> episodes = new ArrayList<>();
    private MovieButtonAdapter adapter;
    private String name;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        HashMap<String, Object> data = JsonCodec.getInstance().fromJson(getIntent().getStringExtra("data"), new MovieMapTypeToken().type);
        name = String.valueOf(data.get("vod_name"));
        binding.toolbar.setTitle(name);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.title.setText(name);
        // The description arrives as HTML and is rendered in compact mode.
        binding.content.setText(HtmlCompat.fromHtml(String.valueOf(data.get("vod_content")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.content.setOnClickListener(new ActivityClickListener(0, this));
        Glide.with(context).load(String.valueOf(data.get("vod_pic"))).centerCrop().into(binding.image);
        // vod_play_url holds the sources split by "$$$"; the first one lists "name$url" episodes
        // split by "#".
        String source = String.valueOf(data.get("vod_play_url")).split("\\$\\$\\$")[0];
        for (String episode : source.split("#")) {
            String[] parts = episode.split("\\$");
            // Entries without exactly one $, such as a name that itself contains $, are dropped
            // rather than split wrongly.
            if (parts.length == 2) {
                HashMap<String, Object> item = new HashMap<>();
                item.put("name", parts[0]);
                item.put("url", parts[1]);
                episodes.add(item);
            }
        }
        adapter = new MovieButtonAdapter(episodes);
        adapter.setOnItemClickListener(new VideoItemClickListener(0, this));
        binding.rv.setAdapter(adapter);
    }

    /** The description opens in full, or folds back to four lines. */
    public static void onDetailsClick(MovieDetailsActivity activity, View v) {
        // Only exactly 4 counts as folded; any other max line count switches to 4, so the first
        // click folds the text unless the layout starts at 4 lines.
        activity.binding.content.setMaxLines(activity.binding.content.getMaxLines() == 4 ? Integer.MAX_VALUE : 4);
    }

    public static void onItemImageClick(MovieDetailsActivity activity, View v, HashMap item, int position) {
        // The selection is marked before the player opens, so the list shows which episode was
        // played on return.
        activity.adapter.setSelection(position);
        // The title is the show name, a space and the episode name; isLive false keeps the seek
        // bar.
        activity.startActivity(new Intent(activity.context, PlayerActivity.class)
                .putExtra("url", String.valueOf(item.get("url")))
                .putExtra("title", activity.name + " " + item.get("name"))
                .putExtra("isLive", false));
    }
}
