/*
 * Each search rebuilds the pager. It detaches the previous tab mediator, builds a fresh page list
 * and adapter, and attaches a new mediator whose strategy matches the kind of text. For the sniff
 * set, the image, video and audio tab titles read their counts from the page fragment's lists.
 */
package com.app.atlas;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.app.movie.activity.MainClickListener;
import com.app.pjs.adapter.ViewPager2Adapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivitySearchBinding;
import com.app.pjs.fragment.HcWallFragment;
import com.app.pjs.fragment.HlxAppFragment;
import com.app.pjs.fragment.HlxSqAppFragment;
import com.app.pjs.fragment.SniffAudioFragment;
import com.app.pjs.fragment.SniffImageFragment;
import com.app.pjs.fragment.SniffVideoFragment;
import com.app.pjs.fragment.SniffWebFragment;
import com.app.pjs.fragment.StickerFragment;
import com.app.pjs.fragment.VxatAppFragment;
import com.app.pjs.fragment.WallFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Search screen. An address opens the sniff tabs: the page itself, then the images, videos and
 * audio it loads. Any other text opens the keyword tabs (wallpapers, stickers, app sources).
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Set only by an address search. A keyword search leaves them as the previous address search
     * set them.
     */
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;
    private TabLayoutMediator mediator;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.button.setOnClickListener(new MainClickListener(2, this));
    }

    public ActivitySearchBinding getBinding() {
        return binding;
    }

    private void search(View view) {
        String text = binding.search.getText().toString().trim();
        // Blank input returns before the old mediator is detached, so the current tabs stay as
        // they are.
        if (text.isEmpty()) {
            return;
        }
        if (mediator != null) {
            mediator.detach();
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        // URLUtil.isNetworkUrl accepts only http and https addresses, so any other text, even text
        // with a different scheme, gets the keyword tabs.
        if (URLUtil.isNetworkUrl(text)) {
            sniffWebFragment = new SniffWebFragment(text);
            sniffImageFragment = new SniffImageFragment();
            sniffVideoFragment = new SniffVideoFragment();
            sniffAudioFragment = new SniffAudioFragment();
            fragments.add(sniffWebFragment);
            fragments.add(sniffImageFragment);
            fragments.add(sniffVideoFragment);
            fragments.add(sniffAudioFragment);
            mediator = new TabLayoutMediator(binding.tabs, binding.vp, new SniffTabConfigurator(0, this));
        } else {
            fragments.add(new WallFragment(text, false));
            fragments.add(new WallFragment(text, true));
            fragments.add(new HcWallFragment(text));
            fragments.add(new StickerFragment(text));
            fragments.add(new HlxAppFragment(text));
            fragments.add(new HlxSqAppFragment(text));
            fragments.add(new VxatAppFragment(text));
            mediator = new TabLayoutMediator(binding.tabs, binding.vp, new TabCallbackAdapter(0, this));
        }
        // every tab stays alive: the page hands what it loads to the other three
        binding.vp.setOffscreenPageLimit(fragments.size() - 1);
        binding.vp.setAdapter(new ViewPager2Adapter(this, fragments));
        mediator.attach();
    }

    // A sniff tab's title; the image, video and audio tabs add how many the page has loaded.
    private void setSniffTabText(TabLayout.Tab tab, int position) {
        // sniff_tabs needs four entries, one per sniff page, or this index throws.
        String title = getResources().getStringArray(R.array.sniff_tabs)[position];
        // Position 0, the page itself, has no list and shows the plain title. If the page has
        // loaded 5 images, that tab shows its title followed by (5); an empty list leaves the
        // plain title.
        ArrayList list = position == 1 ? SniffWebFragment.getImageList(sniffWebFragment)
                : position == 2 ? SniffWebFragment.getVideoList(sniffWebFragment)
                : position == 3 ? SniffWebFragment.getAudioList(sniffWebFragment) : null;
        tab.setText(list == null || list.isEmpty() ? title : title + "(" + list.size() + ")");
    }

    public static void setTabText(SearchActivity activity, TabLayout.Tab tab, int position) {
        activity.setSniffTabText(tab, position);
    }

    public static void setTabLabel(SearchActivity activity, TabLayout.Tab tab, int position) {
        // keyword_tabs must hold at least seven entries, one for each keyword page, in page order.
        tab.setText(activity.getResources().getStringArray(R.array.keyword_tabs)[position]);
    }

    public static void onSearchTextClick(SearchActivity activity, View view) {
        activity.search(view);
    }
}
