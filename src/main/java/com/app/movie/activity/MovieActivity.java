package com.app.movie.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.movie.fragment.MovieFragment;
import com.app.pjs.adapter.ViewPager2Adapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityMovieBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hot titles by tag. The first tab shows one row of titles per tag; every other tab is one tag's
 * titles, page by page.
 */
public class MovieActivity extends BaseActivity<ActivityMovieBinding> {

    /**
     * These two names are the tag types. They are also appended to each tab's label.
     */
    private static final String MOVIE = "\u7535\u5f71";
    private static final String TV = "\u7535\u89c6\u5267";

    // Each tag is a type (the movie or the tv list) and the tag's own name.
    private final ArrayList<HashMap<String, Object>> tags = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(new MainClickListener(0, this));
        addTag(MOVIE, "\u70ed\u95e8");
        addTag(MOVIE, "\u6700\u65b0");
        addTag(MOVIE, "\u8c46\u74e3\u9ad8\u5206");
        addTag(TV, "\u70ed\u95e8");
        addTag(TV, "\u7f8e\u5267");
        // The pager is set up once the views are laid out.
        binding.viewPager.post(new DelayedTask(0, this));
    }

    /**
     * Insertion order fixes the tab order.
     */
    private void addTag(String type, String title) {
        HashMap<String, Object> tag = new HashMap<>();
        tag.put("type", type);
        tag.put("title", title);
        tags.add(tag);
    }

    /**
     * Page 0 shows every tag, and page n shows only tags[n-1]. This gives tags.size() + 1 pages,
     * which configureTab's position - 1 relies on.
     */
    public static void onDelayedRun(MovieActivity activity) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MovieFragment.newInstance(activity.tags));
        for (HashMap<String, Object> tag : activity.tags) {
            // A one-tag list gives each later page a single tag.
            ArrayList<HashMap<String, Object>> one = new ArrayList<>();
            one.add(tag);
            fragments.add(MovieFragment.newInstance(one));
        }
        activity.binding.viewPager.setAdapter(new ViewPager2Adapter(activity, fragments));
        new TabLayoutMediator(activity.binding.tabLayout, activity.binding.viewPager, new MovieActivityCallback(0, activity)).attach();
    }

    public static void configureTab(MovieActivity activity, TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText("\u63a8\u8350");
            return;
        }
        // Tab 0 is the combined tab, hence position - 1. For example, position 4 is tags[3], the
        // second tv tag, labelled by its title followed by its type.
        HashMap<String, Object> tag = activity.tags.get(position - 1);
        tab.setText(String.valueOf(tag.get("title")) + tag.get("type"));
    }

    public static void onViewClick(MovieActivity activity, View v) {
        activity.onBackPressed();
    }
}
