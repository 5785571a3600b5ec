/*
 * Shows a two-column staggered grid of items parsed from a page loaded in an HtmlWebView.
 * onInitView creates the web view and registers the refresh listener and the HTML callback.
 * reloadWall resets page and loads a URL built from decoded pieces, the constructor's string and
 * the page number. handleWallResultImpl parses the returned HTML into listmap and installs a fresh
 * adapter on each non-empty result. The first load begins in lazyLoad.
 */
package com.app.pjs.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.dialog.AppUtils;

import com.app.atlas.SniffTabConfigurator;
import com.app.pjs.adapter.HcWallAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.JsonSyntaxException;
import handler.HtmlResultCallback;
import listener.ItemClickListener;
import web.HtmlWebView;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Text inserted into the wall URL; only the one-argument constructor sets it.
     */
    private String string;
    /**
     * Rows of the current result. It is cleared and refilled on each non-empty HTML result and
     * handed directly to the adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Only reloadWall assigns page, setting it to 1, and nothing here increments it.
     */
    private int page = 1;
    private HtmlWebView webView;

    public HcWallFragment() {
    }

    public HcWallFragment(String str) {
        this.string = str;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding viewBinding, FragmentActivity mActivity) {
        // The web view is created here, so reloadWall must not run before onInitView.
        webView = new HtmlWebView(context);
        viewBinding.rv.setItemViewCacheSize(9999);
        viewBinding.srl.setOnRefreshListener(new SniffTabConfigurator(3, this));
        webView.setHtmlCallback(new HtmlResultCallback(this, viewBinding, 0));
    }

    private static void onItemClickImpl(View itemView, HashMap item, int position) {
    }

    private void reloadWall(RefreshLayout refreshLayout) {
        page = 1;
        // The URL is a decoded prefix, string, a decoded separator, page and a decoded suffix; for
        // example, page 1 places "1" between the last two pieces.
        webView.loadUrl(stringDecrypt("", 9) + string + stringDecrypt("", 9) + page + stringDecrypt("", 9));
    }

    /**
     * The first load starts here, through autoRefresh on the refresh layout.
     */
    @Override
    public void lazyLoad() {
        ((FragmentWallBinding)binding).srl.autoRefresh();
    }

    private boolean handleWallResultImpl(FragmentWallBinding binding, String html) {
        // An empty or null result ends the refresh as failed and leaves the current list and
        // adapter as they were.
        if (TextUtils.isEmpty(html)) {
            binding.srl.finishRefresh(false);
        } else {
            // The refresh is marked successful before parsing, so a parse error still ends it as
            // success.
            binding.srl.finishRefresh(true);
            try {
                // The previous adapter holds this same list, so clearing it empties that adapter's
                // data until the new adapter is set below.
                listmap.clear();
                // Extracts the list section, then splits it into one string per item.
                var strings = AppUtils.substringBetween(html, stringDecrypt("", 9), "").split(stringDecrypt("", 9));
                if (strings.length != 0) {
                    for (String str : strings) {
                        var map = new HashMap<String, Object>();
                        // Each item map gets three entries, each the text between a pair of
                        // decoded markers.
                        map.put(stringDecrypt("", 9), AppUtils.substringBetween(str, stringDecrypt("", 9), stringDecrypt("", 9)));
                        map.put(stringDecrypt("", 9), AppUtils.substringBetween(str, stringDecrypt("", 9), stringDecrypt("", 9)));
                        map.put(stringDecrypt("", 9), AppUtils.substringBetween(str, stringDecrypt("", 9), stringDecrypt("", 9)));
                        listmap.add(map);
                    }
                }
                // Starts an AutoTransition on the RecyclerView before its layout manager and
                // adapter are swapped, so the change is animated.
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                var adapter = new HcWallAdapter(listmap);
                adapter.setOnItemClickListener(new ItemClickListener(0));
                // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving
                // items to fill gaps between columns.
                var layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                binding.rv.setLayoutManager(layoutManager);
                binding.rv.setItemAnimator(new DefaultItemAnimator());
                binding.rv.setAdapter(adapter);
            } catch (NullPointerException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Returns true whenever it completes normally, including for an empty result.
        return true;
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String stringDecrypt(String s, int i) {
        try {
            var c = s.toCharArray();
            int l = s.length() / 2;
            var b = new byte[l];
            for (int e = 0; e < l; e++) {
                b[e] = (byte) (("".indexOf(c[2 * e]) << 4) | "".indexOf(c[2 * e + 1]));
            }
            // The first byte uses 0x65. Later bytes use i ^ 0x49 with the previous decoded byte;
            // every call here passes i = 9, giving 0x09 ^ 0x49 = 0x40.
            b[0] = (byte) (b[0] ^ 0x65);
            for (int k = 1; k < l; k++) {
                b[k] = (byte) (b[k] ^ (i ^ 0x49) ^ b[k - 1]);
            }
            return new String(b, "");
        } catch (Exception e) {
            // Any exception while decoding is printed and yields an empty string.
            e.printStackTrace();
            return "";
        }
    }

    public static void onItemClick(View view, HashMap map, int i) {
        onItemClickImpl(view, map, i);
    }

    /**
     * These static entry points forward to the private instance methods on the given fragment.
     */
    public static void refreshWall(HcWallFragment ctx, SmartRefreshLayout refreshLayout) {
        ctx.reloadWall(refreshLayout);
    }

    public static boolean handleWallResult(HcWallFragment ctx, FragmentWallBinding binding, String str) {
        return ctx.handleWallResultImpl(binding, str);
    }
}
