/*
 * Builds a tabbed pager from the shared static list FirstActivity.lanzou, after initActivity
 * styles the system bars and card corners. initData turns each list entry into one AppListFragment
 * page titled from that entry. When the list has any entries, it first adds an AppList1Fragment
 * page that receives every entry's value as a string list. Fragments and titles are appended in
 * lockstep, so one pager position indexes both lists when the tab labels are set.
 */
package com.app.atlas;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.app.pjs.adapter.ViewPager2Adapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityLanzouBinding;
import com.app.pjs.fragment.AppList1Fragment;
import com.app.pjs.fragment.AppListFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.AppUtils;
import com.google.gson.Gson;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {

    private ViewPager2Adapter mAdapter;
    /**
     * Pages and their tab labels; index i in one must match index i in the other, because the
     * mediator reads titles by pager position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private void initData() {
        // The first tab lists the pinned apps (FirstActivity.app_top) from one of the catalogue's
        // addresses at a time; its retry button switches between them.
        if (!FirstActivity.lanzou.isEmpty()) {
            // One string per entry, in list order, for the combined first page.
            ArrayList<String> lines = new ArrayList<>();
            for (HashMap<String, Object> entry : FirstActivity.lanzou) {
                lines.add(String.valueOf(entry.get(stringDecrypt("", 55))));
            }
            // This page gets index 0 and the pinned list, and it is only built when there is at
            // least one entry, so an empty list yields no pages at all.
            mFragments.add(new AppList1Fragment(lines, 0, FirstActivity.app_top));
            titles.add(getString(R.string.lines));
        }
        // Each entry also gets its own page after the first one: with three entries, pager
        // positions 1, 2 and 3 show entries 0, 1 and 2, and each fragment receives its entry index
        // i.
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // The entry value is written back to JSON with Gson and parsed again with the
            // ListOfMapsTypeToken type, producing the list the page displays.
            mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 55))), i, new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 55))), new ListOfMapsTypeToken().type)));
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 55))));
        }
        // Requires context to be a FragmentActivity; the cast throws ClassCastException otherwise.
        mAdapter = new ViewPager2Adapter((FragmentActivity) context, mFragments);
        ViewPager2 viewPager2 = binding.viewpager;
        viewPager2.setAdapter(mAdapter);
        // ViewPager2 rejects limits below 1, so Math.max keeps the empty case legal. Otherwise
        // every page stays alive, e.g. 3 entries give 4 pages and a limit of 4, so switching tabs
        // does not rebuild fragments.
        viewPager2.setOffscreenPageLimit((Math.max(1, mFragments.size())));
        // Must run after setAdapter, since TabLayoutMediator.attach throws when the pager has no
        // adapter.
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> {
            tab.setText(titles.get(position));
        }).attach();
    }

    /**
     * Reached through the static onBackClick below; it only runs the normal back handling.
     */
    private void invokeBackClick(View v) {
        onBackPressed();
    }

    // Decodes the hex input and undoes the chained XOR.
    public static String stringDecrypt(String input, int key) {
        String decryptedString = "";
        try {
            String constantString = "";
            // Two input characters make one byte; an odd trailing character is dropped by the
            // integer division.
            byte[] byteArray = new byte[input.length() / 2];
            char[] charArray = input.toCharArray();
            for (int i = 0; i < byteArray.length; i++) {
                // Each character's position in constantString is its 4-bit value, high nibble
                // first.
                byteArray[i] = (byte) ((constantString.indexOf(charArray[i * 2]) << 4) |
                        constantString.indexOf(charArray[i * 2 + 1]));
            }
            // With the key 55 used above, key2 is 0x37 ^ 0x61 = 0x56.
            byte key2 = (byte) (key ^ 0x61);
            byteArray[0] ^= 0x20;
            // Byte i is XORed with the already decoded byte i-1 and key2, so bytes must be
            // processed left to right.
            for (int i = 1; i < byteArray.length; i++) {
                byteArray[i] ^= byteArray[i - 1] ^ key2;
            }
            decryptedString = new String(byteArray, "");
        } catch (Exception e) {
            // Any failure, such as a bad charset name or input shorter than two characters leaving
            // no byte 0 to mask, is only logged, and callers get the initial empty result.
            e.printStackTrace();
        }
        return decryptedString;
    }

    // Static entry point delegating to the private back handler.
    public static void onBackClick(LanzouActivity activity, View view) {
        activity.invokeBackClick(view);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Transparent status bar with light icons, white navigation bar and full-screen content;
        // init applies the chained settings.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(android.R.color.white);
        immersionBar.fullScreen(true);
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons unless the whole uiMode value equals 33 exactly.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new BackClickListener(this, 1));
        // cardOne gets radius 18 for its first two corner arguments and 0 for the last two;
        // cardTwo gets 24 for all four.
        AppUtils.setCardCorners(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardCorners(context, binding.cardTwo, 24, 24, 24, 24);
        // Pages are built last, after the bars, back button and cards are set up.
        initData();
    }
}
