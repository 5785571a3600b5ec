/*
 * Sends POST searches to the address taken from FirstActivity.lanzou, with the keyword as "wd" and
 * the page as "pg". The first page goes to SearchAppSuccessCallback and later pages to
 * SearchAppCallback. The two inner classes carry the activity and its position into those
 * callbacks. Refresh is turned off, so the results only grow through load-more.
 */
package com.app.atlas;

import android.os.Bundle;

import com.app.pjs.MultiActionClickListener;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivitySearchAppBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;
import http.HttpPostRequest;

/**
 * Searches the app catalogue of one entry of FirstActivity.lanzou (extra "position", the first one
 * by default) for a keyword: the matches list as in the catalogue, more load on scroll, and a row
 * opens as a catalogue row does.
 */
public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Stays the empty string when position is outside FirstActivity.lanzou.
     */
    private String url = "";
    private int position;
    /**
     * The page the next request sends. searchRequest reads it, so it must be set before the
     * request is built.
     */
    private int page = 1;

    /** The first page of a search, handed to SearchAppSuccessCallback. */
    public class SearchCallback {
        public final SearchAppActivity outer = SearchAppActivity.this;
        public final int position;

        public SearchCallback(int position) {
            this.position = position;
        }
    }

    /** A further page of a search, handed to SearchAppCallback. */
    public class LoadMoreCallback {
        public final SearchAppActivity outer = SearchAppActivity.this;
        public final int position;

        public LoadMoreCallback(int position) {
            this.position = position;
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // A missing extra gives position 0, the first catalogue entry.
        position = getIntent().getIntExtra(LanzouFolderCallback.decodeString("48393a3c3b3b2027"), 0);
        // Checked only against the size, so a position at or past the end leaves url empty.
        if (position < FirstActivity.lanzou.size()) {
            url = String.valueOf(FirstActivity.lanzou.get(position).get(LanzouActivity.stringDecrypt("", 55)));
        }
        binding.back.setOnClickListener(new MultiActionClickListener(2, this));
        binding.search.setOnClickListener(v -> runSearch(this));
        // The search runs later through the posted runnable. The lambda returns whether post
        // queued it, and that value reports the action as handled.
        binding.edit.setOnEditorActionListener((v, actionId, event) -> v.post(new DelayedRunnable(1, this)));
        // Only load-more is wired and pull-to-refresh stays off, so a new search comes only from
        // the button or the keyboard.
        binding.srl.setEnableRefresh(false);
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    private HttpPostRequest searchRequest() {
        HttpPostRequest request = new HttpPostRequest();
        request.url = url;
        // The keyword is read from the box at each request, so a load-more uses whatever text is
        // there at that moment.
        request.addParam("wd", String.valueOf(binding.edit.getText()));
        request.addParam("pg", String.valueOf(page));
        return request;
    }

    private void search() {
        // Reset before searchRequest builds the request, so a new search asks for pg=1.
        page = 1;
        AppUtils.showLoadingDialog(context);
        searchRequest().send().enqueue(new SearchAppSuccessCallback(new SearchCallback(position)));
    }

    private void loadMore() {
        // Raised first: after a search on page 1, the first load-more sends pg=2 and the next
        // sends pg=3.
        page++;
        AppUtils.showLoadingDialog(context);
        searchRequest().send().enqueue(new SearchAppCallback(new LoadMoreCallback(position)));
    }

    // Static entry points of the search key and the back button
    public static void runSearch(SearchAppActivity activity) {
        activity.search();
    }

    public static void invokeBackClick(SearchAppActivity activity, android.view.View view) {
        activity.finish();
    }

    public static String getUrl(SearchAppActivity activity) {
        return activity.url;
    }

    public static HashMap<String, Object> getMap(SearchAppActivity activity) {
        return activity.map;
    }

    public static void setMap(SearchAppActivity activity, HashMap<String, Object> map) {
        activity.map = map;
    }

    public static ArrayList<HashMap<String, Object>> getList(SearchAppActivity activity) {
        return activity.list;
    }

    public static void setList(SearchAppActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.list = list;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(SearchAppActivity activity) {
        return activity.listmap;
    }

    public static void setListmap(SearchAppActivity activity, ArrayList<HashMap<String, Object>> listmap) {
        activity.listmap = listmap;
    }
}
