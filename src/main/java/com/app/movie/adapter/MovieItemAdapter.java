/*
 * Binds poster cards from maps with title, episodes_info, rate and cover keys. The label under the
 * title shows episodes_info when present, otherwise the rate with a suffix, and otherwise it is
 * hidden. The cover loads through Glide at its original size and passes through
 * LoadStageHelper.crossFade before reaching the image view.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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

public class MovieItemAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int n) {
        return ItemMovieOneBinding.class;
    }

    @Override
    public int getItemViewType(int n, HashMap<String, Object> hashMap) {
        return 0;
    }

    @SuppressLint(value={"SetTextI18n"})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int n, int n2, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMovieOneBinding binding = (ItemMovieOneBinding)viewBinding;
        binding.text.setText(String.valueOf(hashMap.get("title")));
        // String.valueOf turns a missing key into the text null, which is not empty, so only an
        // empty string skips a field. For example, with episodes_info empty and rate 7.9, the
        // label shows 7.9 plus the suffix.
        if (!TextUtils.isEmpty(String.valueOf(hashMap.get("episodes_info")))) {
            binding.position.setVisibility(0);
            binding.position.setText(String.valueOf(hashMap.get("episodes_info")));
        } else if (TextUtils.isEmpty(String.valueOf(hashMap.get("rate")))) {
            // 8 is View.GONE; the 0 used in the other branches is View.VISIBLE.
            binding.position.setVisibility(8);
        } else {
            binding.position.setVisibility(0);
            binding.position.setText(hashMap.get("rate") + "\u5206");
        }
        LoadStageHelper.crossFade(300, true,
                (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                .load(String.valueOf(hashMap.get("cover"))).centerCrop())
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

    public MovieItemAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }
}
