/*
 * Handles the reply that loads the app list for AppListFragment, reaching the fragment and its
 * view binding through the LoadListener it was built with. On success it stops the refresh, parses
 * the reply text into a map, pulls one entry out as a list of maps, stores both on the fragment
 * and appends the list to the fragment's accumulated list. It then posts a runnable to the UI
 * thread. On failure it posts a step that stops the refresh with a failed result.
 */
package com.app.pjs.fragment;

import android.view.View;

import app.dialog.ResponseCallback;
import com.app.pjs.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class AppListLoadCallback extends ResponseCallback {
    /**
     * Listener that supplies the view binding and the owning fragment (this$0) used by both
     * callbacks.
     */
    public final AppListFragment.LoadListener outer;
    
    @Override
    public final void onSuccess(int code, Object response) {
        String content = (String) response;
        final AppListFragment.LoadListener outer = this.outer;
        final FragmentAppListBinding bind = outer.binding;
        final AppListFragment frag = outer.this$0;
        try {
            bind.srl.finishRefresh(true);
            // The placeholder layout hides and the list
            // shows.
            bind.layout.setVisibility(View.GONE);
            bind.rv.setVisibility(View.VISIBLE);
            // Gson needs the token's full generic type, so the reply becomes a HashMap<String,
            // Object> rather than a raw map.
            AppListFragment.setParams(frag, new Gson().fromJson(content, new MapTokenK().getType()));
            // The nested value comes out of the map as a generic object, so it is written back to
            // JSON and parsed again with ListTypeToken to get a typed list of maps.
            AppListFragment.setList(frag, new Gson().fromJson(new Gson().toJson(AppListFragment.getParams(frag).get(decodeString("1a626e7f"))), new ListTypeToken().getType()));
            // addAll appends, so entries from earlier loads stay in the accumulated list.
            AppListFragment.getListMap(frag).addAll(AppListFragment.getList(frag));
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        outer.this$0.context.runOnUiThread(new com.app.atlas.DispatchRunnable4(1, this, outer.binding));
    }
    
    public AppListLoadCallback(AppListFragment.LoadListener outer) {
        super(1);
        this.outer = outer;
    }
    
    @Override
    public final void onFailure(Exception error) {
        AppListFragment.LoadListener outer = this.outer;
        final FragmentAppListBinding bind = outer.binding;
        // Failure work is posted to the UI thread, because this callback may arrive on another
        // thread: the spinner stops and the retry layout shows.
        outer.this$0.context.runOnUiThread(() -> {
            bind.srl.finishRefresh(false);
            bind.layout.setVisibility(View.VISIBLE);
        });
    }
    
    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeString(String a) {
        try {
            char[] aArray = a.toCharArray();
            // Each pair of hex characters gives one byte and an odd trailing character is ignored,
            // e.g. "4f" gives 4 << 4 | 15 = 79.
            int bLength = aArray.length / 2;
            byte[] b = new byte[bLength];
            String table = "0123456789abcdef";
            int i = 0;
            while (i < bLength) {
                b[i] = (byte) (((table.indexOf(aArray[i * 2]) << 4) | table.indexOf(aArray[i * 2 + 1])));
                i += 1;
            }
            // The first byte is XORed with 110. Each later byte is XORed with the previous decoded
            // byte and then with 115, so decoding has to run left to right.
            b[0] = (byte) (b[0] ^ 110);
            byte prev = b[0];
            i = 1;
            while (i < bLength) {
                b[i] = (byte) (b[i] ^ prev);
                b[i] = (byte) (b[i] ^ 115);
                prev = b[i];
                i += 1;
            }
            return new String(b, "UTF-8");
        }
        catch (Exception e) {
            // An input shorter than two characters leaves b empty, so b[0] throws and an empty
            // string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
