/*
 * Turns the HTML of the first game list page into rows on a background thread, then hands display
 * to the main thread. It empties GameFragment's shared row list, cuts the page down to the list
 * region and splits that region into one chunk per entry. For each chunk it builds a string-keyed
 * map from pieces cut out between markers. After the last chunk it posts a GameItemHandler, which
 * builds the adapter over that same list.
 */
package handler;

import com.app.pjs.databinding.FragmentMovieBinding;
import com.app.pjs.fragment.GameFragment;
import com.app.pjs.fragment.GameFragmentPageCallback;
import com.app.pjs.fragment.GameItemHandler;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;

/**
 * Background step after the first game list page arrived: cuts the page's rows into the
 * fragment's list, then shows them on the main thread.
 */
public final class ParseTask implements Runnable {
    public final GameFragmentPageCallback callback;
    public final String html;
    public final FragmentMovieBinding binding;

    public ParseTask(GameFragmentPageCallback callback, String html, FragmentMovieBinding binding) {
        this.callback = callback;
        this.html = html;
        this.binding = binding;
    }

    @Override
    public final void run() {
        GameFragment fragment = callback.fragment;
        ArrayList list = GameFragment.getListmap(fragment);
        // The list is cleared first so that a reload replaces the earlier rows instead of adding
        // to them.
        list.clear();
        try {
            String temp = AppUtils.substringBetween(html, GameFragmentPageCallback.decodePageString(""), GameFragmentPageCallback.decodePageString(""));
            String[] strings = AppUtils.substringBetween(temp, GameFragmentPageCallback.decodePageString(""), GameFragmentPageCallback.decodePageString("")).split(GameFragmentPageCallback.decodePageString(""));
            for (String string : strings) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(GameFragmentPageCallback.decodePageString(""), AppUtils.substringBetween(string, GameFragmentPageCallback.decodePageString(""), GameFragmentPageCallback.decodePageString("")));
                // This value and the next one are cut in two steps: first a region of the chunk,
                // then the value inside that region.
                map.put(GameFragmentPageCallback.decodePageString(""), AppUtils.substringBetween(AppUtils.substringBetween(string, GameFragmentPageCallback.decodePageString(""), GameFragmentPageCallback.decodePageString("")), GameFragmentPageCallback.decodePageString(""), GameFragmentPageCallback.decodePageString("")));
                map.put(GameFragmentPageCallback.decodePageString(""), AppUtils.substringBetween(AppUtils.substringBetween(string, GameFragmentPageCallback.decodePageString(""), GameFragmentPageCallback.decodePageString("")), GameFragmentPageCallback.decodePageString(""), GameFragmentPageCallback.decodePageString("")));
                list.add(map);
            }
            fragment.context.runOnUiThread(new GameItemHandler(fragment, binding));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
