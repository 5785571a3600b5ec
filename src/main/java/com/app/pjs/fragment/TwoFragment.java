/*
 * Sets up a screen with a title card, download and search cards and a tabbed pager of app-list
 * pages. onInitView fills the texts from the static FirstActivity.config map, rounds the two
 * cards, starts a background thread and wires the click listeners. The thread builds one
 * AppListFragment and one title per entry of FirstActivity.lanzou, then posts to the UI thread,
 * where the static setupViewPager forwards to the instance method that attaches the pager adapter
 * and links the tabs to it. Keys come from the static stringDecrypt, called here with key 124.
 */
package com.app.pjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.AppUtils;
import com.app.atlas.DownActivity;
import com.app.atlas.FirstActivity;
import com.app.atlas.LanzouActivity;
import com.app.atlas.SearchAppActivity;
import com.app.pjs.adapter.ViewPager2Adapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentTwoBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {

    /**
     * mFragments and titles are filled in the same loop, so index i of each belongs to the same
     * page.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private ViewPager2Adapter mAdapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding viewBind, FragmentActivity activity) {
        // String.valueOf shows the text "null" when the config map lacks the key, rather than
        // throwing.
        viewBind.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 124))));
        viewBind.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 124))));
        AppUtils.setCardCorners(context, viewBind.cardOne, 12, 12, 0, 0);
        AppUtils.setCardCorners(context, viewBind.cardTwo, 24, 24, 24, 24);
        // Build the pages in the background, then attach them on the UI thread
        new Thread(() -> loadFragmentsAndTitles(viewBind)).start();
        // 设置点击监听器
        viewBind.iconCard.setOnClickListener(view -> openDownloads(view));
        viewBind.searchCard.setOnClickListener(new com.app.movie.activity.MainClickListener(5, this));
        // The title card opens the catalogue as a screen of its own
        viewBind.cardOne.setOnClickListener(view -> startActivity(new Intent(context, LanzouActivity.class)));
    }

    private void loadFragmentsAndTitles(FragmentTwoBinding viewBind) {
        // Clearing first keeps a repeated build from appending duplicate pages and tabs.
        mFragments.clear();
        titles.clear();
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // The Gson round trip re-reads the entry's list value, whatever its stored type, as an
            // ArrayList of HashMaps before it is handed to the page with its title and index.
            mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 124))), i, new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 124))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType())));
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 124))));
        }
        // Views may only be touched on the UI thread, so attaching the pager is posted there after
        // both lists are complete.
        context.runOnUiThread(() -> setupViewPager(this, viewBind));
    }

    private void setupViewPager(FragmentTwoBinding viewBind) {
        mAdapter = new ViewPager2Adapter(context, mFragments);
        // The adapter must be set before mediator.attach(), which throws if the pager has no
        // adapter.
        viewBind.viewpager.setAdapter(mAdapter);
        // Two pages on each side of the current one are kept created, so swiping to a neighbour
        // does not rebuild it.
        viewBind.viewpager.setOffscreenPageLimit(2);
        TabLayoutMediator mediator = new TabLayoutMediator(viewBind.tabs, viewBind.viewpager, (tab, position) -> {
            setTabTitle(tab, position);
        });
        mediator.attach();
    }

    // Static entry point of the tab pages' set-up, run on the UI thread once the pages are built
    public static void setupViewPager(TwoFragment fragment, FragmentTwoBinding viewBind) {
        fragment.setupViewPager(viewBind);
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        // position indexes titles directly, relying on titles having one entry per fragment in
        // mFragments.
        tab.setText(titles.get(position));
    }

    private void openDownloads(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    private void openSearch(View view) {
        startActivity(new Intent(context, SearchAppActivity.class));
    }

    // Static entry point of the search card's click
    public static void openSearch(TwoFragment fragment, View view) {
        fragment.openSearch(view);
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String ciphertextHex, int key) {
        try {
            String customTable = "";
            int len = ciphertextHex.length() / 2;
            byte[] bytes = new byte[len];
            char[] chars = ciphertextHex.toCharArray();

            for (int i = 0; i < len; i++) {
                int high = customTable.indexOf(chars[i * 2]) << 4;
                int low = customTable.indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }

            // With key 124 the mask is 0x7C ^ 0x4B = 0x37, and the first byte is seeded with 121;
            // both constants differ from ToolFragment's decoder, so the same input decodes
            // differently in the two classes.
            byte xorKey = (byte) (key ^ 0x4b);
            byte prev = bytes[0];
            prev ^= 121;

            bytes[0] = (byte) prev;
            // Same chain as before: each byte becomes the previous output XOR the current input
            // XOR the mask, so bytes must be decoded in order.
            for (int i = 1; i < len; i++) {
                prev ^= bytes[i];
                prev ^= xorKey;
                bytes[i] = (byte) prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
