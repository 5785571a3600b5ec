/*
 * Binds centred text cards from maps holding a name, and highlights at most one position.
 * setSelection records the index and asks the list to rebind the old and new rows. onBindView then
 * compares each position with that index to choose primary or surface theme colours.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMovieButtonBinding;
import com.google.android.material.color.MaterialColors;
import com.px.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;

public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until
     * setSelection is called.
     */
    private int selected = -1;

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int n) {
        return ItemMovieButtonBinding.class;
    }

    @Override
    public int getItemViewType(int n, HashMap<String, Object> hashMap) {
        return 0;
    }

    @Override
    @SuppressLint(value={"ResourceAsColor"})
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int n, int n2, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMovieButtonBinding binding = (ItemMovieButtonBinding)viewBinding;
        binding.text.setText(String.valueOf(hashMap.get("name")));
        // 17 is Gravity.CENTER, which centres the label in the card.
        binding.text.setGravity(17);
        AppUtils.setCardCorners(this.context, binding.getRoot(), 16, 16, 16, 16);
        int current = this.selected;
        // The card background is resolved from the theme on every bind; the selected row takes the
        // primary colour.
        binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(this.context, current == n ? R.attr.colorPrimary : R.attr.colorSurface, android.R.color.white));
        // If the theme lacks the attribute, the text falls back to black, against the white
        // background fallback.
        binding.text.setTextColor(MaterialColors.getColor(this.context, current == n ? R.attr.colorOnPrimary : R.attr.colorOnSurface, android.R.color.black));
    }

    @SuppressLint(value={"NotifyDataSetChanged"})
    public void setSelection(int n) {
        // Selecting 3 after 1 rebinds rows 1 and 3 so both recolour; selecting 3 again does
        // nothing.
        if (this.selected != n) {
            this.notifyItemChanged(this.selected);
            this.selected = n;
            this.notifyItemChanged(this.selected);
        }
    }

    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }
}
