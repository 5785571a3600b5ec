/*
 * Loads a grid of recommended playlists when the page is first shown. lazyLoad shows the loading
 * dialog and calls getPlayList with the order "new". getPlayList dismisses that dialog but never
 * shows it, so any other caller has to show it first. The response's nested data.data list gets a
 * null header slot at position 0. It is laid out three per row with the header spanning the full
 * width, and tapping a playlist asks MusicActivity to open it by its "id".
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

import com.app.music.adapter.MusicPlayListAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentMusicTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import json.JsonCodec;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.app.music.activity.MusicActivity;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {

	public void getPlayList(String id) {
		HttpRequest request = new HttpRequest();
		// The id is sent as the order parameter. The request asks for page 1 with up to 99
		// playlists.
		request.url = "http://wapi.kuwo.cn/api/pc/classify/playlist/getRcmPlayList?pn=1&rn=99&order=" + id;
		// The request carries the device WebView's default User-Agent.
		request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
		request.execute().enqueue(new ResponseCallback(1) {
			@Override
			public void onSuccess(int code, Object result) {
				String response = (String) result;
				AppUtils.loadingDialog.dismiss();
				// A bad or incomplete response leaves the list as it is.
				try {
					HashMap<String, Object> map = JsonCodec.getInstance().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
					// The playlists sit under data.data. Each level is written back to JSON and
					// parsed again, and a missing level throws into the catch.
					HashMap<String, Object> map2 = JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
					ArrayList<HashMap<String, Object>> list = JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map2.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
					TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
					// Placeholder for the header item at position 0
					list.add(0, null);
					BaseAdapter adapter = new MusicPlayListAdapter(list);
					adapter.setOnItemClickListener((parent, view, data, position) -> ((MusicActivity) context).openSongList(String.valueOf(data.get("id"))));
					GridLayoutManager lm = new GridLayoutManager(context, 3);
					lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
						@Override
						public int getSpanSize(int position) {
							// Position 0, the header, takes all 3 columns and every other item
							// takes 1. So items 1–3 form the first row under the header, items 4–6
							// the next, and so on.
							return position == 0 ? 3 : 1;
						}
					});
					// Caching span indexes saves recomputing each item's column, which is safe
					// here because span sizes depend only on position.
					lm.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
					binding.rv.setLayoutManager(lm);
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
	}

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding b, FragmentActivity a) {
		// A cache this large keeps every card's views once bound.
		b.rv.setItemViewCacheSize(9999);
	}

	@Override
	public void lazyLoad() {
		AppUtils.showLoadingDialog(context);
		getPlayList("new");
	}
}
