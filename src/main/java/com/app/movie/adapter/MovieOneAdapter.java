/*
 * Binds poster cards from maps with vod_name, vod_remarks and vod_pic keys into the same card
 * layout that MovieItemAdapter uses. Unlike that adapter, it always sets the remarks text and
 * never changes the label's visibility, so the label keeps the visibility the layout gives it.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.LoadStageHelper;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMovieOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int n) {
        return ItemMovieOneBinding.class;
    }

    @Override
    public int getItemViewType(int n, HashMap<String, Object> hashMap) {
        // There is one view type for every row, so any holder can be recycled for any position.
        return 0;
    }

    @SuppressLint(value={"SetTextI18n"})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int n, int n2, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMovieOneBinding binding = (ItemMovieOneBinding)viewBinding;
        // A missing key shows the text null, because String.valueOf does not return an empty
        // string for it.
        binding.text.setText(String.valueOf(hashMap.get("vod_name")));
        binding.position.setText(String.valueOf(hashMap.get("vod_remarks")));
        // Same image pipeline as MovieItemAdapter: the poster loads at its original size with
        // IMMEDIATE priority, then passes through crossFade with 300 and true.
        LoadStageHelper.crossFade(300, true,
                (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                .load(String.valueOf(hashMap.get("vod_pic"))).centerCrop())
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

    public MovieOneAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }
}
