/*
 * Shows a paged, two-column staggered list of items fetched over HTTP, keyed by the string given
 * to the constructor. A refresh, first started from lazyLoad, resets the offset to 0, parses the
 * JSON reply into listmap and installs a new adapter and layout manager. Each load-more moves the
 * offset by 100, parses the next page into listmap1 and appends it to listmap before telling the
 * current adapter which range was inserted. Both handlers share offset and listmap, so a load-more
 * always extends the list from the last successful refresh.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dialog.ResponseCallback;

import com.app.pjs.adapter.StickerAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentWallBinding;

import json.JsonCodec;
import com.google.gson.JsonSyntaxException;
import http.HttpRequest;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Placed last in every request URL, after the offset.
     */
    private String string;

    public StickerFragment() {
    }

    public StickerFragment(String str) {
        this.string = str;
    }

    private HashMap<String, Object> map = new HashMap<>();

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Start index of the page being requested: 0 after a refresh, then 100, 200 and so on after
     * each load-more.
     */
    private int offset = 0;

    @Override
    public void lazyLoad() {
        // Starting the refresh animation fires the refresh listener set in onInitView, so the
        // first page loads when the fragment is lazily shown.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // Lets the list keep up to 9999 off-screen item views instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            offset = 0;

            HttpRequest connect = new HttpRequest();
            // The offset sits between two fixed URL pieces, so the first page and later pages
            // differ only in that number.
            connect.url = stringDecrypt("", 65) + offset + stringDecrypt("", 65) + this.string;

            //请求头
            connect.addHeader(stringDecrypt("", 65), stringDecrypt("", 65));

            connect.execute().enqueue(new ResponseCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public final void onSuccess(int code, Object response) {
                    // The refresh is marked successful as soon as a reply arrives, before parsing;
                    // if parsing throws below, the previous list and adapter stay in place.
                    binding.srl.finishRefresh(true);

                    try {
                        // listmap is replaced rather than cleared, so the next load-more appends
                        // to this newly parsed list.
                        listmap = new JsonCodec().fromJson(((String) response), new WallListTypeToken().type);

                        androidx.transition.TransitionManager.beginDelayedTransition(binding.rv, new androidx.transition.AutoTransition());

                        BaseAdapter adapter = new StickerAdapter(listmap);

                        adapter.setOnItemClickListener(new ItemClickListener(3));
                        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                        // Stops the layout from shifting items between the two columns to close
                        // gaps.
                        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

                        // Each refresh builds a new layout manager, so scroll listeners bound to
                        // the previous one are removed before one for this manager is added.
                        binding.rv.clearOnScrollListeners();
                        binding.rv.addOnScrollListener(new StaggeredScrollListener(manager));

                        binding.rv.setLayoutManager(manager);

                        binding.rv.setItemAnimator(new DefaultItemAnimator());

                        binding.rv.setAdapter(adapter);

                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(Exception error) {
                    binding.srl.finishRefresh(false);
                }
            });

        });

        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // The offset is advanced before the request and rolled back in onFailure, so a failed
            // page is requested again on the next load-more.
            offset += 100;

            HttpRequest connect = new HttpRequest();
            connect.url = stringDecrypt("", 65) + offset + stringDecrypt("", 65) + this.string;

            //请求头
            connect.addHeader(stringDecrypt("", 65), stringDecrypt("", 65));

            connect.execute().enqueue(new ResponseCallback(1) {
                @Override
                public final void onSuccess(int code, Object response) {
                    binding.srl.finishLoadMore(true);
                    try {
                        listmap1 = new JsonCodec().fromJson(((String) response), new MoreWallListTypeToken().type);

                        androidx.transition.TransitionManager.beginDelayedTransition(binding.rv, new androidx.transition.AutoTransition());

                        listmap.addAll(listmap1);

                        RecyclerView.Adapter rv = (RecyclerView.Adapter) binding.rv.getAdapter();

                        // The inserted range starts at the size before appending: with 100 items
                        // and a page of 100, positions 100 to 199 are announced. requireNonNull
                        // throws if no refresh has set an adapter yet, and the catch below absorbs
                        // it.
                        Objects.requireNonNull(rv).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(Exception error) {
                    offset -= 100;
                    binding.srl.finishLoadMore(false);
                }
            });
        });
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String str, int key) {
        try {
            // Two characters make one byte, so l is half the length and a trailing odd character
            // is ignored.
            final int l = str.length() / 2;
            final char[] chs = str.toCharArray();
            final byte[] data = new byte[l];
            for (int i = 0; i < l; i++) {
                final int pos = i * 2;
                // Each character's position in the alphabet string gives a 4-bit value: the first
                // of the pair is the high nibble, the second the low.
                data[i] = (byte) (("".indexOf(chs[pos]) << 4) | "".indexOf(chs[pos + 1]));
            }
            // With key 65 (0x41) the chaining byte k is 0x41 ^ 0x0A = 0x4B.
            byte k = (byte) (key ^ 0xa);
            data[0] ^= 0x66;
            for (int i = 1; i < l; i++) {
                // Each byte is XORed with k and with the byte before it, which has already been
                // decoded, so decoding must run left to right.
                data[i] ^= data[i - 1] ^ k;
            }
            return new String(data, "");
        } catch (Exception e) {
            // Any failure while decoding is printed and returned as an empty string rather than
            // thrown.
            e.printStackTrace();
            return "";
        }
    }
}
