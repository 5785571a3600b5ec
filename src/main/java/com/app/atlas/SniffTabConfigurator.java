/*
 * Acts as a tab configurator, a list item listener and a refresh listener at once. The int mode
 * and the untyped payload choose which owner each callback acts on. Tab setup always delegates to
 * SearchActivity. Item clicks in mode 2 open a folder screen, a details screen or an external view
 * intent, depending on fields of the clicked map. Other modes pass item clicks to
 * SniffAudioFragment. Refresh goes to LanzouFolderActivity in mode 0 and to HcWallFragment
 * otherwise, so the payload's runtime class must match both the mode and the callback used.
 */
package com.app.atlas;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.AppListFragment;
import com.app.pjs.fragment.AppListLoadCallback;
import com.app.pjs.fragment.HcWallFragment;
import com.app.pjs.fragment.SniffAudioFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import app.dialog.AppUtils;
import json.JsonCodec;

public final class SniffTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy,
        BaseAdapter.ItemListener, OnRefreshListener {
    /**
     * Only 0 and 2 are tested; any other value takes the default branch of each switch.
     */
    public final int mode;
    /**
     * Cast on each callback; its required type depends on the mode and on which interface method
     * fires.
     */
    public final Object payload;

    public SniffTabConfigurator(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (mode) {
            case 2: {
                AppListLoadCallback callback = (AppListLoadCallback) payload;
                // String.valueOf turns a missing key into the text "null" instead of throwing.
                HashMap<String, Object> map = (HashMap<String, Object>) item;
                String appType = String.valueOf(map.get(
                        AppListLoadCallback.decodeString("1d69606c")));
                boolean appInternal = appType.equals(AppListLoadCallback.decodeString("00686a73"));
                AppListFragment fragment = callback.outer.this$0;
                // Only internal items whose link field lacks the marker go to the external viewer.
                // Non-internal items and items with the marker open an in-app screen, and the
                // marker alone picks the folder screen over the details screen.
                if (!appInternal || String.valueOf(map.get(
                        AppListLoadCallback.decodeString("1a6e777b"))).contains(
                        AppListLoadCallback.decodeString("880362102c7e20326e"))) {
                    if (String.valueOf(map.get(
                            AppListLoadCallback.decodeString("1a6e777b"))).contains(
                            AppListLoadCallback.decodeString("880362102c7e20326e"))) {
                        // The folder address joins a prefix, the part of the fragment's URL
                        // between two delimiters, the second delimiter again, and one more field
                        // of the clicked map.
                        Intent i = new Intent(fragment.requireContext(), LanzouFolderActivity.class);
                        i.putExtra(AppListLoadCallback.decodeString("1b746d"),
                                AppListLoadCallback.decodeString("066f7377") + AppUtils.substringBetween(
                                        AppListFragment.getUrl(fragment),
                                        AppListLoadCallback.decodeString("066f7377"),
                                        AppListLoadCallback.decodeString("403e7f7131")) +
                                        AppListLoadCallback.decodeString("403e7f7131") + map.get(
                                        AppListLoadCallback.decodeString("077e")));
                        // The fragment's current position is forwarded alongside the address.
                        i.putExtra(AppListLoadCallback.decodeString("1e6c6f696e6e7572"),
                                AppListFragment.getPosition(fragment));
                        fragment.startActivity(i);
                    } else {
                        // The details screen gets copies of several map fields; the first has one
                        // decoded substring stripped out by replace.
                        Intent i = new Intent(fragment.requireContext(), AppDetailsActivity.class);
                        i.putExtra(AppListLoadCallback.decodeString("1a6e6e6b7a"),
                                String.valueOf(map.get(AppListLoadCallback.decodeString("007c7f7b494d7e73")))
                                        .replace(AppListLoadCallback.decodeString("403c6268"), ""));
                        i.putExtra(AppListLoadCallback.decodeString("1d69606c"),
                                String.valueOf(map.get(AppListLoadCallback.decodeString("1d69606c"))));
                        i.putExtra(AppListLoadCallback.decodeString("1a6e777b"),
                                String.valueOf(map.get(AppListLoadCallback.decodeString("1a6e777b"))));
                        i.putExtra(AppListLoadCallback.decodeString("07777f7571"),
                                AppListLoadCallback.decodeString("066f7377703a667335777f7571382a6b7366667373323e7f713135777f75713935797f33")
                                        + map.get(AppListLoadCallback.decodeString("07797f")));
                        // This branch reads the trailing field from the fragment's list at the
                        // clicked position rather than from the clicked item, so that list and the
                        // adapter's items must share indexes.
                        i.putExtra(AppListLoadCallback.decodeString("1b746d"),
                                AppListLoadCallback.decodeString("066f7377") + AppUtils.substringBetween(
                                        AppListFragment.getUrl(fragment),
                                        AppListLoadCallback.decodeString("066f7377"),
                                        AppListLoadCallback.decodeString("403e7f7131")) +
                                        AppListLoadCallback.decodeString("403e7f7131") +
                                        ((HashMap) AppListFragment.getListMap(fragment).get(position)).get(
                                                AppListLoadCallback.decodeString("077e")));
                        // The whole fragment list is serialized to JSON and passed with the
                        // position, so the details screen receives every item, not just the
                        // clicked one.
                        i.putExtra(AppListLoadCallback.decodeString("02766974"),
                                new JsonCodec().toJson(AppListFragment.getList(fragment)));
                        i.putExtra(AppListLoadCallback.decodeString("1e6c6f696e6e7572"),
                                AppListFragment.getPosition(fragment));
                        fragment.startActivity(i);
                    }
                } else {
                    // Starting the external intent sits in a try, so a missing handler or a bad
                    // URI is logged instead of propagating.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(AppListLoadCallback.decodeString(
                                "0f7c79656e757e39347469627869293c71646e7572330b6c7f61"));
                        // A missing link field yields the text "null" as the intent's data.
                        intent.setData(Uri.parse(String.valueOf(map.get(
                                AppListLoadCallback.decodeString("1b746d")))));
                        fragment.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                // Every mode other than 2 treats the payload as a SniffAudioFragment.
                SniffAudioFragment.openPlayerDialog((SniffAudioFragment) payload, view,
                        (HashMap) item, position);
                break;
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Ignores mode; the payload must be a SearchActivity whenever this object serves a
        // TabLayoutMediator.
        SearchActivity.setTabText((SearchActivity) payload, tab, position);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The cast requires the refresh event to come from a SmartRefreshLayout.
        SmartRefreshLayout layout = (SmartRefreshLayout) refreshLayout;
        switch (mode) {
            case 0: {
                LanzouFolderActivity.refresh((LanzouFolderActivity) payload, layout);
                break;
            }
            default: {
                // Any mode other than 0 reaches here.
                HcWallFragment.refreshWall((HcWallFragment) payload, layout);
                break;
            }
        }
    }
}
