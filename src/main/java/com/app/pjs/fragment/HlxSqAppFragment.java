/*
 * Shows a paged list of items fetched over HTTP in a RecyclerView inside a pull-to-refresh layout.
 * A refresh resets offset to zero, fetches the first page and installs a fresh HlxSqAppAdapter. A
 * load-more adds 20 to offset, fetches the next page and appends it to listmap. Both requests take
 * the list from one field of the JSON response. Static accessors give code outside the class
 * access to private members, and the MediaPlayer created in onInitView is released in
 * onDestroyView.
 */
package com.app.pjs.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.adapter.HlxSqAppAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.ResponseCallback;
import json.JsonCodec;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import handler.LoadMoreListener;
import listener.ItemClickListener;
import http.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {

    /**
     * Rows currently shown; refreshList replaces this list, and loadMoreList appends to it in
     * place.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent load-more page, whose size gives the range to announce as
     * inserted.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    /**
     * Start index of the last requested page, in steps of 20: 0 after a refresh, then 20, 40 and
     * so on.
     */
    private int offset = 0;
    /**
     * Appended to every request URL; only the one-argument constructor sets it.
     */
    private String string;
    private Slider seekBar;
    private boolean seekEnabled = true;
    /**
     * Bound to the looper of the thread that creates the fragment, so runnable runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Reposts itself every 1000 ms whether or not playback is running; the slider moves to the
     * current position only while playing and while seekEnabled is true.
     */
    private java.lang.Runnable runnable = new Runnable() {
        @Override
        public final void run() {
            if (getMediaPlayer(HlxSqAppFragment.this).isPlaying()) {
                long currentMillis = getMediaPlayer(HlxSqAppFragment.this).getCurrentPosition();
                if (isSeekEnabled(HlxSqAppFragment.this)) {
                    getSeekBar(HlxSqAppFragment.this).setValue((int) currentMillis);
                }

            }
            getHandler(HlxSqAppFragment.this).postDelayed(this, 1000);
        }
    };

    /**
     * Treats the value as milliseconds for a Date and formats it with a pattern from
     * stringDecrypt, in the default time zone.
     */
    private String formatTime(int time) {
        Date date = new Date(time);
        return new SimpleDateFormat(stringDecrypt("", 76)).format(date);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding fragmentMusicTwoBinding, FragmentActivity fragmentActivity) {
        // A large cache keeps bound row views rather than recycling them; loadMoreList later
        // resizes the cache to the list size.
        fragmentMusicTwoBinding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();

        // Pull-to-refresh and load-more gestures go to separate listener objects that receive this
        // fragment and the binding.
        fragmentMusicTwoBinding.srl.setOnRefreshListener(new paging.RefreshHandler(1, this, fragmentMusicTwoBinding));

        fragmentMusicTwoBinding.srl.setOnLoadMoreListener(new LoadMoreListener(1, this, fragmentMusicTwoBinding));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player's resources; the player can't be used after this call.
        mediaPlayer.release();
    }

    @Override
    public void lazyLoad() {
        // Starts the refresh animation, which fires the refresh listener set in onInitView and so
        // loads the first page.
        binding.srl.autoRefresh();
    }

    private void loadMoreList(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Offset moves before the request so the URL names the new page; onError moves it back so
        // a retry asks for the same page.
        offset += 20;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 76) + offset + stringDecrypt("", 76) + string;

        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public final void onSuccess(int i, Object result) {
                String resultNew = (String) result;
                // The footer is finished before parsing, so it stops spinning even when parsing
                // fails.
                binding.getRoot().finishLoadMore(true);

                try {
                    JsonCodec jsonMapper = new JsonCodec();
                    // The body is parsed into a map, then one field's value is serialized again
                    // and parsed as a list of string-keyed maps.
                    HashMap<String, Object> map = jsonMapper.fromJson(resultNew, new MapTypeToken().type);
                    morelistmap = jsonMapper.fromJson(new JsonCodec().toJson(map.get(decryptKey())), new ListTypeToken().type);
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // Start index is the old size: with 20 rows and 20 new ones, size becomes 40
                    // and rows 20 to 39 are announced.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());

                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onError(Exception e) {
                // Undoes the advance made at the start of loadMoreList, e.g. 40 back to 20.
                offset -= 20;
                binding.getRoot().finishLoadMore(false);

            }

            // Builds a five-byte string: each byte comes from two characters read as high and low
            // nibbles, the first is XORed with 31 and each later one with the previous result and
            // 24; any exception yields an empty string.
            public static String decryptKey() {
                try {
                    char[] toCharArray = "".toCharArray();
                    byte[] bArr = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        int i3 = i * 2;
                        bArr[i] = (byte) (("".indexOf(toCharArray[i3]) << 4) | "".indexOf(toCharArray[i3 + 1]));
                    }
                    byte b = (byte) 24;
                    bArr[0] = (byte) (bArr[0] ^ ((byte) 31));
                    for (int i5 = 1; i5 < 5; i5++) {
                        bArr[i5] = (byte) (((byte) (bArr[i5] ^ bArr[i5 - 1])) ^ b);
                    }
                    return new String(bArr, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });

    }

    public HlxSqAppFragment() {
    }

    public HlxSqAppFragment(String string) {
        this.string = string;
    }

    private void refreshList(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Reset before the request, so the next load-more asks for offset 20.
        offset = 0;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 76) + string;

        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public final void onSuccess(int i, Object result) {
                String resultNew = (String) result;
                // The header is finished before parsing, as the footer is in loadMoreList.
                binding.getRoot().finishRefresh(true);

                try {
                    JsonCodec jsonMapper = new JsonCodec();
                    HashMap<String, Object> map = jsonMapper.fromJson(resultNew, new MapTypeToken().type);
                    // Replaces listmap with the first page; the previous list object is dropped.
                    listmap = jsonMapper.fromJson(new JsonCodec().toJson(map.get(decryptKey())), new ListTypeToken().type);
                    // Animates the RecyclerView change caused by installing the new adapter.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter baseAdapter = new HlxSqAppAdapter(listmap);
                    baseAdapter.setOnItemClickListener(new ItemClickListener(2));
                    // A new adapter on each refresh, so rows from earlier pages are gone.
                    binding.rv.setAdapter(baseAdapter);

                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onError(Exception e) {
                // Offset stays 0 on failure, so a load-more after a failed refresh asks for offset
                // 20.
                binding.getRoot().finishRefresh(false);

            }

            // Same scheme as the key helper in loadMoreList, with 114 for the first byte and 43
            // for the rest.
            public static String decryptKey() {
                try {
                    char[] toCharArray = "".toCharArray();
                    byte[] bArr = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        int i3 = i * 2;
                        bArr[i] = (byte) (("".indexOf(toCharArray[i3]) << 4) | "".indexOf(toCharArray[i3 + 1]));
                    }
                    byte b = (byte) 43;
                    bArr[0] = (byte) (bArr[0] ^ ((byte) 114));
                    for (int i5 = 1; i5 < 5; i5++) {
                        bArr[i5] = (byte) (((byte) (bArr[i5] ^ bArr[i5 - 1])) ^ b);
                    }
                    return new String(bArr, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
    }
    /**
     * Reads str as pairs of characters, each pair giving one byte as high and low nibble looked up
     * in an index string, so a trailing odd character is ignored. The first byte is XORed with 63,
     * and each later byte with the already-converted previous byte and with i; e.g. i = 76 makes
     * that key 76. The bytes are then turned into a String, and any exception returns an empty
     * string.
     */
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = i2 * 2;
                bArr[i2] = (byte) (("".indexOf(toCharArray[i3]) << 4) | "".indexOf(toCharArray[i3 + 1]));
            }
            byte b = (byte) (0 ^ i);
            bArr[0] = (byte) (bArr[0] ^ ((byte) 63));
            for (int i5 = 1; i5 < length; i5++) {
                bArr[i5] = (byte) (((byte) (bArr[i5] ^ bArr[i5 - 1])) ^ b);
            }
            return new String(bArr,"");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static bridges to the fields for code outside the class; the setters replace the list
     * objects rather than copying into them.
     */
    public static void setListmap(HlxSqAppFragment hlxSqAppFragment, ArrayList arrayList) {
        hlxSqAppFragment.listmap = arrayList;
    }
    public static void setMorelistmap(HlxSqAppFragment hlxSqAppFragment, ArrayList arrayList) {
        hlxSqAppFragment.morelistmap = arrayList;
    }

    public static boolean isSeekEnabled(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.seekEnabled;
    }

    /**
     * Entry points through which outside code reaches the private loadMoreList and refreshList.
     */
    public static void loadMore(HlxSqAppFragment hlxSqAppFragment, FragmentMusicTwoBinding fragmentMusicTwoBinding, RefreshLayout refreshLayout) {
        hlxSqAppFragment.loadMoreList(fragmentMusicTwoBinding, refreshLayout);
    }

    public static void refresh(HlxSqAppFragment hlxSqAppFragment, FragmentMusicTwoBinding fragmentMusicTwoBinding, SmartRefreshLayout smartRefreshLayout) {
        hlxSqAppFragment.refreshList(fragmentMusicTwoBinding, smartRefreshLayout);
    }

    public static ArrayList getListmap(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.listmap;
    }

    public static ArrayList getMorelistmap(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.morelistmap;
    }
    public static Slider getSeekBar(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.seekBar;
    }


    public static MediaPlayer getMediaPlayer(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.mediaPlayer;
    }

    public static Handler getHandler(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.handler;
    }
}
