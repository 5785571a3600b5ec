/*
 * Shows one tab of an app list, loading each page in two network steps. A refresh clears the
 * shared lists, puts the appTop entries into listMap and sends a GET to the tab's url.
 * LoadListener then cuts eight values and a folder section out of the returned text, adds the
 * folder entries to listMap, and posts the eight values to a second address whose answer goes to
 * AppListLoadCallback. Load-more increments page, repeats the GET and, through LoadMoreListener,
 * posts the stored values again to AppListMoreCallback, so it can only send the values a
 * successful refresh has stored. Static accessors let other classes read or replace the fragment's
 * lists, params, url and position.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentAppListBinding;
import http.HttpPostRequest;
import http.HttpRequest;
import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {

    /**
     * LoadListener cuts link through upload out of the first page's text and keeps them here
     * because both POST requests send all eight as parameters; page is also the counter that
     * load-more increments.
     */
    private String link;
    private String folderId;
    private String userId;
    private String page;
    private String reply;
    private String title;
    private String key;
    private String upload;
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * The combined list: loadData refills it with the appTop entries and LoadListener then appends
     * the folder entries; getListMap returns this same object, not a copy.
     */
    private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
    /**
     * Filled with one map per folder item by LoadListener and cleared on every refresh, so entries
     * from an older load do not pile up.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    /**
     * Cleared on each refresh; setList can replace it, and loadData then clears whichever list is
     * current.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> appTop = new ArrayList<>();
    private int position;
    private String url;
    private HashMap<String, Object> selectedMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> selectedList = new ArrayList<>();

    /**
     * The framework recreates fragments through this public no-argument constructor; with it url
     * stays null, position stays 0 and appTop stays the empty list.
     */
    public AppListFragment() {
    }

    /**
     * appTop is kept by reference, and each refresh copies its entries into listMap so they lead
     * the list.
     */
    public AppListFragment(String url, int position, ArrayList<HashMap<String, Object>> appTop) {
        this.url = url;
        this.position = position;
        this.appTop = appTop;
    }

    @Override
    public void lazyLoad() {
        
    }

    private void loadData(FragmentAppListBinding binding) {
        // The three lists are cleared before the request starts, so the view's data is empty until
        // the answer arrives.
        listMap.clear();
        list.clear();
        folder.clear();
        // appTop goes in first; folder entries are appended after it in LoadListener.
        listMap.addAll(appTop);
        HttpRequest request = new HttpRequest();
        request.url = url;
        // The header name comes from stringDecrypt with seed 91, and its value is the WebView
        // default user agent for this context.
        request.setHeader(stringDecrypt("", 91), WebSettings.getDefaultUserAgent(requireContext()));
        // The request runs asynchronously; LoadListener gets the binding so it can reset the
        // refresh layout on failure.
        request.execute().enqueue(new LoadListener(binding));
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity requireActivity) {
        // Keeps up to 9999 off-screen item views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        // Each refresh starts a new single-thread executor, so loadData and its
        // getDefaultUserAgent call run off the main thread.
        binding.srl.setOnRefreshListener(refreshLayout -> Executors.newSingleThreadExecutor().execute(() -> loadData(binding)));

        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            try {
                // Before the first successful load page is null, and a non-numeric page also fails
                // to parse; either way NumberFormatException ends load-more as failed without
                // sending a request.
                page = String.valueOf(Integer.parseInt(page) + 1);//页数
                HttpRequest request = new HttpRequest();
                request.url = url;
                request.setHeader(stringDecrypt("", 91), WebSettings.getDefaultUserAgent(requireContext()));
                // The page text is fetched again; LoadMoreListener sends the stored values with
                // the new page number.
                request.execute().enqueue(new LoadMoreListener());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
            }
        });
        binding.sx.setOnClickListener(new com.app.atlas.GetImageClickListener(5, binding));
        // Starts a refresh with no delay, which runs the refresh listener above, so the first page
        // loads as soon as the view is set up.
        binding.srl.autoRefresh(0);
    }

    /** Loads the first page of the tab; the second request's answer goes to AppListLoadCallback. */
    public class LoadListener extends ResponseCallback {
        public final AppListFragment this$0 = AppListFragment.this;
        public final FragmentAppListBinding binding;

        /**
         * The binding is held so onFailure can stop the refresh animation and show the retry
         * layout.
         */
        public LoadListener(FragmentAppListBinding binding) {
            super(1);
            this.binding = binding;
        }

            @Override
            public void onSuccess(int responseCode, Object result) {
                String responseData = (String) result;
                try {
                    // Stops here when the fragment is no longer attached
                    requireContext();
                    // response is one section of the page; most later lookups search only inside
                    // it, while page, title and key are found in the full text.
                    String response = AppUtils.substringBetween(responseData, decodeString(""), decodeString(""));
                    link = AppUtils.substringBetween(response, decodeString(""), decodeString(""));
                    folderId = AppUtils.substringBetween(response, decodeString(""), decodeString(""));
                    userId = AppUtils.substringBetween(response, decodeString(""), decodeString(""));
                    // The start marker for page is built at run time: a value cut from response,
                    // followed by a fixed suffix, is then looked up in the full responseData.
                    page = AppUtils.substringBetween(responseData, AppUtils.substringBetween(response, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                    reply = AppUtils.substringBetween(response, decodeString(""), decodeString(""));
                    title = AppUtils.substringBetween(responseData, AppUtils.substringBetween(response, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                    key = AppUtils.substringBetween(responseData, AppUtils.substringBetween(response, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                    upload = AppUtils.substringBetween(response, decodeString(""), decodeString(""));
                    // This inner try means a folder section that fails to parse is only logged,
                    // and the POST below is still sent.
                    try {
                        if (responseData.contains(decodeString(""))) {
                            String[] folderItems = AppUtils.substringBetween(responseData, decodeString(""), "").split(decodeString(""));
                            if (folderItems.length != 0) {
                                for (String folderItem : folderItems) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put(decodeString(""), AppUtils.substringBetween(folderItem, decodeString(""), decodeString("")));
                                    map.put(decodeString(""), AppUtils.substringBetween(folderItem, decodeString(""), decodeString("")));
                                    map.put(decodeString(""), AppUtils.substringBetween(folderItem, decodeString(""), decodeString("")));
                                    // The fourth entry is the same fixed value for every folder
                                    // map.
                                    map.put(decodeString(""), decodeString(""));
                                    folder.add(map);
                                }
                                // Folder maps are appended only when the split gave at least one
                                // item, and they follow the appTop entries.
                                listMap.addAll(folder);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HttpPostRequest request1 = new HttpPostRequest();
                    // The target address is a fixed prefix, a part cut from the tab's url, and a
                    // fixed suffix.
                    request1.url = decodeString("") + AppUtils.substringBetween(url, decodeString(""), decodeString("")) + decodeString("");
                    request1.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(context));
                    request1.addParam(decodeString(""), link);
                    request1.addParam(decodeString(""), folderId);
                    request1.addParam(decodeString(""), userId);
                    request1.addParam(decodeString(""), page);
                    request1.addParam(decodeString(""), reply);
                    request1.addParam(decodeString(""), title);
                    request1.addParam(decodeString(""), key);
                    request1.addParam(decodeString(""), upload);
                    // The second request needs all eight values set above, which is why it is sent
                    // only after parsing.
                    request1.execute().enqueue(new AppListLoadCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception here, including the one requireContext throws when the fragment
                    // is detached, goes to onFailure and shows the retry layout.
                    onFailure(e);
                }
            }

            // Decodes a hex-pair string with a chained XOR
            public static String decodeString(String s) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int n = 0; n < length; n++) {
                        int pos = n * 2;
                        // Each pair of characters becomes one byte: the first character's index in
                        // the lookup string gives the high four bits and the second gives the low
                        // four.
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) 19;
                    // Example with decoded bytes 0x40 and 0x50: the first becomes 0x40^0x3f =
                    // 0x7f, the second becomes 0x7f^0x50^0x13 = 0x3c, so each output byte depends
                    // on the one before it.
                    byte last = (byte) (bytes[0] ^ 0x3f);
                    bytes[0] = last;
                    for (int n = 1; n < length; n++) {
                        last = (byte) (last ^ bytes[n] ^ mask);
                        bytes[n] = last;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailure(Exception e) {
                // View changes must run on the main thread. Marking the refresh as failed and
                // showing the layout gives the user the retry button handled by onLayoutClick.
                context.runOnUiThread(() -> {
                    binding.srl.finishRefresh(false);
                    binding.layout.setVisibility(View.VISIBLE);
                });
            }
    }

    /** Loads the next page of the tab; the second request's answer goes to AppListMoreCallback. */
    public class LoadMoreListener extends ResponseCallback {
        public final AppListFragment this$0 = AppListFragment.this;

        public LoadMoreListener() {
            super(1);
        }

                    @SuppressLint("NewApi")
                    @Override
                    public void onSuccess(int responseCode, Object result) {
                        String responseData = (String) result;
                        try {
                            // Stops here when the fragment is no longer attached
                            requireContext();
                            AppUtils.substringBetween(responseData, decodeString(""), decodeString(""));
                            HttpPostRequest request1 = new HttpPostRequest();
                            // page was already incremented in the load-more listener, so this POST
                            // asks for the next page with the other values from the last
                            // successful refresh.
                            request1.url = decodeString("") + AppUtils.substringBetween(url, decodeString(""), decodeString("")) + decodeString("");
                            request1.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(context));
                            request1.addParam(decodeString(""), link);
                            request1.addParam(decodeString(""), folderId);
                            request1.addParam(decodeString(""), userId);
                            request1.addParam(decodeString(""), page);
                            request1.addParam(decodeString(""), reply);
                            request1.addParam(decodeString(""), title);
                            request1.addParam(decodeString(""), key);
                            request1.addParam(decodeString(""), upload);
                            // The answer goes to AppListMoreCallback, which is given this
                            // listener.
                            request1.execute().enqueue(new AppListMoreCallback(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Decodes a hex-pair string with a chained XOR
                    public static String decodeString(String s) {
                        try {
                            int length = s.length() / 2;
                            char[] chars = s.toCharArray();
                            byte[] bytes = new byte[length];
                            for (int n = 0; n < length; n++) {
                                int pos = n * 2;
                                bytes[n] = (byte) ("".indexOf(chars[pos]) << 4
                                        | "".indexOf(chars[pos + 1]));
                            }
                            // Same scheme as LoadListener.decodeString with other constants: with
                            // bytes 0x40 and 0x50 the result is 0x40^0x3a = 0x7a, then
                            // 0x7a^0x50^0x04 = 0x2e.
                            byte mask = (byte) 4;
                            byte last = (byte) (bytes[0] ^ 0x3a);
                            bytes[0] = last;
                            for (int n = 1; n < length; n++) {
                                last = (byte) (last ^ bytes[n] ^ mask);
                                bytes[n] = last;
                            }
                            return new String(bytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Only the load-more indicator is reset; the list already shown is kept.
                        context.runOnUiThread(() -> binding.srl.finishLoadMore(false));
                    }
    }

    /**
     * These static accessors give code that holds a fragment reference direct access to its
     * private state; getters return the live objects.
     */
    public static ArrayList<HashMap<String, Object>> getListMap(AppListFragment fragment) {
        return fragment.listMap;
            }

    public static ArrayList<HashMap<String, Object>> getList(AppListFragment fragment) {
        return fragment.list;
    }

    public static void setList(AppListFragment fragment, ArrayList<HashMap<String, Object>> list) {
        fragment.list = list;
    }

    public static HashMap<String, Object> getParams(AppListFragment fragment) {
        return fragment.params;
    }

    public static void setParams(AppListFragment fragment, HashMap<String, Object> params) {
        fragment.params = params;
    }

    public static String getUrl(AppListFragment fragment) {
        return fragment.url;
    }

    public static int getPosition(AppListFragment fragment) {
        return fragment.position;
    }

    // Static entry point of the retry button's click
    public static void onLayoutClick(FragmentAppListBinding binding, View v) {
            // Hides the retry layout that onFailure showed, then refreshes, which runs loadData
            // again through the refresh listener.
            binding.layout.setVisibility(View.GONE);
            binding.srl.autoRefresh();
    }

    // Decodes a hex-pair string with a chained XOR seeded by the given value
    public static String stringDecrypt(String s, int seed) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int n = 0; n < length; n++) {
                int pos = n * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The mask depends on the seed: the call with seed 91 (0x5B) gets 0x5B^0x69 = 0x32,
            // while the first byte is always XORed with 0x2c.
            byte mask = (byte) (seed ^ 0x69);
            byte last = (byte) (bytes[0] ^ 0x2c);
            bytes[0] = last;
            for (int n = 1; n < length; n++) {
                last = (byte) (last ^ bytes[n] ^ mask);
                bytes[n] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
