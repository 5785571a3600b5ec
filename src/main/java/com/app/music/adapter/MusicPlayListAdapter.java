package com.app.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.LoadStageHelper;
import com.app.music.activity.MusicActivity;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMusicSonglistBinding;
import com.app.pjs.databinding.ItemPlayListTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

import app.types.CountFormatter;

/**
 * Recommended playlists. Row 0 (null) is the header card that opens the chart; the other rows
 * are playlists read by "name", "listencnt" and "img".
 */
public class MusicPlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

    // The chart the header card opens.
    public static final String BANG_ID = "93";

    public MusicPlayListAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return viewType == 0 ? ItemPlayListTwoBinding.class : ItemMusicSonglistBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> datas) {
        if (viewType == 0) {
            ItemPlayListTwoBinding b = (ItemPlayListTwoBinding) binding;
            b.title.setText("Chart");
            b.layout.setOnClickListener(v -> onPlayListClick(this, v));
            return;
        }
        ItemMusicSonglistBinding b = (ItemMusicSonglistBinding) binding;
        b.name.setText(String.valueOf(data.get("name")));
        b.listencnt.setText(CountFormatter.formatCompactNumber(Integer.parseInt(String.valueOf(data.get("listencnt"))), false));
        LoadStageHelper.applyCacheStrategy(300, true, Glide.with(context).load(String.valueOf(data.get("img"))).centerCrop().priority(Priority.IMMEDIATE)).into(b.image);
    }

    // The header card: shows the chart in the song list tab.
    public static void onPlayListClick(MusicPlayListAdapter adapter, View view) {
        ((MusicActivity) adapter.context).openChart(BANG_ID);
    }
}
