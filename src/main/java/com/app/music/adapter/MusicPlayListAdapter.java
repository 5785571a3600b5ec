package com.app.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ActivityClickListener;
import com.app.music.activity.MusicActivity;
import com.app.pjs.databinding.ItemPlayListTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recommended playlists: PlayListAdapter's rows under a header. Row 0 (null) is the header card
 * that opens the chart.
 */
public class MusicPlayListAdapter extends PlayListAdapter {

    // The chart the header card opens.
    public static final String BANG_ID = "93";

    public MusicPlayListAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // View type 0 is the header; every other type uses PlayListAdapter's layout.
        return viewType == 0 ? ItemPlayListTwoBinding.class : super.onCreateView(parent, viewType);
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> datas) {
        // data is used only for the rows; the header's can be null.
        if (viewType != 0) {
            super.onBindView(binding, data, position, viewType, datas);
            return;
        }
        ItemPlayListTwoBinding b = (ItemPlayListTwoBinding) binding;
        b.title.setText(com.app.atlas.R.string.chart);
        // The click goes through ActivityClickListener kind 1 with this adapter.
        b.layout.setOnClickListener(new ActivityClickListener(1, this));
    }

    // The header card: shows the chart in the song list tab.
    public static void onPlayListClick(MusicPlayListAdapter adapter, View view) {
        ((MusicActivity) adapter.context).openChart(BANG_ID);
    }
}
