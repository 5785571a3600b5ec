/*
 * Fills one RecyclerView with songs from three kuwo sources: a paged keyword search, a song list
 * by id and a chart by id. Each fetch shows the loading dialog and parses the JSON response into a
 * list of string-keyed maps. The list is kept in listmap and handed to a new adapter, so the last
 * fetch to answer decides what is shown. Only search turns on pull-to-load-more; it appends pages
 * to listmap through runSearchSong, with pageIndex tracking the page. A response that fails to
 * parse or lacks the expected key is printed and leaves the screen as it was.
 */
package com.app.music.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

import com.app.movie.activity.MovieItemClickListener;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicAdapter;
import com.app.music.adapter.MusicBangListAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentMusicListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import json.JsonCodec;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MusicListFragment extends BaseFragment<FragmentMusicListBinding> {

	/**
	 * Zero-based search page. searchSong resets it to 0, and each load-more moves it up by one.
	 */
	private int pageIndex = 0;

	/**
	 * Rows of the current adapter. Search and chart results replace it, and load-more appends to
	 * it.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentMusicListBinding b, FragmentActivity a) {
		// A cache this large keeps every row's views once bound, so scrolling back does not bind
		// them again.
		b.rv.setItemViewCacheSize(9999);
	}

	@Override
	public void lazyLoad() {
	}

	/**
	 * Starts a new search from page 0. It also sets the load-more listener to fetch later pages
	 * for the same text.
	 */
	public void searchSong(String text) {
		AppUtils.showLoadingDialog(context);
		pageIndex = 0;
		HttpRequest request = new HttpRequest();
		// The text is percent-encoded into the query; pn is the zero-based page index and rn=30
		// the page size.
		request.url = "https://search.kuwo.cn/r.s?client=kt&pn=" + pageIndex + "&rn=30&all=" + Uri.encode(text) + "&vipver=1&ft=music&encoding=utf8&rformat=json&mobi=1";
		request.execute().enqueue(new ResponseCallback(1) {
			@Override
			public void onSuccess(int code, Object result) {
				String response = (String) result;
				// The dialog is dismissed before parsing, so it closes even when the response is
				// bad.
				AppUtils.loadingDialog.dismiss();
				try {
					HashMap<String, Object> map = JsonCodec.getInstance().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
					// The "abslist" value is written back to JSON and parsed again to get a typed
					// list of maps; a missing key makes this throw into the catch below.
					listmap = (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
					TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
					MusicAdapter adapter = new MusicAdapter(listmap);
					// Tapping a result loads the song list named by that row's "albumid".
					adapter.setOnItemClickListener((view, data, position, viewType) -> getMusicList(String.valueOf(((HashMap<String, Object>) data).get("albumid"))));
					adapter.setOnMoreClickListener((view, data, position, viewType) -> AppUtils.fetchUrlInDialog(context, String.valueOf(((HashMap<String, Object>) data).get("name")), ((MusicActivity) context).binding.getRoot()));
					binding.rv.setAdapter(adapter);
				} catch (JsonSyntaxException | NullPointerException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception e) {
				AppUtils.loadingDialog.dismiss();
			}
		});
		// Load-more is enabled only here; getMusicList and getBangList turn it off, since they
		// fetch everything in one request.
		binding.srl.setEnableLoadMore(true);
		binding.srl.setOnLoadMoreListener(refreshLayout -> runSearchSong(text, refreshLayout));
	}

	// Loads the next page of search results and appends it to the list
	private void runSearchSong(String key, RefreshLayout srl) {
		// Increments before the request, so the first load-more asks for page 1 after page 0; a
		// failed page is asked again by the next load-more.
		pageIndex++;
		HttpRequest request = new HttpRequest();
		request.url = "https://search.kuwo.cn/r.s?client=kt&pn=" + pageIndex + "&rn=30&all=" + Uri.encode(key) + "&vipver=1&ft=music&encoding=utf8&rformat=json&mobi=1";
		request.execute().enqueue(new ResponseCallback(1) {
			@Override
			public void onSuccess(int code, Object result) {
				String response = (String) result;
				// The load-more spinner is closed as a success before parsing, so a bad page still
				// ends the spinner.
				binding.srl.finishLoadMore(true);
				try {
					HashMap<String, Object> map = JsonCodec.getInstance().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
					ArrayList<HashMap<String, Object>> listfrommap = (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
					TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
					// The new rows are appended to listmap, and the adapter is told only about the
					// added range. For example, 30 existing rows plus 30 new ones gives 60, so 30
					// rows are inserted starting at position 30.
					listmap.addAll(listfrommap);
					Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listfrommap.size(), listfrommap.size());
				} catch (JsonSyntaxException | NullPointerException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception e) {
				pageIndex--;
				binding.srl.finishLoadMore(false);
			}
		});
	}

	/**
	 * Fetches up to 1000 songs of list id in one request. SongListCallback handles the response
	 * and the loading dialog.
	 */
	public void getMusicList(String id) {
		AppUtils.showLoadingDialog(context);
		HttpRequest request = new HttpRequest();
		request.url = "https://mobilist.kuwo.cn/list.s?type=songlist&id=" + id + "&pn=0&rn=1000";
		request.execute().enqueue(new SongListCallback(this));
		binding.srl.setEnableLoadMore(false);
	}

	/**
	 * Fetches up to 1000 songs of chart id in one request and shows them from the "musiclist" key
	 * with MusicBangListAdapter.
	 */
	public void getBangList(String id) {
		AppUtils.showLoadingDialog(context);
		HttpRequest request = new HttpRequest();
		request.url = "http://kbangserver.kuwo.cn/ksong.s?from=pc&type=bang&id=" + id + "&pn=0&rn=1000";
		request.execute().enqueue(new ResponseCallback(1) {
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onSuccess(int code, Object result) {
				String response = (String) result;
				AppUtils.loadingDialog.dismiss();
				try {
					HashMap<String, Object> map = JsonCodec.getInstance().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
					listmap = (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("musiclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
					TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
					MusicBangListAdapter adapter = new MusicBangListAdapter(listmap);
					// Tapping a chart row goes through MovieItemClickListener with a
					// SongListCallback bound to this fragment.
					adapter.setOnItemClickListener(new MovieItemClickListener(2, new SongListCallback(MusicListFragment.this)));
					adapter.setOnMoreClickListener((view, data, position, viewType) -> AppUtils.fetchUrlInDialog(context, String.valueOf(((HashMap<String, Object>) data).get("name")), ((MusicActivity) context).binding.getRoot()));
					binding.rv.setAdapter(adapter);
				} catch (JsonSyntaxException | NullPointerException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception e) {
				AppUtils.loadingDialog.dismiss();
			}
		});
		binding.srl.setEnableLoadMore(false);
	}

	/**
	 * Static accessors give outside code the row list. Replacing it with setListmap does not
	 * change the adapter already attached.
	 */
	public static ArrayList<HashMap<String, Object>> getListmap(MusicListFragment fragment) {
		return fragment.listmap;
	}

	public static void setListmap(MusicListFragment fragment, ArrayList<HashMap<String, Object>> listmap) {
		fragment.listmap = listmap;
	}
}
