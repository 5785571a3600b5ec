/*
 * Shows titles for a set of tags taken from the fragment arguments. With several tags, one
 * MovieHotAdapter holds all of them and a refresh ends at once. With exactly one tag, pages are
 * requested from the search endpoint and appended to listmap, which the grid adapter shares. load
 * must run before any pull-up, because it creates the adapter the pages are added to.
 */
package com.app.movie.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.movie.activity.DelayedTask;
import com.app.movie.adapter.MovieHotAdapter;
import com.app.movie.adapter.MovieItemAdapter;
import com.app.movie.adapter.MovieListTypeToken;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import json.JsonCodec;

/**
 * Given several tags, one row of hot titles per tag; given one tag, that tag's titles, a page more
 * with each pull up.
 */
public class MovieFragment extends BaseFragment<FragmentMovieBinding> {

    /**
     * Page size and step: the second page starts at 21, the third at 42.
     */
    private static final int PAGE = 21;

    /**
     * lazyLoad posts the first load only while this is false.
     */
    public boolean loaded;
    private ArrayList<HashMap<String, Object>> tags;
    public final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    public BaseAdapter<HashMap<String, Object>> adapter;

    public static MovieFragment newInstance(ArrayList<HashMap<String, Object>> tags) {
        MovieFragment fragment = new MovieFragment();
        Bundle args = new Bundle();
        // The tags are carried as JSON in the arguments, so they come back when the fragment is
        // recreated.
        args.putString("tags", JsonCodec.getInstance().toJson(tags));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        tags = JsonCodec.getInstance().fromJson(requireArguments().getString("tags"), new MovieListTypeToken().type);
        binding.srl.setOnRefreshListener(layout -> load());
        // Paging is enabled only when there is exactly one tag.
        binding.srl.setEnableLoadMore(tags.size() == 1);
        // The number of rows already held is the next offset. For example, after two full pages,
        // 42 rows mean the next request starts at 42.
        binding.srl.setOnLoadMoreListener(layout -> loadPage(listmap.size()));
    }

    @Override
    public void lazyLoad() {
        if (!loaded) {
            // Posting on the list view runs the task on the main thread after the work already
            // queued there.
            binding.rv.post(new DelayedTask(1, this));
        }
    }

    public void load() {
        if (tags.size() != 1) {
            binding.rv.setAdapter(new MovieHotAdapter(tags));
            binding.srl.finishRefresh(true);
            return;
        }
        // A refresh starts over from an empty list and a fresh adapter, then asks for the page at
        // 0.
        listmap.clear();
        adapter = new MovieItemAdapter(listmap);
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rv.setAdapter(adapter);
        loadPage(0);
    }

    private void loadPage(int start) {
        HashMap<String, Object> tag = tags.get(0);
        HttpRequest request = new HttpRequest();
        // Any "type" other than the fixed string requests "movie".
        request.url = "https://movie.douban.com/j/search_subjects?type=" + ("\u7535\u89c6\u5267".equals(tag.get("type")) ? "tv" : "movie")
                + "&tag=" + tag.get("title") + "&page_limit=" + PAGE + "&page_start=" + start;
        request.build().enqueue(new TagPageCallback(this));
    }
}
