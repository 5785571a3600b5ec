package com.app.music.adapter;

import android.view.View;

import com.app.pjs.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Chart rows: like MusicAdapter, with the song's place in the chart in front.
 */
public class MusicBangListAdapter extends MusicAdapter {

    public MusicBangListAdapter(ArrayList<HashMap<String, Object>> dataArray) {
        super(dataArray);
    }

    @Override
    protected void onBindView(ItemMusicBangListBinding b, HashMap<String, Object> data, int position) {
        super.onBindView(b, data, position);
        // Must follow super, which hides it.
        b.text.setVisibility(View.VISIBLE);
        // Ranks count from 1: the row at position 0 shows 1.
        b.text.setText(String.valueOf(position + 1));
    }
}
