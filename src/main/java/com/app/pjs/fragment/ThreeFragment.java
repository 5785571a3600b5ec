/*
 * Fills a header with two configuration values and builds a tabbed pager: a fixed tool page first,
 * then one information page per entry of FirstActivity.inform. The page and title lists are filled
 * on a worker thread, after which setupViewPager runs on the UI thread to give them to the
 * ViewPager2 and link its tab strip. onIconClick clears Glide's disk cache off the main thread.
 */
package com.app.pjs.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.AppUtils;

import com.app.atlas.FirstActivity;
import com.app.pjs.adapter.ViewPager2Adapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentThreeBinding;
import com.bumptech.glide.Glide;
import com.just.agentweb.AgentWeb;

import json.JsonCodec;

import java.util.ArrayList;
import java.util.List;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {

    /**
     * Pages and their tab titles are kept in parallel lists, appended in the same order, so index
     * i of titles labels page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void lazyLoad() {

    }

    public AgentWeb mAgentWeb;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity activity) {
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 3))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 3))));
        AppUtils.setCardCorners(context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCardCorners(context, binding.cardTwo, 24, 24, 24, 24);

        // Clearing both lists first keeps them aligned and stops a repeated onInitView from adding
        // pages twice.
        titles.clear();
        fragments.clear();
        titles.add(stringDecrypt("", 3));
        // The tool page is page 0, ahead of all information pages.
        fragments.add(new ToolFragment());
        new Thread(() -> {
            for (int i = 0; i < FirstActivity.inform.size(); i++) {
                Bundle bundle = new Bundle();
                // Each information page gets one value of its inform entry, turned back into JSON,
                // as its only argument.
                bundle.putString(stringDecrypt("", 3), new JsonCodec().toJson(FirstActivity.inform.get(i).get(stringDecrypt("", 3))));
                Fragment informFragment = new InformFragment();
                informFragment.setArguments(bundle);
                fragments.add(informFragment);
                titles.add(String.valueOf(FirstActivity.inform.get(i).get(stringDecrypt("", 3))));
            }

            // The adapter is built only after the loop ends, on the UI thread, so it sees the full
            // page list.
            context.runOnUiThread(() -> setupViewPager(this, binding));
        }).start();
        binding.iconCard.setOnClickListener(new com.app.movie.activity.ViewClickListener(3, this));
    }

    // Static entry point of the tab pages' set-up, run on the UI thread once the pages are built
    public static void setupViewPager(ThreeFragment fragment, FragmentThreeBinding binding) {
        ViewPager2Adapter adapter = new ViewPager2Adapter(fragment.context, fragment.fragments);
                binding.viewpager.setAdapter(adapter);
                // Keeps up to three pages on each side of the current one alive.
                binding.viewpager.setOffscreenPageLimit(3);
                // The mediator asks for each tab's text by position and reads it from titles,
                // which must hold an entry for every page.
                new com.google.android.material.tabs.TabLayoutMediator(binding.tabs, binding.viewpager,
            (tab, pos) -> tab.setText(fragment.titles.get(pos))
                ).attach();
    }

    // Static entry point of the icon card's click: clears the picture cache on a worker thread
    public static void onIconClick(ThreeFragment fragment, View v) {
        FragmentActivity activity1  = fragment.context;
        // Glide's clearDiskCache must not run on the main thread, so it gets its own thread.
        new Thread(() -> Glide.get(activity1).clearDiskCache()).start();
    }


    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String str, int key) {
        try {
            final int l = str.length() / 2;
            final char[] chs = str.toCharArray();
            final byte[] data = new byte[l];
            for (int i = 0; i < l; i++) {
                final int pos = i * 2;
                data[i] = (byte) (("".indexOf(chs[pos]) << 4) | "".indexOf(chs[pos + 1]));
            }
            // With key 3 the chaining byte k is 3 ^ 0x59 = 0x5A.
            byte k = (byte) (key ^ 0x59);
            data[0] ^= 5;
            for (int i = 1; i < l; i++) {
                data[i] ^= data[i - 1] ^ k;
            }
            return new String(data, "");
        } catch (Exception e) {
            // A decoding failure is printed and returned as an empty string instead of being
            // thrown.
            e.printStackTrace();
            return "";
        }
    }
}
