/*
 * Handles getMusicList's response. It closes the shared loading dialog first, then parses the body
 * down to data.musiclist. The list is stored on the fragment, and a MusicAdapter over that stored
 * list is set on its RecyclerView. Row taps go through MovieItemClickListener kind 2, and "more"
 * opens a download dialog for the song's name. Parse errors and missing keys are only logged, and
 * errors only close the dialog.
 */
package com.app.music.fragment;

import android.annotation.SuppressLint;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.MovieItemClickListener;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import json.JsonCodec;

/**
 * getMusicList's answer: shows the song list; a tap plays the list from the tapped song.
 */
public final class SongListCallback extends ResponseCallback {
	public final MusicListFragment fragment;

	public SongListCallback(MusicListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onSuccess(int code, Object result) {
		String response = (String) result;
		// Closed before parsing, so a bad response still clears the dialog.
		AppUtils.loadingDialog.dismiss();
		try {
			HashMap<String, Object> map = JsonCodec.getInstance().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
			// Each nested level is written back to JSON and parsed again, to get typed maps and
			// then the song list.
			HashMap<String, Object> data = JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
			MusicListFragment.setListmap(fragment, (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(data.get("musiclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
			TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
			// Built over the list read back from the fragment, so the adapter and fragment share
			// one list.
			MusicAdapter adapter = new MusicAdapter(MusicListFragment.getListmap(fragment));
			// Given this callback, through which the listener can reach the fragment and its list.
			adapter.setOnItemClickListener(new MovieItemClickListener(2, this));
			// "More" downloads the song in a quality the user picks.
			adapter.setOnMoreClickListener((view, item, position, viewType) -> AppUtils.fetchUrlInDialog(fragment.context, String.valueOf(((HashMap<String, Object>) item).get("name")), ((MusicActivity) fragment.context).binding.getRoot()));
			fragment.binding.rv.setAdapter(adapter);
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Exception e) {
		// Only the dialog is closed; the current list stays.
		AppUtils.loadingDialog.dismiss();
	}
}
