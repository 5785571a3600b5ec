/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh layout, filling it from text
 * responses fetched over HTTP. Pulling down runs refreshData, which resets the page counter,
 * rebuilds listmap from the response and installs a new adapter. Pulling up runs loadMoreData,
 * which parses the next page into morelistmap and appends it to listmap. The existing adapter is
 * then told which range was inserted. Both requests build their URL from the constructor's string
 * plus the page number ye, and responses are cut apart with AppUtils.substringBetween rather than
 * parsed as JSON.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.adapter.VxatAppAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentVxatAppBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequest;
import handler.RefreshListener;
import handler.LoadMoreListener;
import listener.ItemClickListener;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {

    /**
     * Rows behind the adapter: refresh replaces its contents and load-more appends to them. The
     * adapter built in refreshData holds this same list, so it is only ever changed in place.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds a single loaded page, and its size after appending gives the start and count for the
     * insert notification.
     */
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Placed in the middle of every request URL; it is null when the no-argument constructor is
     * used, and string concatenation then writes "null".
     */
    private final String string;
    /**
     * Current page, starting at 1. A refresh sets it back to 1, and load-more bumps it before
     * requesting and undoes the bump on failure, so a failed page is asked for again next time.
     */
    private int ye = 1;

    private void refreshData(FragmentVxatAppBinding viewBinding, RefreshLayout refreshLayout) {
        ye = 1;
        HttpRequest request = new HttpRequest();
        // The URL is a decoded prefix, then string, then another decoded piece, then the page
        // number.
        request.url = stringDecrypt("", 16) + string + stringDecrypt("", 16) + ye;
        request.getApi().execute(new ResponseCallback(1) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public final void onSuccess(int code, Object data) {
                String response = (String) data;
                FragmentVxatAppBinding binding=viewBinding;
                // The indicator is stopped before parsing, so a parse failure still ends the
                // spinner.
                binding.srl.finishRefresh(true);
                try {
                    listmap.clear();
                    // The response is narrowed twice by marker pairs, and the remainder is split
                    // into one piece per record.
                    String jsonarray = AppUtils.substringBetween(AppUtils.substringBetween(response, decrypt(""), decrypt("")), decrypt(""), "");
                    String[] job=jsonarray.split(decrypt(""));
                    // The adapter is replaced only when the split yields pieces.
                    if (job.length != 0) {
                        for (String s : job){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(decrypt(""), AppUtils.substringBetween(s, decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(s, decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(s, decrypt(""), decrypt("")));
                            // The fourth value joins two extracted fields with a decoded
                            // separator.
                            map.put(decrypt(""), AppUtils.substringBetween(s, decrypt(""), decrypt("")) + decrypt("") + AppUtils.substringBetween(s, decrypt(""), decrypt("")));
                            listmap.add(map);
                        }
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A fresh adapter is made on every refresh, backed by listmap, so rows
                        // appended later in loadMoreData show through it.
                        VxatAppAdapter adapter = new VxatAppAdapter(listmap);
                        adapter.setOnItemClickListener(new ItemClickListener(1));
                        binding.rv.setAdapter(adapter);
                    }
                } catch (JsonSyntaxException | NullPointerException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            // Decodes a hex string whose bytes are XOR-chained with a fixed key.
            public static String decrypt(String hex) {
                String blank = "";

                try {
                    int length = hex.length() / 2;
                    char[] chars = hex.toCharArray();
                    byte[] bytes = new byte[length];

                    for (int index = 0; index < length; ++index) {
                        // Each pair of characters yields one byte, with the first giving the high
                        // four bits, and digits are looked up by their position in blank.
                        bytes[index] = (byte) (blank.indexOf(chars[index * 2]) << 4 | blank.indexOf(chars[index * 2 + 1]));
                    }

                    byte key = 108;
                    bytes[0] ^= 77;

                    for (int index = 1; index < length; ++index) {
                        // Chaining uses the already decoded previous byte, so byte i becomes raw
                        // byte i XOR decoded byte i-1 XOR key.
                        bytes[index] ^= bytes[index - 1] ^ key;
                    }

                    return new String(bytes, blank);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while decoding returns blank instead of throwing.
                    return blank;
                }
            }

            @Override
            public final void onFailure(Exception e) {
                // On failure the list is left untouched and the indicator is marked as failed.
                viewBinding.srl.finishRefresh(false);
            }
        });
    }

    private void loadMoreData(FragmentVxatAppBinding viewBinding, RefreshLayout refreshLayout) {
        // The counter is advanced before the request so the URL targets the next page.
        ye += 1;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 16) + string + stringDecrypt("", 16) + ye;
        request.getApi().execute(new ResponseCallback(1) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public final void onSuccess(int code, Object data) {
                String response = (String) data;
                FragmentVxatAppBinding binding=viewBinding;
                binding.srl.finishLoadMore(true);
                try {
                    morelistmap.clear();
                    String jsonarray = AppUtils.substringBetween(AppUtils.substringBetween(response, decrypt(""), decrypt("")), decrypt(""), "");
                    String[] job=jsonarray.split(decrypt(""));
                    if (job.length != 0) {
                        for (String s : job){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(decrypt(""), AppUtils.substringBetween(s, decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(s, decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(s, decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(s, decrypt(""), decrypt("")) + decrypt("") + AppUtils.substringBetween(s, decrypt(""), decrypt("")));
                            morelistmap.add(map);
                        }

                        // Appends the page, then reports the range. For example, 20 rows plus 10
                        // new gives a size of 30, so rows 20 through 29 are reported as inserted.
                        listmap.addAll(morelistmap);
                        // The cache grows with the row count so that rows already shown are not
                        // recycled.
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // This throws NullPointerException if no refresh has set an adapter yet,
                        // and the catch below then only logs it.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Decodes a hex string whose bytes are XOR-chained with a fixed key.
            public static String decrypt(String hex) {
                String blank = "";

                try {
                    int length = hex.length() / 2;
                    char[] chars = hex.toCharArray();
                    byte[] bytes = new byte[length];

                    for (int index = 0; index < length; ++index) {
                        bytes[index] = (byte) (blank.indexOf(chars[index * 2]) << 4 | blank.indexOf(chars[index * 2 + 1]));
                    }

                    // This decoder has its own constants, distinct from the one in refreshData.
                    byte key = 2;
                    bytes[0] ^= 68;

                    for (int index = 1; index < length; ++index) {
                        bytes[index] ^= bytes[index - 1] ^ key;
                    }

                    return new String(bytes, blank);
                } catch (Exception e) {
                    e.printStackTrace();
                    return blank;
                }
            }

            @Override
            public final void onFailure(Exception e) {
                // Undoes the advance from loadMoreData so the same page is requested on the next
                // pull.
                ye -= 1;
                viewBinding.srl.finishLoadMore(false);
            }
        });
    }

    public VxatAppFragment() {
        // Chains to the one-argument constructor with null.
        this(null);
    }

    public VxatAppFragment(String string) {
        this.string = string;
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the given seed.
    public static String stringDecrypt(String hex, int seed) {
        String blank = "";

        try {
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; ++index) {
                bytes[index] = (byte) (blank.indexOf(chars[index * 2]) << 4 | blank.indexOf(chars[index * 2 + 1]));
            }

            // The callers pass a seed of 16, which gives a key of 16 XOR 20 = 4.
            byte key = (byte) (seed ^ 20);
            bytes[0] ^= 119;

            for (int index = 1; index < length; ++index) {
                bytes[index] ^= bytes[index - 1] ^ key;
            }

            return new String(bytes, blank);
        } catch (Exception e) {
            e.printStackTrace();
            return blank;
        }
    }

    /**
     * Static bridges that let outside code, such as the listeners wired in onInitView, reach the
     * private loaders.
     */
    public static void refresh(VxatAppFragment fragment, FragmentVxatAppBinding binding, SmartRefreshLayout layout) {
        fragment.refreshData(binding, layout);
    }

    public static void loadMore(VxatAppFragment fragment, FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        fragment.loadMoreData(binding, refreshLayout);
    }

    @Override
    public void lazyLoad() {
        // The first lazy load starts a refresh, which fires the refresh listener and so runs
        // refreshData.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity context) {
        // A very large cache means rows are kept rather than recycled.
        binding.rv.setItemViewCacheSize(9999);
        // Pull-down and pull-up are wired to listeners given this fragment and binding, which
        // reach the loaders through the static bridges above.
        binding.srl.setOnRefreshListener(new RefreshListener(3, this, binding));
        binding.srl.setOnLoadMoreListener(new LoadMoreListener(2, this, binding));
    }
}
