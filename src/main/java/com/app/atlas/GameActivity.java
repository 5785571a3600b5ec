/*
 * Builds the games screen: a ViewPager2 of GameFragment pages, one per list address, with tab
 * titles from a string array linked by TabLayoutMediator. onGameClick is a static entry to the
 * private click handler, which either closes the screen or opens the search.
 */
package com.app.atlas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.movie.activity.NavClickListener;
import com.app.pjs.adapter.ViewPager2Adapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityGameBinding;
import com.app.pjs.fragment.GameFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Games: one GameFragment tab per list page address; the search icon opens GameSearchActivity.
 */
public class GameActivity extends BaseActivity<ActivityGameBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.back.setOnClickListener(new NavClickListener(1, this));
        binding.search.setOnClickListener(new NavClickListener(1, this));
        // list page addresses, each with the page-number mark GameFragment fills in
        String[] urls = {GameFragment.stringDecrypt("", 34), GameFragment.stringDecrypt("", 34),
                GameFragment.stringDecrypt("", 34)};
        String[] titles = getResources().getStringArray(R.array.game_tabs);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment gets its own Bundle holding its address under the same key.
        for (String url : urls) {
            GameFragment fragment = new GameFragment();
            Bundle arguments = new Bundle();
            arguments.putString(GameFragment.stringDecrypt("", 34), url);
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }
        binding.vp.setAdapter(new ViewPager2Adapter(this, fragments));
        // Titles are read by page position, so game_tabs needs at least as many entries as urls
        // (three), or this throws.
        new TabLayoutMediator(binding.tabs, binding.vp, (tab, position) -> tab.setText(titles[position])).attach();
    }

    private void onClick(View view) {
        // Branches on view id, so one handler serves both icons.
        if (view.getId() == R.id.back) {
            finish();
        } else {
            startActivity(new Intent(context, GameSearchActivity.class));
        }
    }

    public static void onGameClick(GameActivity activity, View view) {
        activity.onClick(view);
    }
}
