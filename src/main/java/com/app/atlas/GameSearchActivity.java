/*
 * Game search screen: the query listener path, handleQuery and onViewClick each reach search. That
 * method builds a results address around the query and puts a new GameFragment in the container.
 * The static methods let outside listeners reach the private search and close the screen.
 */
package com.app.atlas;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.pjs.GameFragmentListener;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityGameSearchBinding;
import com.app.pjs.fragment.GameFragment;

/**
 * Game search: a submitted query shows its result pages in a GameFragment below the search box.
 */
public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.back.setOnClickListener(new ActionClickListener(1, this));
        binding.button.setOnClickListener(new GetImageClickListener(2, this));
        binding.search.setOnQueryTextListener(new GameFragmentListener(this));
    }

    private boolean search(String query) {
        // A null or empty query does nothing and returns false.
        if (TextUtils.isEmpty(query)) {
            return false;
        }
        GameFragment fragment = new GameFragment();
        // The query is placed between the prefix and suffix as typed, without URL encoding.
        Bundle arguments = new Bundle();
        // the search page address with the query and the page-number mark GameFragment fills in
        arguments.putString(GameFragment.stringDecrypt("", 34),
                GameFragment.stringDecrypt("", 34) + query + GameFragment.stringDecrypt("", 34));
        fragment.setArguments(arguments);
        // Replace drops the previous results fragment, so each search starts a fresh list.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }

    public static boolean handleQuery(GameSearchActivity activity, String query) {
        return activity.search(query);
    }

    public static void onBackClick(GameSearchActivity activity, View view) {
        activity.finish();
    }

    public static void onViewClick(GameSearchActivity activity, View view) {
        // Reads whatever is in the search box now, whether or not it was submitted.
        activity.search(activity.binding.search.getQuery().toString());
    }
}
