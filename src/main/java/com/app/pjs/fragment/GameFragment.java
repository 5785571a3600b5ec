/*
 * Shows a paged list loaded over HTTP: a refresh loads page one, and load-more appends later
 * pages. restartLoading resets page to 1 and starts a FragmentTask on a new single-thread
 * executor. requestFirstPage enqueues a GameFragmentPageCallback that carries that executor.
 * requestNextPage enqueues the inner Callback, which parses rows into morelistmap, appends them to
 * listmap and posts a view update. The page counter is shared by both request paths and is stepped
 * back when a load-more fails.
 */
package com.app.pjs.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

import com.app.atlas.DispatchRunnable2;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentMovieBinding;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import handler.RefreshListener;
import handler.FragmentTask;
import handler.LoadMoreListener;
import handler.SnackbarActionListener;
import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameFragment extends BaseFragment<FragmentMovieBinding> {

    /**
     * URL template read from the fragment arguments. Every request replaces its page placeholder
     * with the current page, so it must be non-null before any request is built.
     */
    private String url;
    /**
     * Every row loaded so far. Load-more appends to it, and nothing in this class clears it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the latest load-more page only; it is cleared at the start of each successful parse.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Page number starting at 1. restartLoading resets it, requestNextPage increments it before
     * each load-more request, and Callback.onFailure decrements it again.
     */
    private int page = 1;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity mActivity) {
        // Keeps up to 9999 off-screen item views cached instead of rebinding them when they scroll
        // back in.
        binding.rv.setItemViewCacheSize(9999);

        if (getArguments() != null) {
            url = getArguments().getString(stringDecrypt("", 34));
        }

        binding.srl.setOnRefreshListener(new RefreshListener(1, this, binding));
        binding.srl.setOnLoadMoreListener(new LoadMoreListener(0, this, binding));
        // Triggers a refresh at once with no delay, so the first page loads during view setup and
        // lazyLoad has nothing left to do.
        binding.srl.autoRefresh(0);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * These static entry points forward to the private instance methods of the given fragment.
     */
    public static void resetAndLoad(GameFragment ctx, FragmentMovieBinding binding, SmartRefreshLayout refreshLayout) {
        ctx.restartLoading(binding, refreshLayout);
    }

    private void restartLoading(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        page = 1;
        // A new single-thread executor is made for each refresh and passed into the task, so the
        // first-page callback can later queue its parsing on that same executor.
        var executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new FragmentTask(this, binding, executorService, 0));
    }

    public static void loadNextPage(GameFragment ctx, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        ctx.requestNextPage(binding, refreshLayout);
    }

    public static void loadFirstPage(GameFragment ctx, FragmentMovieBinding binding, ExecutorService service) {
        ctx.requestFirstPage(binding, service);
    }

    private void requestFirstPage(FragmentMovieBinding binding, ExecutorService service) {
        var request = new HttpRequest();
        // For example, on page 3 every occurrence of the placeholder in url becomes "3".
        request.url = url.replace(stringDecrypt("", 34), String.valueOf(page));
        request.addHeader(stringDecrypt("", 34), stringDecrypt("", 34));
        request.addHeader(stringDecrypt("", 34), stringDecrypt("", 34));
        request.build().enqueue(new GameFragmentPageCallback(this, binding, service));
    }

    private void requestNextPage(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        // Incremented before the URL is built, so the request asks for the following page.
        page++;
        var request = new HttpRequest();
        request.url = url.replace(stringDecrypt("", 34), String.valueOf(page));
        request.addHeader(stringDecrypt("", 34), stringDecrypt("", 34));
        request.addHeader(stringDecrypt("", 34), stringDecrypt("", 34));
        request.build().enqueue(new Callback(binding));
    }

    /** Receives a further list page and appends its rows. */
    public final class Callback extends ResponseCallback {
            public final GameFragment fragment = GameFragment.this;
            private final FragmentMovieBinding binding;

            Callback(FragmentMovieBinding binding) {
                super(1);
                this.binding = binding;
            }

            @Override
            public final void onSuccess(int i, Object o) {
                var result = (String) o;
                // The load-more animation is ended as successful before parsing, so a parse error
                // is reported only by the Snackbar below.
                binding.getRoot().finishLoadMore(true);
                try {
                    var list = getMorelistmap(GameFragment.this);
                    // Clearing first means morelistmap holds just this page when it is appended to
                    // listmap.
                    list.clear();
                    // Narrows the response to one section, then to the part that is split into one
                    // string per row.
                    var temp = AppUtils.substringBetween(result, decodeMoreString(""), decodeMoreString(""));
                    var strings = AppUtils.substringBetween(temp, decodeMoreString(""), decodeMoreString("")).split(decodeMoreString(""));
                    for (String string : strings) {
                        var map = new HashMap<String, Object>();
                        // Each row map gets three entries. The second applies a nested substring
                        // plus a replace; the third applies a nested substring only.
                        map.put(decodeMoreString(""), AppUtils.substringBetween(string, decodeMoreString(""), decodeMoreString("")));
                        map.put(decodeMoreString(""), AppUtils.substringBetween(AppUtils.substringBetween(string, decodeMoreString(""), decodeMoreString("")), decodeMoreString(""), decodeMoreString("")).replace(decodeMoreString(""), decodeMoreString("")));
                        map.put(decodeMoreString(""), AppUtils.substringBetween(AppUtils.substringBetween(string, decodeMoreString(""), decodeMoreString("")), decodeMoreString(""), decodeMoreString("")));
                        getMorelistmap(GameFragment.this).add(map);
                    }
                    // Appending rather than replacing keeps earlier pages, and the view update is
                    // then posted to the UI thread through runOnUiThread.
                    getListmap(GameFragment.this).addAll(getMorelistmap(GameFragment.this));
                    context.runOnUiThread(new DispatchRunnable2(3, this, binding));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing lands here; a duration of 0 is
                    // Snackbar.LENGTH_LONG. page is not rolled back on this path.
                    var sb = Snackbar.make(binding.getRoot(), decodeMoreString(""), 0);
                    sb.setAction(decodeMoreString(""), new SnackbarActionListener());
                    sb.show();
                }
            }

            // Decodes a hex-encoded string obfuscated with a chained XOR.
            public static String decodeMoreString(String s) {
                try {
                    var c = s.toCharArray();
                    int l = s.length() / 2;
                    var b = new byte[l];
                    for (int e = 0; e < l; e++) {
                        b[e] = (byte) (("".indexOf(c[2 * e]) << 4) | "".indexOf(c[2 * e + 1]));
                    }
                    // Only the first byte is XORed with 0x3b. Each later byte is XORed with 10 and
                    // with the already decoded byte before it.
                    b[0] = (byte) (b[0] ^ 0x3b);
                    for (int k = 1; k < l; k++) {
                        b[k] = (byte) (b[k] ^ 10 ^ b[k - 1]);
                    }
                    return new String(b, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onFailure(Exception e) {
                // Rolling page back makes the next load-more request the same page again. For
                // example, a failed request for page 4 leaves page at 3.
                page--;
                binding.getRoot().finishLoadMore(false);
            }
    }

    /**
     * These return the live lists, not copies, so callers read and change the fragment's own rows.
     */
    public static ArrayList getMorelistmap(GameFragment ctx) {
        return ctx.morelistmap;
    }
    public static ArrayList getListmap(GameFragment ctx) {
        return ctx.listmap;
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String stringDecrypt(String s, int i) {
        try {
            var c = s.toCharArray();
            // Each pair of characters becomes one byte, so the byte count is half the length and
            // an odd trailing character is dropped.
            int l = s.length() / 2;
            var b = new byte[l];
            for (int e = 0; e < l; e++) {
                b[e] = (byte) (("".indexOf(c[2 * e]) << 4) | "".indexOf(c[2 * e + 1]));
            }
            // The first byte uses the fixed 0x2d. Later bytes use i ^ 0x56 together with the
            // previous decoded byte; every call here passes i = 34 (0x22), giving 0x22 ^ 0x56 =
            // 0x74.
            b[0] = (byte) (b[0] ^ 0x2d);
            for (int k = 1; k < l; k++) {
                b[k] = (byte) (b[k] ^ (i ^ 0x56) ^ b[k - 1]);
            }
            return new String(b, "");
        } catch (Exception e) {
            // Any exception during decoding is printed, and an empty string is returned instead of
            // being thrown.
            e.printStackTrace();
            return "";
        }
    }
}
