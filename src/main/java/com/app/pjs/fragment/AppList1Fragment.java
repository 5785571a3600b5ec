/*
 * Shows a refreshable, pageable list fed by a set of alternative source URLs ("lines") held in
 * str, with strposition picking the current one. A pull-to-refresh runs makeHttpRequest, which
 * resets the lists, seeds listmap with app_top and fetches the current line. LoadListener cuts the
 * shared fields link, forumId, userId, page, reply, title, keyword and upload from that page, adds
 * any tag entries, then posts those fields onward to AppList1LoadCallback. Loading more bumps
 * page, fetches the line again and lets PageListener post the same fields to AppList1MoreCallback,
 * so it relies on a first load having set them. A failed first load shows the retry layout and
 * moves strposition to the next line, and the retry button opens a dialog for picking a line by
 * hand.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.atlas.DialogClickListener5;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentAppListBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import http.HttpPostRequest;
import http.HttpRequest;

public class AppList1Fragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Page number kept as text, cut from the first-page response; load-more parses it and adds
     * one, so it must hold a decimal integer before the first load-more.
     */
    private String page;
    /**
     * reply, link, title and keyword, with userId, forumId and upload further down, are all set by
     * LoadListener and sent again as POST parameters for every later page, so load-more reuses the
     * values from the last successful refresh.
     */
    private String reply;
    private String link;
    /**
     * Index into str of the line in use; failed first loads advance it by one and wrap past the
     * last line to 0, and the line dialog sets it directly.
     */
    private int strposition = 0;
    private String title;
    private String keyword;
    private ArrayList<String> str;
    private int position;
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows of the list, rebuilt on each refresh: app_top's entries first, then any tag entries
     * parsed from the first page.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Tag entries parsed from the first page; cleared on each refresh before they are appended to
     * listmap.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();

    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();

    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();



    private String userId;

    private String forumId;

    private String upload;



    public AppList1Fragment() {
    }

    /**
     * position is kept only in the field, so a copy recreated through the bare constructor gets
     * just the lines and top rows back.
     */
    public AppList1Fragment(ArrayList<String> str, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.str = str;
        this.position = position;
        this.app_top = app_top;
        // kept in the arguments too, for the copy the system makes when it recreates the screen
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("str", str);
        arguments.putSerializable("app_top", app_top);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, as with the bare constructor used alone.
        str = requireArguments().getStringArrayList("str");
        app_top = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("app_top");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity context) {
        // Keeps up to 9999 off-screen item views instead of handing them back for reuse, trading
        // memory for no rebinding.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(this::refreshInternal);
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPageInternal(binding, refreshLayout));
        // Starts the first load at once: the refresh listener set above runs refreshInternal,
        // which calls makeHttpRequest.
        binding.srl.autoRefresh();
        binding.sx.setOnClickListener(new com.app.movie.activity.SwitchClickListener(2, this));
    }

    private void pickerClickInternal(View v) {
        xuan(strposition);
    }

    private void loadNextPageInternal(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // Integer.parseInt throws NumberFormatException when page is null or not a number, as
            // before any first page was read, which ends load-more as failed below. With page "3",
            // page becomes "4" and PageListener posts that value.
            int a = Integer.parseInt(page) + 1;
            page = String.valueOf(a);
            HttpRequest request = new HttpRequest();
            // Fetches the same line as the first page again; the bumped page is only sent in
            // PageListener's POST.
            request.url = str.get(strposition);
            request.addHeader(stringDecrypt("", 16), WebSettings.getDefaultUserAgent(requireContext()));
            request.execute().setCallback(new PageListener());

        } catch (NumberFormatException e) {
            e.printStackTrace();
            refreshLayout.finishLoadMore(false);
        }
    }

    private void refreshInternal(RefreshLayout refreshLayout) {
        makeHttpRequest(str.get(strposition));
    }

    @Override
    public void lazyLoad() {

    }

    // Decodes an obfuscated hex string.
    public static String stringDecrypt(String hexString, int key) {
        try {
            // Each pair of characters becomes one byte: the position of the first in the lookup
            // string, shifted left four bits, ORed with the position of the second; an odd
            // trailing character is ignored since the length is halved with integer division.
            int len = hexString.length() / 2;
            byte[] bytes = new byte[len];
            char[] hexChars = hexString.toCharArray();
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                int low = "".indexOf(hexChars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // With key 16, as every call here passes, k is 16 ^ 0x58 = 0x48. Byte 0 is XORed with
            // the fixed 0x46, and each later byte with k and the byte before it after that byte
            // has been decoded, so decoding must run in order from the front.
            byte k = (byte) (key ^ 0x58);
            bytes[0] ^= 0x46;
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] ^= bytes[i - 1] ^ k;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void makeHttpRequest(String url) {

        // Clears the rows and tag entries before seeding listmap with app_top, so rows from the
        // previous load are dropped.
        listmap.clear();
        list.clear();
        folder.clear();
        listmap.addAll(app_top);

        try {

            HttpRequest request = new HttpRequest();
            // The request targets the current line, str.get(strposition).
            request.url = str.get(strposition);
            request.addHeader(stringDecrypt("", 16), WebSettings.getDefaultUserAgent(requireContext()));


            // The answer arrives in LoadListener, which completes or fails the refresh.
            request.execute().setCallback(new LoadListener());
        } catch (Exception e) {
            e.printStackTrace();
            binding.srl.finishRefresh(false);
            binding.layout.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.INVISIBLE);
            strposition++;
            if (strposition >= str.size()) {
                strposition = 0;
            }
        }
    }

    /** Reads the answer to the next page's first request and sends the second, which AppList1MoreCallback reads. */
    public class PageListener extends ResponseCallback {
        /**
         * Public handle on the enclosing fragment for code that holds only this listener.
         */
        public final AppList1Fragment outer = AppList1Fragment.this;

        public PageListener() {
            super(1);
        }


                @Override
                @SuppressLint("NewApi")
                public final void onSuccess(int code, Object response) {
                    String body = (String) response;
                    try {
                        requireContext();
                        AppUtils.substringBetween(body, decodeText(""), decodeText(""));

                        // The POST URL is a fixed prefix, a piece cut from the current line's URL
                        // and a fixed suffix; its parameters are the fields from the last
                        // first-page load plus the bumped page.
                        HttpPostRequest request = new HttpPostRequest();
                        request.url = decodeText("") + AppUtils.substringBetween(str.get(strposition), decodeText(""), decodeText("")) + decodeText("");
                        request.addHeader(decodeText(""), WebSettings.getDefaultUserAgent(context));
                        request.addParam(decodeText(""), link);
                        request.addParam(decodeText(""), forumId);
                        request.addParam(decodeText(""), userId);
                        request.addParam(decodeText(""), page);
                        request.addParam(decodeText(""), reply);

                        request.addParam(decodeText(""), title);
                        request.addParam(decodeText(""), keyword);

                        request.addParam(decodeText(""), upload);


                        // AppList1MoreCallback is given this listener and handles the next page's
                        // answer.
                        request.send().setCallback(new AppList1MoreCallback(this));


                    } catch (Exception e) {
                        // Any failure while building the POST ends load-more as failed, letting
                        // the user pull again.
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                }

                // Decodes an obfuscated hex string used by this callback.
                public static String decodeText(String hexString) {
                    try {
                        int len = hexString.length() / 2;
                        byte[] bytes = new byte[len];
                        char[] hexChars = hexString.toCharArray();
                        for (int i = 0; i < len; i++) {
                            int high = "".indexOf(hexChars[i * 2]) << 4;
                            int low = "".indexOf(hexChars[i * 2 + 1]);
                            bytes[i] = (byte) (high | low);
                        }
                        byte k = (byte) 85;
                        bytes[0] ^= 0x40;
                        for (int i = 1; i < bytes.length; i++) {
                            bytes[i] ^= bytes[i - 1] ^ k;
                        }

                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onError(Exception e) {
                    // A failed first request for the next page ends load-more as failed.
                    binding.srl.finishLoadMore(false);

        }
    }

    /** Reads the answer to the first page's first request and sends the second, which AppList1LoadCallback reads. */
    public class LoadListener extends ResponseCallback {
        public final AppList1Fragment outer = AppList1Fragment.this;

        public LoadListener() {
            super(1);
    }
                @Override
                public final void onSuccess(int code, Object response) {
                    String body = (String) response;

                    try {
                        requireContext();

                        // data is the body's part between two markers; most fields are cut from
                        // it, while page, title and keyword are cut from the whole body using a
                        // start marker built from a value inside data plus a fixed suffix.
                        String data = AppUtils.substringBetween(body, decodeText(""), decodeText(""));
                        link = AppUtils.substringBetween(data, decodeText(""), decodeText(""));
                        forumId = (AppUtils.substringBetween(data, decodeText(""), decodeText("")));
                        userId = (AppUtils.substringBetween(data, decodeText(""), decodeText("")));

                        page = (AppUtils.substringBetween(body, (AppUtils.substringBetween(data, decodeText(""), decodeText("")) + decodeText("")), decodeText("")));
                        reply = (AppUtils.substringBetween(data, decodeText(""), decodeText("")));
                        title = (AppUtils.substringBetween(body, (AppUtils.substringBetween(data, decodeText(""), decodeText("")) + decodeText("")), decodeText("")));
                        keyword = (AppUtils.substringBetween(body, (AppUtils.substringBetween(data, decodeText(""), decodeText("")) + decodeText("")), decodeText("")));
                        upload = (AppUtils.substringBetween(data, decodeText(""), decodeText("")));


                        try {

                            // Tag entries are built only when the body contains the marker; each
                            // piece split from the tag section becomes a map of three cut values
                            // plus one fixed value, added to folder and then to listmap after
                            // app_top.
                            if (body.contains(decodeText(""))) {


                                String taglist = AppUtils.substringBetween(body, decodeText(""), "");
                                String s = decodeText("");
                                // String.split treats the separator as a regular expression, so
                                // any metacharacters in it change how the section splits.
                                String[] split = taglist.split(s);
                                if (split.length != 0) {
                                    for (String s1 : split) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put(decodeText(""), AppUtils.substringBetween(s1, decodeText(""), decodeText("")));
                                        map.put(decodeText(""), AppUtils.substringBetween(s1, decodeText(""), decodeText("")));
                                        map.put(decodeText(""), AppUtils.substringBetween(s1, decodeText(""), decodeText("")));
                                        map.put(decodeText(""),decodeText(""));
                                        folder.add(map);
                                    }
                                    listmap.addAll(folder);
                                }
                            }

                        } catch (Exception e) {
                            // A failure here is only printed, so the page still loads; entries
                            // added to folder before it stay there but are not copied to listmap.
                            e.printStackTrace();

                        }



                        // Same POST as the one PageListener sends, here carrying the page value
                        // just read.
                        HttpPostRequest request = new HttpPostRequest();
                        request.url = decodeText("") + AppUtils.substringBetween(str.get(strposition), decodeText(""), decodeText("")) + decodeText("");
                        request.addHeader(decodeText(""), WebSettings.getDefaultUserAgent(context));
                        request.addParam(decodeText(""), link);
                        request.addParam(decodeText(""), forumId);
                        request.addParam(decodeText(""), userId);
                        request.addParam(decodeText(""), page);
                        request.addParam(decodeText(""), reply);

                        request.addParam(decodeText(""), title);
                        request.addParam(decodeText(""), keyword);

                        request.addParam(decodeText(""), upload);

                        // AppList1LoadCallback receives this listener and handles the first page's
                        // answer.
                        request.send().setCallback(new AppList1LoadCallback(this));

                    } catch (Exception e) {
                        e.printStackTrace();

                        // Parsing or sending failures get the same recovery as a failed request:
                        // refresh ends as failed, the retry layout shows, the list hides and
                        // strposition moves on.
                        binding.srl.finishRefresh(false);
                        binding.layout.setVisibility(View.VISIBLE);
                        binding.rv.setVisibility(View.INVISIBLE);
                        strposition++;
                        if (strposition >= str.size()) {
                            strposition = 0;
                        }

                    }
                }

                // Decodes an obfuscated hex string used by this callback.
                public static String decodeText(String hexString) {
                    // Same structure as the other decoders, with k = 46 and byte 0 XORed with 2,
                    // so the same input decodes differently in each.
                    try {
                        int len = hexString.length() / 2;
                        byte[] bytes = new byte[len];
                        char[] hexChars = hexString.toCharArray();
                        for (int i = 0; i < len; i++) {
                            int high = "".indexOf(hexChars[i * 2]) << 4;
                            int low = "".indexOf(hexChars[i * 2 + 1]);
                            bytes[i] = (byte) (high | low);
                        }
                        byte k = (byte) 46;
                        bytes[0] ^= 2;
                        for (int i = 1; i < bytes.length; i++) {
                            bytes[i] ^= bytes[i - 1] ^ k;
                        }

                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onError(Exception e) {

                    // Same recovery as a build failure in makeHttpRequest, so a line whose request
                    // fails is skipped on the next refresh.
                    binding.srl.finishRefresh(false);
                    binding.layout.setVisibility(View.VISIBLE);
                    binding.rv.setVisibility(View.INVISIBLE);
                    strposition++;
                    if (strposition >= str.size()) {
                        strposition = 0;

                    }
                }
            }

    // Static entry point of the refresh layout's listener (MovieItemClickListener)
    public static void refreshData(AppList1Fragment fragment, RefreshLayout refreshLayout) {
        fragment.refreshInternal(refreshLayout);
        }

    /**
     * These accessors hand over the live objects, so changes made through them show in this
     * fragment.
     */
    public static HashMap<String, Object> getMap(AppList1Fragment fragment) {
        return fragment.map;
    }

    public static void setMap(AppList1Fragment fragment, HashMap<String, Object> map) {
        fragment.map = map;
    }

    public static ArrayList<HashMap<String, Object>> getList(AppList1Fragment fragment) {
        return fragment.list;
    }

    public static void setList(AppList1Fragment fragment, ArrayList<HashMap<String, Object>> list) {
        // Swaps the reference; the next makeHttpRequest clears whichever list is held here.
        fragment.list = list;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(AppList1Fragment fragment) {
        return fragment.listmap;
    }

    // Static entry point of the retry button's click, which offers the other lines
    public static void onCategoryClick(AppList1Fragment fragment, View v) {
        fragment.pickerClickInternal(v);
    }

    // Static entry point of the line dialog's OK button
    public static void onDialogPositive(AppList1Fragment fragment, DialogInterface dialog, int which) {
        fragment.onDialogPositiveInternal(dialog, which);
    }

    private void onDialogPositiveInternal(DialogInterface dialog, int which) {
        // getCheckedItemPosition returns -1 when no item is chosen; then nothing reloads and the
        // dialog just closes.
        int check = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (check != -1) {
            binding.layout.setVisibility(View.GONE);
            binding.srl.autoRefresh();
            // strposition is set before autoRefresh(0), so the refresh started there loads the
            // chosen line.
            strposition = check;
            binding.srl.autoRefresh(0);

        }
    }

    private void xuan(int position) {
        // One entry per line: each title is a fixed label plus the 1-based number, so three lines
        // show labels ending 1, 2 and 3.
        final String[] titles = new String[str.size()];
        final String[] values = new String[str.size()];
        for (int i = 0; i < str.size(); i++) {
            titles[i] = stringDecrypt("", 16)+ (i + 1);
            values[i] = str.get(i);
        }
        AlertDialog m_Dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 16), new DialogClickListener5(1, this))
                .setNegativeButton(stringDecrypt("", 16), (dialog, which) -> dialog.dismiss())
                .setSingleChoiceItems(titles, position, null)
                .setCancelable(false)
                .create();
        m_Dialog.setTitle(stringDecrypt("", 16));
        m_Dialog.show();
        // The width is set after show, once the window exists; integer division runs first, so a
        // 1080-pixel-wide screen gives 1080 / 10 * 9 = 972 pixels.
        WindowManager.LayoutParams params = Objects.requireNonNull(m_Dialog.getWindow()).getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        m_Dialog.getWindow().setAttributes(params);
        m_Dialog.getWindow().setWindowAnimations(2131820839);
    }
}
