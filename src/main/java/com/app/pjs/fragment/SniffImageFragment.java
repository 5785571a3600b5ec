/*
 * Shows sniffed image entries in a RecyclerView backed by an ImageSniffAdapter. Callers push
 * entries one at a time with addImages and clear them with removeDataAll. Both methods delegate to
 * the adapter, so onInitView must run first.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.pjs.adapter.ImageSniffAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class SniffImageFragment extends BaseFragment<FragmentSniffImageBinding> {
    /**
     * Backing list passed to the adapter constructor; entries are added and cleared through the
     * adapter.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ImageSniffAdapter imageSniffAdapter;

    @SuppressLint("NotifyDataSetChanged")
    public void addImages(HashMap<String, Object> hashMap) {
        imageSniffAdapter.addData(hashMap);
    }

    public void removeDataAll() {
        imageSniffAdapter.removeDataAll();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity requireActivity) {
        final SlideInUpAnimator animator = new SlideInUpAnimator();
        animator.setAddDuration(200);
        binding.rv.setItemAnimator(animator);
        // Caches up to 9999 off-screen item views, so rows scrolled back into view are not
        // rebound.
        binding.rv.setItemViewCacheSize(9999);

        imageSniffAdapter = new ImageSniffAdapter(listmap);
        imageSniffAdapter.setOnItemClickListener(SniffImageFragment::onItemClick);

        binding.rv.setAdapter(imageSniffAdapter);
    }

    private static void onItemClick(View view, HashMap map, int position) {
    }
}
