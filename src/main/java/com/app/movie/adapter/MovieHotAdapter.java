/*
 * Turns each row map into a titled section and fills it from a Douban subject search. The row's
 * type picks the query's type parameter and the title format, and its title becomes the tag. The
 * response goes to HotRowCallback together with this adapter and the row binding.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMovieHotBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

public class MovieHotAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int n) {
        return ItemMovieHotBinding.class;
    }

    @Override
    public int getItemViewType(int n, HashMap<String, Object> hashMap) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return n;
    }

    @SuppressLint(value={"RestrictedApi", "SetTextI18n"})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int n, int n2, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMovieHotBinding binding = (ItemMovieHotBinding)viewBinding;
        String string2 = "movie";
        binding.rv.setItemViewCacheSize(99);
        binding.newGo.setOnClickListener(view -> {
        });
        // Only the two type values tested here map to movie or tv; any other type keeps the
        // default movie.
        string2 = String.valueOf(hashMap.get("type")).equals("\u7535\u5f71") ? "movie" : (String.valueOf(hashMap.get("type")).equals("\u7535\u89c6\u5267") ? "tv" : string2);
        if (String.valueOf(hashMap.get("type")).equals("\u7535\u5f71")) {
            binding.title.setText(String.valueOf(hashMap.get("title")) + hashMap.get("type"));
        } else if (String.valueOf(hashMap.get("type")).equals("\u7535\u89c6\u5267")) {
            binding.title.setText(String.valueOf(hashMap.get("title")));
        }
        HttpRequest request = new HttpRequest();
        request.url = "https://movie.douban.com/j/search_subjects?type=" + string2 + "&tag=" + hashMap.get("title") + "&page_limit=9&page_start=0";
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this.context));
        // The request is issued on every bind, so a rebound row fetches its nine results from
        // offset 0 again.
        request.build().execute(new HotRowCallback(this, binding));
    }

    public MovieHotAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }
}
