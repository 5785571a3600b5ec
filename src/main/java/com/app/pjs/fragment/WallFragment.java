/*
 * Shows a scrollable grid of items fetched page by page over HTTP, with pull-to-refresh and
 * load-more driven by the swipe layout srl. A refresh resets the offset ye to 0, requests the
 * first page, parses the JSON body down to a list of maps held in listmap and installs a fresh
 * adapter: two columns when is is true, three otherwise. Load-more advances ye by 30, appends the
 * parsed page to the same listmap and tells the existing adapter which range was inserted, undoing
 * the advance if the request fails. A refresh has to have installed an adapter before load-more
 * can extend anything; lazyLoad starts that first refresh.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.adapter.WallOneAdapter;
import com.app.pjs.adapter.WallTwoAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentWallBinding;
import com.app.pjs.listener.WallOneItemClickListener;
import com.app.pjs.listener.WallTwoItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import call.RequestCall;
import app.dialog.ResponseCallback;
import com.google.gson.JsonSyntaxException;
import json.JsonCodec;
import http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Query text and layout choice arrive through the two-argument constructor, and every request URL
 * combines the query with the current offset.
 */
public class WallFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Scratch holder for the parsed response, overwritten twice per response as parsing descends
     * one level.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows shown by the grid: replaced with a new list on every successful refresh and grown in
     * place by each load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent load-more page, kept so its size can locate the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Query inserted into every request URL between the first two decoded pieces.
     */
    private String string;
    /**
     * Paging offset sent with each request: 0 after a refresh, raised by 30 per load-more and
     * lowered again when that load fails.
     */
    private int ye = 0;
    /**
     * True selects the two-column layout with WallTwoAdapter; false selects three columns with
     * WallOneAdapter.
     */
    private boolean is;


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // Allows up to 9999 off-screen item views to stay cached, so scrolling back to them does
        // not rebind them.
        binding.rv.setItemViewCacheSize(9999);
        // Both listeners capture binding so the asynchronous callbacks can later finish the
        // matching refresh or load-more indicator.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }

    @Override
    public void lazyLoad() {
        // Starts the refresh animation and fires the refresh listener, so the first page always
        // arrives through refreshData.
        binding.srl.autoRefresh();
    }

    /**
     * The no-argument form leaves string null and is false.
     */
    public WallFragment() {
    }

    public WallFragment(String query, boolean twoColumn) {
        this.string = query;
        this.is = twoColumn;
    }

    // Decodes an obfuscated string: two characters per byte, then a chained XOR keyed by the seed.
    public static String stringDecrypt(String encoded, int seed) {
        try {
            // Odd-length input ignores its last character; input shorter than two characters makes
            // a zero-length array, so bytes[0] below throws and the catch returns an empty string.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Only the low eight bits of seed ^ 0x5d are kept, so seeds differing by a multiple of
            // 256 give the same key.
            byte key = (byte) (seed ^ 0x5d);
            byte last = (byte) (bytes[0] ^ 0x68);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                // Each decoded byte depends on the previous decoded byte, so bytes must be
                // processed strictly left to right; for example, a previous result 0x10, a stored
                // byte 0x20 and key 0x04 give 0x10 ^ 0x20 ^ 0x04 = 0x34.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reloads the first page and rebuilds the adapter; the two branches differ only in adapter
     * type, listener type, column count and the callbacks' decoding keys.
     */
    private void refreshData(FragmentWallBinding binding, RefreshLayout refresh) {
        RequestCall call;
        if (is) {
            // A refresh always restarts paging, so the following load-more asks for offset 30.
            ye = 0;
            HttpRequest requestBuilder = new HttpRequest();
            // Built as decoded piece, query, decoded piece, offset, decoded piece; with ye at 0
            // the offset appears as the digit 0.
            requestBuilder.url = stringDecrypt("", 89) + string + stringDecrypt("", 89) + ye + stringDecrypt("", 89);
            call = requestBuilder.build();
            call.enqueue(new ResponseCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(int respondCode, Object respondObject) {
                    // The indicator is finished before parsing, so it stops even when the body
                    // cannot be parsed.
                    binding.srl.finishRefresh(true);
                    try {
                        // The body is read as a map, one entry is re-encoded and read as a map
                        // again, then one of its entries is re-encoded and read as the list;
                        // re-encoding gives each nested value the concrete type named by the
                        // token.
                        map = new JsonCodec().fromJson((String) respondObject, new MapTypeToken().type);
                        map = new JsonCodec().fromJson(new JsonCodec().toJson(map.get(decrypt(""))), new MapTypeToken().type);
                        listmap = new JsonCodec().fromJson(new JsonCodec().toJson(map.get(decrypt(""))), new ListTypeToken().type);
                        // Animates the layout change caused by swapping in the new adapter.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallTwoAdapter(listmap);
                        adapter.setOnItemClickListener(new WallTwoItemClickListener());
                        // A new GridLayoutManager is set on every refresh, so is decides the span
                        // count each time.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                // Decodes an obfuscated string with this callback's own key.
                public static String decrypt(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Uses the same pairing and chaining as stringDecrypt, but with a fixed
                        // key and first-byte mask instead of ones derived from a seed.
                        byte key = (byte) 81;
                        byte last = (byte) (bytes[0] ^ 0x61);
                        bytes[0] = last;
                        for (int i = 1; i < length; i++) {
                            last = (byte) (last ^ bytes[i] ^ key);
                            bytes[i] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // The offset was already reset to 0 and listmap is untouched, so the rows
                    // already shown stay on screen.
                    binding.srl.finishRefresh(false);
                }
            });

        } else {
            // Mirrors the branch above but produces the three-column layout.
            ye = 0;
            HttpRequest requestBuilder = new HttpRequest();
            requestBuilder.url = stringDecrypt("", 89) + string + stringDecrypt("", 89) + ye + stringDecrypt("", 89);
            call = requestBuilder.build();
            call.enqueue(new ResponseCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(int respondCode, Object respondObject) {
                    binding.srl.finishRefresh(true);
                    try {
                        map = new JsonCodec().fromJson((String) respondObject, new MapTypeToken().type);
                        map = new JsonCodec().fromJson(new JsonCodec().toJson(map.get(decrypt(""))), new MapTypeToken().type);
                        listmap = new JsonCodec().fromJson(new JsonCodec().toJson(map.get(decrypt(""))), new ListTypeToken().type);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // WallOneAdapter with WallOneItemClickListener pairs with the three-column
                        // grid set next.
                        BaseAdapter adapter = new WallOneAdapter(listmap);
                        adapter.setOnItemClickListener(new WallOneItemClickListener());
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                // Decodes an obfuscated string with this callback's own key.
                public static String decrypt(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // The first-byte mask here differs from the other callbacks' copies, so
                        // the same non-empty input decodes to a different first byte in each.
                        byte key = (byte) 67;
                        byte last = (byte) (bytes[0] ^ 0x25);
                        bytes[0] = last;
                        for (int i = 1; i < length; i++) {
                            last = (byte) (last ^ bytes[i] ^ key);
                            bytes[i] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });

        }
    }

    /**
     * Fetches the next page and appends it to listmap in place, relying on the adapter installed
     * by an earlier refresh.
     */
    private void loadMoreData(FragmentWallBinding binding, RefreshLayout refresh) {
        RequestCall call;
        if (is) {
            // The offset is advanced before the request goes out; from 0 the first load asks for
            // 30, the next for 60.
            ye = ye + 30;
            HttpRequest requestBuilder = new HttpRequest();
            requestBuilder.url = stringDecrypt("", 89) + string + stringDecrypt("", 89) + ye + stringDecrypt("", 89);
            call = requestBuilder.build();
            call.enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int respondCode, Object respondObject) {
                    // Ends the load-more indicator as a success even if the body later fails to
                    // parse.
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new JsonCodec().fromJson((String) respondObject, new MapTypeToken().type);
                        map = new JsonCodec().fromJson(new JsonCodec().toJson(map.get(decrypt(""))), new MapTypeToken().type);
                        // The page goes into listmap1 first so its size is still known after it is
                        // merged.
                        listmap1 = new JsonCodec().fromJson(new JsonCodec().toJson(map.get(decrypt(""))), new ListTypeToken().type);
                        // Appends onto the same list instance the current adapter was built from.
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The start index is the old size: with 30 rows shown and a 30-row page,
                        // listmap grows to 60 and the range starts at 60 - 30 = 30 with count 30.
                        // If no adapter is set, requireNonNull throws and the catch below logs it.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonSyntaxException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                // Decodes an obfuscated string with this callback's own key.
                public static String decrypt(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // This callback's copy of the decoder carries its own fixed key and mask.
                        byte key = (byte) 2;
                        byte last = (byte) (bytes[0] ^ 4);
                        bytes[0] = last;
                        for (int i = 1; i < length; i++) {
                            last = (byte) (last ^ bytes[i] ^ key);
                            bytes[i] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Undoes the advance so a retry requests the same offset again, for example
                    // going back from 60 to 30.
                    ye = ye - 30;
                    binding.srl.finishLoadMore(false);
                }
            });

        } else {
            // Takes the same paging step as the two-column branch; only the decoding keys of the
            // callback differ.
            ye = ye + 30;
            HttpRequest requestBuilder = new HttpRequest();
            requestBuilder.url = stringDecrypt("", 89) + string + stringDecrypt("", 89) + ye + stringDecrypt("", 89);
            call = requestBuilder.build();
            call.enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int respondCode, Object respondObject) {
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new JsonCodec().fromJson((String) respondObject, new MapTypeToken().type);
                        map = new JsonCodec().fromJson(new JsonCodec().toJson(map.get(decrypt(""))), new MapTypeToken().type);
                        listmap1 = new JsonCodec().fromJson(new JsonCodec().toJson(map.get(decrypt(""))), new ListTypeToken().type);
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // Notifies only the range just appended, as in the two-column branch, so
                        // only the new cells are bound.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonSyntaxException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                // Decodes an obfuscated string with this callback's own key.
                public static String decrypt(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 87;
                        byte last = (byte) (bytes[0] ^ 0x3c);
                        bytes[0] = last;
                        for (int i = 1; i < length; i++) {
                            last = (byte) (last ^ bytes[i] ^ key);
                            bytes[i] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A failure restores the offset, keeping ye in step with the rows actually
                    // shown.
                    ye = ye - 30;
                    binding.srl.finishLoadMore(false);
                }
            });

        }
    }
}
