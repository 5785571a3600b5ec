/*
 * Pages through one folder listing over HTTP. A refresh resets to page 1 and clears the row list,
 * and a load-more raises the page and sends it as "pg". Each response goes to a callback that
 * wraps this screen. The maps and lists are private, so code outside this class reads and replaces
 * them only through the static getters and setters. The info dialog reads the same address and row
 * list.
 */
package com.app.atlas;

import android.os.Bundle;
import android.view.View;

import com.app.movie.activity.MovieClickListener;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityLanzouFolderBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

/**
 * One folder of the app catalogue: lists its files page by page from the address the row that
 * opened it gives (extra "url" under LanzouFolderCallback's key), and shows the folder's info.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * The rows of the folder. This field is never reassigned here and is only cleared on a
     * first-page load, so the list object that getListmap hands out stays the same one that the
     * info dialog counts.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String url;
    /**
     * The last page asked for: 1 after a refresh, raised by one for each load-more.
     */
    private int page = 1;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(LanzouFolderCallback.decodeString("4d2138"));
        binding.back.setOnClickListener(v -> finish());
        binding.info.setOnClickListener(new MovieClickListener(2, this));
        binding.srl.setOnRefreshListener(new SniffTabConfigurator(0, this));
        binding.srl.setOnLoadMoreListener(new TabCallbackAdapter(0, this));
        // autoRefresh starts the layout's refresh, and its refresh listener begins the first-page
        // load, so no first request is sent from here directly.
        binding.srl.autoRefresh();
    }

    private void loadFirstPage() {
        page = 1;
        // Cleared before the request so that rows from an earlier load are not counted again once
        // the first-page response fills the list.
        listmap.clear();
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.execute().enqueue(new LanzouFolderCallback(new LanzouFolderFirstPageRequest(this)));
    }

    private void loadNextPage() {
        // Raised before the request is built. After a refresh on page 1, the first load-more asks
        // for pg=2 and the next for pg=3.
        page++;
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.addParam("pg", String.valueOf(page));
        request.execute().enqueue(new LanzouFolderLoadCallback(new LanzouFolderLoadMoreRequest(this)));
    }

    private void showInfo() {
        // The message is the address, a line break, then the row count; with 20 rows loaded, the
        // second line reads 20.
        new MaterialAlertDialogBuilder(context)
                .setTitle(getString(R.string.info))
                .setMessage(url + "\n" + listmap.size())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // Static entry points of the refresh layout's and the info button's listeners
    public static void refresh(LanzouFolderActivity activity, SmartRefreshLayout layout) {
        activity.loadFirstPage();
    }

    public static void loadMore(LanzouFolderActivity activity, RefreshLayout layout) {
        activity.loadNextPage();
    }

    public static void showInfoDialog(LanzouFolderActivity activity, View view) {
        activity.showInfo();
    }

    public static HashMap<String, Object> getMap(LanzouFolderActivity activity) {
        return activity.map;
    }

    public static void setMap(LanzouFolderActivity activity, HashMap<String, Object> map) {
        activity.map = map;
    }

    public static HashMap<String, Object> getMap1(LanzouFolderActivity activity) {
        return activity.map1;
    }

    public static void setMap1(LanzouFolderActivity activity, HashMap<String, Object> map1) {
        activity.map1 = map1;
    }

    public static ArrayList<HashMap<String, Object>> getList(LanzouFolderActivity activity) {
        return activity.list;
    }

    public static void setList(LanzouFolderActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.list = list;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(LanzouFolderActivity activity) {
        return activity.listmap;
    }

    public static ArrayList<HashMap<String, Object>> getListmap1(LanzouFolderActivity activity) {
        return activity.listmap1;
    }

    public static void setListmap1(LanzouFolderActivity activity, ArrayList<HashMap<String, Object>> listmap1) {
        activity.listmap1 = listmap1;
    }
}
