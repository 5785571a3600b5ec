/*
 * Binds each map of a song list to an ItemMusicSonglistBinding row. The row shows the "name" text
 * and the "listencnt" count in compact form, and loads the "img" URL into the row image through
 * Glide. All values are read from the map by key and turned into strings with String.valueOf, so a
 * missing key shows as the text "null".
 */
package com.app.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.LoadStageHelper;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMusicSonglistBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;

import app.types.CountFormatter;

public class PlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

	public PlayListAdapter(ArrayList<HashMap<String, Object>> arrayList) {
		super(arrayList);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> data) {
		// The position is used as the view type, so every row has its own type and no row's views
		// are shared with another position.
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemMusicSonglistBinding.class;
	}

	@Override
	public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> datas) {
		ItemMusicSonglistBinding b = (ItemMusicSonglistBinding) binding;
		b.name.setText(String.valueOf(data.get("name")));
		// The count must be plain integer text, or Integer.parseInt throws NumberFormatException
		// and the bind fails.
		b.listencnt.setText(CountFormatter.formatCompactNumber(Integer.parseInt(String.valueOf(data.get("listencnt"))), false));
		// The image is loaded at its original size, centre-cropped and at immediate priority, and
		// the request goes through LoadStageHelper.crossFade(300, true, …) before into.
		LoadStageHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(data.get("img"))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(b.image);
	}
}
