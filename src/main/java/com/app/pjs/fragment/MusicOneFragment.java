/*
 * A swipe-to-refresh song list that pages through a remote JSON feed and plays a chosen song in a
 * bottom-sheet dialog. Refresh resets the page index to zero and builds a new adapter, while
 * load-more increments the index, appends to the same list, notifies the adapter of the inserted
 * range, and undoes the increment on failure. Clicking a row requests that song's details, opens
 * the dialog and feeds the one shared MediaPlayer, whose position a one-second Handler loop copies
 * into the dialog's slider. Request URLs, headers and JSON keys are built at run time by small
 * hex-and-XOR decoders at the end of the class, and the query value in `string` goes into every
 * list URL and one play header.
 */
package com.app.pjs.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

import com.app.atlas.R;
import com.app.pjs.adapter.MusicOneAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.DialogMusicPlayBinding;
import com.app.pjs.databinding.FragmentMusicOneBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequest;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {

    /**
     * Rows currently shown; refreshData replaces it on each refresh, loadMoreData appends to it,
     * and the click listener reads it by position at click time.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Only the most recently loaded page, kept so its size gives the range to notify.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    /**
     * Zero-based page sent to the server; refresh sets 0, two successful load-mores make it 2, and
     * a failed load-more steps it back.
     */
    private int pageIndex = 0;
    /**
     * While true, the progress loop copies the playback position into the slider.
     */
    private boolean seeking = true;

    /**
     * Points at the slider of the most recently opened play dialog.
     */
    private Slider seekBar;
    private MediaPlayer mediaPlayer;

    /**
     * Bound to the looper of the thread that creates the fragment, so the progress loop runs
     * there.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Reads the position in milliseconds, which matches the slider range set to the duration in
     * milliseconds once the track is prepared.
     */
    private Runnable runnable = () -> {
        if (mediaPlayer.isPlaying()) {
            long duration = mediaPlayer.getCurrentPosition();
            if (seeking) seekBar.setValue((int) duration);
        }
        // Reschedules itself every 1000 ms even when nothing plays; it stops only through
        // removeCallbacks on dialog dismiss or view destruction.
        handler.postDelayed(this.runnable, 1000);
    };

    private String string;

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, which runs refreshData.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicOneBinding binding, FragmentActivity mContext) {
        // A very large cache keeps item views from being recycled; loadMoreData later sets it to
        // the list size.
        binding.rv.setItemViewCacheSize(9999);
        // The player must exist before any song is played and before onDestroyView releases it.
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks are removed before release so the loop cannot query a released player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    /**
     * With this constructor `string` stays null until refresh is called, and string concatenation
     * then puts "null" into the URL.
     */
    public MusicOneFragment() {
    }

    public MusicOneFragment(String string) {
        this.string = string;
    }

    /**
     * Uses binding, so it can only be called after the view has been created.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh();
    }

    private void refreshData(FragmentMusicOneBinding binding, RefreshLayout refreshLayout) {
        pageIndex = 0;
        HttpRequest request = new HttpRequest();
        // URL is a decoded prefix, the page number, a decoded middle part, the query value and a
        // decoded suffix.
        request.url = stringDecrypt("", 0x40) + pageIndex + stringDecrypt("", 0x40) + string + stringDecrypt("", 0x40);
        request.execute().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(final int code, final Object response) {
                // The spinner is stopped before parsing, so it ends even if the body cannot be
                // parsed.
                binding.getRoot().finishRefresh(true);
                try {
                    // Malformed JSON or a missing value surfaces as one of the caught exceptions,
                    // which is only logged.
                    HashMap<String, Object> map = new Gson().fromJson((String) response, new MapTypeToken().type);
                    // The nested list is serialised back to JSON and parsed again to turn Gson's
                    // generic Object into a typed list of maps.
                    listmap = new Gson().fromJson(new Gson().toJson(map.get(decryptListKey(""))), new ListTypeToken().type);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    MusicOneAdapter adapter = new MusicOneAdapter(listmap);
                    // The lambda reads the field when clicked, so rows appended later by load-more
                    // can also be played.
                    adapter.setOnItemClickListener((cView, pos) -> playMusic(listmap.get(pos)));
                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final Exception e) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    private void loadMoreData(FragmentMusicOneBinding binding, RefreshLayout refreshLayout) {
        // Incremented before the request; onFailure undoes it.
        pageIndex++;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 0x40) + pageIndex + stringDecrypt("", 0x40) + string + stringDecrypt("", 0x40);
        request.execute().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object response) {
                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) response, new MoreMapTypeToken().type);
                    morelistmap = new Gson().fromJson(new Gson().toJson(map.get(decryptMoreListKey())), new MoreListMapTypeToken().type);
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // Insert start is new size minus page size: with 20 rows and a page of 10, the
                    // size becomes 30 and rows 20 to 29 are announced.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Rolling back lets the next load-more ask for the same page again.
                pageIndex--;
                binding.getRoot().finishLoadMore(false);
            }
        });

    }

    private void playMusic(HashMap<String, Object> map) {
        HttpRequest request = new HttpRequest();
        // The song URL embeds a value read from the clicked row under a decoded key.
        request.url = stringDecrypt("", 0x40) + map.get(stringDecrypt("", 0x40)) + stringDecrypt("", 0x40);
        // Sends the system's default WebView user agent, plus a second header whose value ends
        // with the query value.
        request.addHeader(stringDecrypt("", 0x40), WebSettings.getDefaultUserAgent(context));
        request.addHeader(stringDecrypt("", 0x40), stringDecrypt("", 0x40) + string);
        request.execute().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(final int code, final Object response) {
                // The shared AppUtils dialog is dismissed on both success and failure of this
                // request.
                AppUtils.dialog.dismiss();
                try {
                    HashMap<String, Object> map1 = new Gson().fromJson((String) response, new MapTypeToken().type);
                    DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
                    BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                    dialog.setContentView(binding.getRoot());
                    dialog.setOnShowListener(dialogInterface -> {
                        // After showing, the sheet's content is given at least half the window's
                        // height.
                        binding.getRoot().setMinimumHeight(dialog.getWindow().getDecorView().getHeight() / 2);
                    });
                    // Closing the sheet stops the progress loop and resets the player, so playback
                    // ends with it.
                    dialog.setOnDismissListener(dialogInterface -> {
                        handler.removeCallbacks(runnable);
                        mediaPlayer.reset();
                    });
                    dialog.show();
                    dialog.getWindow().setWindowAnimations(R.style.BottomSheetAnimation);
                    AppUtils.setCardCorners(context, binding.getRoot(), 24, 24, 0, 0);

                    // Title and subtitle come from the clicked row, while the stream address comes
                    // from the play response map1.
                    binding.title.setText(String.valueOf(map.get(decryptPlayKey(""))));
                    binding.subTitle.setText(String.valueOf(map.get(decryptPlayKey(""))));

                    seekBar = binding.seekbar;
                    try {
                        // Reset returns the shared player to its idle state from any previous
                        // song, which setDataSource requires.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(String.valueOf(map1.get(decryptPlayKey(""))));
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                            // Slider maximum becomes the track duration in milliseconds, then the
                            // progress loop is started.
                            seekBar.setValueTo(mediaPlayer.getDuration());
                            handler.post(runnable);
                        });
                        // Completion dismisses the sheet, which runs the dismiss listener's
                        // cleanup.
                        mediaPlayer.setOnCompletionListener(mp -> dialog.dismiss());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    binding.button1.setOnClickListener(view -> dialog.dismiss());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final Exception e) {
                AppUtils.dialog.dismiss();
            }
        });
    }

    /** A song row's click, as the play callback sees it: outer is this fragment. */
    public static final class ItemListener {
        public final MusicOneFragment outer;

        public ItemListener(MusicOneFragment outer) {
            this.outer = outer;
        }
    }

    /**
     * Static entry point that lets callers outside the fragment reach the private playMusic.
     */
    public static void playMusicItem(MusicOneFragment fragment, HashMap<String, Object> map) {
        fragment.playMusic(map);
    }

    /**
     * Treats the value as epoch milliseconds and formats it with a decoded pattern in the default
     * time zone.
     */
    private String formatTime(int millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 0x40));
        return sdf.format(date);
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String encryptedString, int key) {
        try {
            // Two characters make one byte, so an odd trailing character is ignored; input shorter
            // than two characters makes the first-byte step throw, which is caught and yields an
            // empty string.
            int length = encryptedString.length() / 2;
            char[] hex = encryptedString.toCharArray();
            byte[] md5 = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character of each pair gives the high four bits and the second the low
                // four, by their positions in the digit alphabet.
                md5[i] = (byte) ("".indexOf(hex[i * 2]) << 4 | "".indexOf(hex[i * 2 + 1]));
            }
            // With the key 0x40 used here, the chaining key is 0x40 ^ 0x49 = 0x09.
            byte tempKey = (byte) (key ^ 0x49);
            byte a = (byte) (md5[0] ^ 0x5c);
            md5[0] = a;
            for (int i = 1; i < length; i++) {
                // Each output byte is the previous output XOR this input byte XOR the chaining
                // key, so every byte depends on all bytes before it.
                a = (byte) (a ^ md5[i] ^ tempKey);
                md5[i] = a;
            }
            // The charset is named explicitly; an unsupported name throws and is caught, giving an
            // empty string.
            return new String(md5, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes the key of the song list in the refresh response.
    public static String decryptListKey(String encryptedString) {
        try {
            int length = encryptedString.length() / 2;
            char[] hex = encryptedString.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("".indexOf(hex[i * 2]) << 4 | "".indexOf(hex[i * 2 + 1]));
            }
            // Same scheme as stringDecrypt but with a fixed chaining key of 31 and a first-byte
            // mask of 0x49.
            byte tempKey = (byte) 31;
            byte value = (byte) (bytes[0] ^ 0x49);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                value = (byte) (value ^ bytes[i] ^ tempKey);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes the key of the song list in the load-more response.
    public static String decryptMoreListKey() {
        try {
            // Takes no argument and always decodes exactly seven bytes from the literal held here.
            char[] hex = "".toCharArray();
            byte[] bytes = new byte[7];
            for (int i = 0; i < 7; i++) {
                bytes[i] = (byte) ("".indexOf(hex[i * 2]) << 4 | "".indexOf(hex[i * 2 + 1]));
            }
            // Chaining key 37 and first-byte mask 0x7b.
            byte tempKey = (byte) 37;
            byte value = (byte) (bytes[0] ^ 0x7b);
            bytes[0] = value;
            for (int i = 1; i < 7; i++) {
                value = (byte) (value ^ bytes[i] ^ tempKey);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes the keys read from a song entry and the play response.
    public static String decryptPlayKey(String encryptedString) {
        try {
            int length = encryptedString.length() / 2;
            char[] hex = encryptedString.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("".indexOf(hex[i * 2]) << 4 | "".indexOf(hex[i * 2 + 1]));
            }
            // Chaining key 57 and first-byte mask 0x35; one decoder serves the row fields and the
            // stream address key.
            byte tempKey = (byte) 57;
            byte value = (byte) (bytes[0] ^ 0x35);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                value = (byte) (value ^ bytes[i] ^ tempKey);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
