/*
 * Shows a paged song list fetched by POST and plays a tapped song in a bottom-sheet player. A
 * pull-to-refresh runs loadFirstPage, which replaces listmap and installs a new adapter. Load-more
 * runs loadNextPage, which appends to that same list and notifies the existing adapter. Tapping a
 * row builds a sheet that drives the single MediaPlayer created in onInitView, while the shared
 * runnable, reposting itself every second on handler, copies the play position into seekBar. The
 * fields is, current, seekBar and mediaPlayer are shared by every sheet callback, and request
 * keys, the URL and text patterns come from stringDecrypt.
 */
package com.app.pjs.fragment;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.pjs.adapter.MusicTwoAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentMusicTwoBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import http.HttpPostRequest;
import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {

    /**
     * Rows of the current list, one map per song. It is replaced on page 1, grown on later pages,
     * and read by index when the next-song button is pressed.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Sent as the last parameter of every page request. It stays null when the no-argument
     * constructor is used.
     */
    private String string;

    public MusicTwoFragment() {
    }

    public MusicTwoFragment(String str) {
        this.string = str;
    }

    /**
     * Rows parsed from the most recent next-page response. Its size gives the count of new rows
     * reported to the adapter.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    /**
     * Page number sent with each request. A refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it back.
     */
    private int ye = 1;


    /**
     * Requests page 1 and rebuilds the list from scratch. The spinner is closed through
     * binding.getRoot() rather than through the refreshLayout argument.
     */
    private void loadFirstPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Reset first so the page parameter below sends 1 and the next load-more asks for page 2.
        ye = 1;
        String url = stringDecrypt("", 85);
        HttpPostRequest httpNew = new HttpPostRequest();
        httpNew.url = url;
        httpNew.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        httpNew.addParam(stringDecrypt("", 85), String.valueOf(ye));
        httpNew.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        httpNew.addParam(stringDecrypt("", 85), string);
        httpNew.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int TAG, Object body) {
                String response = (String) body;
                // The spinner is closed before parsing, so it stops even when the body fails to
                // parse and the previous adapter stays in place.
                binding.getRoot().finishRefresh(true);
                try {
                    // The list object is replaced rather than cleared. The adapter built next
                    // holds this new object, and loadNextPage later appends to the same one.
                    listmap = new Gson().fromJson(response, new ListTypeToken().getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    MusicTwoAdapter adapter = new MusicTwoAdapter(listmap);
                    // Each row tap opens a fresh player sheet for the tapped item and its
                    // position.
                    adapter.setOnItemClickListener((parent, itemView, item, position) -> {
                        // While is is true a song may still be loaded, so the ticker and the
                        // player are stopped and the player is reset to the idle state that
                        // setDataSource below needs. Because is starts true, the first tap also
                        // runs this reset.
                        if (is) {
                            handler.removeCallbacks(runnable);
                            try {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                            } catch (IllegalStateException ignored) {

                            }

                        }

                        // An IllegalStateException anywhere while building the sheet or starting
                        // playback ends the tap without opening or updating anything further.
                        try {
                            BottomSheetDialog sheetDialog = new BottomSheetDialog(binding.getRoot().getContext(), R.style.DialogStyle);
                            View shareview = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.music_dialog, null, false);
                            AppUtils.setCardCorners(binding.getRoot().getContext(), shareview.findViewById(R.id.card_one), 24, 24, 0, 0);
                            TextView name = shareview.findViewById(R.id.name);
                            TextView singer = shareview.findViewById(R.id.singer);
                            ImageView icon = shareview.findViewById(R.id.icon);
                            TextView star = shareview.findViewById(R.id.star);
                            TextView time_left = shareview.findViewById(R.id.time_left);
                            // Stored in the field so that the shared runnable and the seek
                            // callbacks update this sheet's slider.
                            seekBar = shareview.findViewById(R.id.seekBar3);

                            AppCompatImageButton list = shareview.findViewById(R.id.imageButton3);
                            AppCompatImageButton play = shareview.findViewById(R.id.imageButton4);
                            AppCompatImageButton nextsong = shareview.findViewById(R.id.imageButton5);
                            TextView time_right = shareview.findViewById(R.id.hr);
                            // The row's duration value is parsed as a double and truncated, so
                            // 215000.7 becomes 215000. If the field is absent, requireNonNull
                            // throws.
                            int time2 = (int) Double.parseDouble(String.valueOf(Objects.requireNonNull(item.get(stringDecrypt("", 85)))));
                            // Shows the list's duration until onPrepared replaces it with the
                            // player's own.
                            time_right.setText(formatTime(time2));

                            // Music Player
                            name.setText(String.valueOf(item.get(stringDecrypt("", 85))));
                            singer.setText(String.valueOf(item.get(stringDecrypt("", 85))));
                            Glide.with(binding.getRoot().getContext()).load(String.valueOf(item.get(stringDecrypt("", 85)))).into(icon);
                            star.setText(String.valueOf(item.get(stringDecrypt("", 85))));


                            //Start music
                            handler.post(runnable);
                            is = true;
                            // Remembers the playing row so the next-song button can step on from
                            // it.
                            current = position;
                            try {
                                // setDataSource can throw IOException, which is caught below.
                                // prepareAsync returns at once, and the listeners registered right
                                // after it are the ones that receive the later events.
                                mediaPlayer.setDataSource(String.valueOf(item.get(stringDecrypt("", 85))));
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        // Playback starts only once the player is prepared. The
                                        // slider maximum and the right-hand label then take the
                                        // player's duration in milliseconds.
                                        mp.start();
                                        seekBar.setValueTo(mp.getDuration());
                                        time_right.setText(formatTime(mp.getDuration()));
                                    }
                                });
                                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                                    @Override
                                    public void onSeekComplete(MediaPlayer mp) {
                                        seekBar.setValue(0);
                                    }
                                });
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // At the end of the song is becomes false, the play icon
                                        // returns and the ticker stops. As a result, the next row
                                        // tap skips its stop-and-reset step.
                                        seekBar.setValue(0);
                                        is = false;
                                        play.setImageResource(R.drawable.ic_outline_play_circle_filled_24);
                                        handler.removeCallbacks(runnable);
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                            //截取音频文件的时间长度， 设定最大值
                            seekBar.setValueTo(time2);
                            // 手动拖动进度条， 更新时间进度位置
                            seekBar.addOnChangeListener(new Slider.OnChangeListener() {
                                @Override
                                public void onValueChange(@NonNull Slider slider, float value,
                                                          boolean fromUser) {
                                    // Only user drags made while playing seek the player. Values
                                    // set by the runnable arrive with fromUser false and are
                                    // ignored here.
                                    if (fromUser && is) {
                                        mediaPlayer.seekTo((int) value);
                                        time_left.setText(formatTime((int) value));
                                    }
                                }
                            });

                            // 触碰进度条， 是否继续更新进度条
                            seekBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {

                                @Override
                                public void onStartTrackingTouch(@NonNull Slider slider) {
                                    // Removing the ticker during a drag keeps it from pulling the
                                    // thumb back to the current play position.
                                    handler.removeCallbacks(runnable);
                                }

                                @Override
                                public void onStopTrackingTouch(@NonNull Slider slider) {
                                    // Restarts the ticker only while is is true.
                                    if (is) handler.post(runnable);
                                }
                            });

                            // Steps to the row after current using the same load sequence as a row
                            // tap. On the last row, listmap.get throws IndexOutOfBoundsException
                            // before any view changes; the catch prints it and the current song
                            // keeps playing.
                            nextsong.setOnClickListener(v -> {
                                try {
                                    int nexttime = current + 1;
                                    name.setText(String.valueOf(listmap.get(nexttime).get(stringDecrypt("", 85))));
                                    singer.setText(String.valueOf(listmap.get(nexttime).get(stringDecrypt("", 85))));
                                    Glide.with(binding.getRoot().getContext()).load(String.valueOf(listmap.get(nexttime).get(stringDecrypt("", 85)))).into(icon);
                                    star.setText(String.valueOf(listmap.get(nexttime).get(stringDecrypt("", 85))));
                                    try {
                                        // Unlike a row tap, this stops and resets unconditionally,
                                        // so the player is idle before the new data source is set.
                                        handler.removeCallbacks(runnable);
                                        mediaPlayer.stop();
                                        mediaPlayer.reset();
                                    } catch (IllegalStateException ignored) {

                                    }
                                    //Start music
                                    play.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                                    is = true;
                                    // The ticker is posted before preparation finishes. Until the
                                    // player is playing, run only reposts itself.
                                    handler.post(runnable);
                                    mediaPlayer.setDataSource(String.valueOf(listmap.get(nexttime).get(stringDecrypt("", 85))));
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();
                                            seekBar.setValueTo(mp.getDuration());
                                            time_right.setText(formatTime(mp.getDuration()));
                                        }
                                    });
                                    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                                        @Override
                                        public void onSeekComplete(MediaPlayer mp) {
                                            seekBar.setValue(0);
                                        }
                                    });
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            seekBar.setValue(0);
                                            is = false;
                                            play.setImageResource(R.drawable.ic_outline_play_circle_filled_24);
                                            handler.removeCallbacks(runnable);
                                        }
                                    });
                                    // is was set true just above, so the slider goes back to 0.
                                    // Its maximum and the right-hand label take the list's
                                    // duration until onPrepared overrides them.
                                    if (is) {
                                        seekBar.setValue(0);
                                        //截取音频文件的时间长度， 设定最大值
                                        int time = (int) Double.parseDouble(String.valueOf(listmap.get(nexttime).get(stringDecrypt("", 85))));
                                        seekBar.setValueTo(time);
                                        time_right.setText(formatTime(time));

                                    }
                                    // current advances only after the whole switch succeeds, so a
                                    // failed step leaves it on the old row.
                                    current = nexttime;
                                } catch (NullPointerException | IndexOutOfBoundsException | IOException e) {
                                    e.printStackTrace();
                                }
                            });
                            // is was set true before playback started, so the sheet opens with the
                            // pause icon and the list duration.
                            if (is) {
                                //播放音乐移动进度条
                                //截取音频文件的时间长度， 设定最大值
                                int time = time2;
                                time_right.setText(formatTime(time));
                                play.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                                seekBar.setValueTo(time);
                            } else {
                                play.setImageResource(R.drawable.ic_outline_play_circle_filled_24);
                            }
                            // Toggles pause and resume on the same prepared player. Pausing leaves
                            // the ticker posted, and run skips its updates while nothing is
                            // playing.
                            play.setOnClickListener(v -> {
                                if (is) {
                                    is = false;
                                    mediaPlayer.pause();  // 暂停播放
                                    play.setImageResource(R.drawable.ic_outline_play_circle_filled_24);
                                } else {
                                    is = true;
                                    mediaPlayer.start();
                                    handler.post(runnable);
                                    play.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                                }
                            });
                            // Stops playback and closes the sheet. The dismiss listener below then
                            // runs the same stop and reset a second time inside its own catch.
                            list.setOnClickListener(v -> {
                                try {
                                    handler.removeCallbacks(runnable);
                                    mediaPlayer.stop();
                                    mediaPlayer.reset();
                                } catch (IllegalStateException ignored) {

                                }
                                sheetDialog.dismiss();
                            });
                            // A tap outside the sheet no longer closes it. It closes through the
                            // list button or another dismissal such as the back key.
                            sheetDialog.setCanceledOnTouchOutside(false);
                            sheetDialog.setContentView(shareview);
                            sheetDialog.show();

                            // Although registered after show, it fires on any later dismissal, so
                            // the song stops however the sheet is closed.
                            sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    try {
                                        handler.removeCallbacks(runnable);
                                        mediaPlayer.stop();
                                        mediaPlayer.reset();
                                    } catch (IllegalStateException ignored) {
                                    }
                                }
                            });
                        } catch (IllegalStateException ignored) {

                        }

                    });
                    // The new adapter replaces whatever the previous refresh showed.
                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the spinner closes in a failed state and the old list stays.
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    /**
     * Requests the page after ye and appends it to the existing list and adapter. An adapter from
     * a page-1 load must already be set.
     */
    private void loadNextPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Raised before sending, so the request carries the new page number.
        ye += 1;
        String url = stringDecrypt("", 85);
        HttpPostRequest httpNew = new HttpPostRequest();
        httpNew.url = url;
        httpNew.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        httpNew.addParam(stringDecrypt("", 85), String.valueOf(ye));
        httpNew.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        httpNew.addParam(stringDecrypt("", 85), string);
        httpNew.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int TAG, Object body) {
                String response = (String) body;
                binding.getRoot().finishLoadMore(true);
                try {
                    morelistmap = new Gson().fromJson(response, new MoreListTypeToken().getType());
                    // The parsed rows go into listmap, the same object the adapter was built with,
                    // so notifying the adapter is enough to show them.
                    listmap.addAll(morelistmap);
                    // The cache size grows with the list so every row's view can stay cached.
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // The start index is the old size. With 20 rows and 10 new ones, the size
                    // becomes 30 and rows 20 to 29 are reported inserted. A missing adapter makes
                    // requireNonNull throw a NullPointerException, which the catch prints.
                    Objects.requireNonNull(binding.rv.getAdapter())
                            .notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Undoes the increment so the next load-more retries the same page.
                ye -= 1;
                binding.getRoot().finishLoadMore(false);
            }
        });
    }

    /** A song row's click, as the player-sheet callbacks see it: outer is this fragment. */
    public static final class ItemListener {
        public final MusicTwoFragment outer;

        public ItemListener(MusicTwoFragment outer) {
            this.outer = outer;
        }
    }

    /**
     * Gives code outside this class the fragment's player. It is null until onInitView has run.
     */
    public static MediaPlayer getMediaPlayer(MusicTwoFragment fragment) {
        return fragment.mediaPlayer;
    }

    /**
     * Replaces the slider that the shared runnable and the seek callbacks write to.
     */
    public static void setSeekBar(MusicTwoFragment fragment, Slider seekBar) {
        fragment.seekBar = seekBar;
    }

    @Override
    public void lazyLoad() {
        // Fires the refresh listener set in onInitView, which loads page 1.
        binding.srl.autoRefresh();
    }

    /**
     * True while a song counts as playing. It gates the ticker's updates, user seeks and the reset
     * before a new song, and it starts true.
     */
    private boolean is = true;
    /**
     * Index in listmap of the song loaded in the sheet.
     */
    private int current;

    /**
     * Bound to the looper of the thread that constructs the fragment. Every post and
     * removeCallbacks of the runnable goes through it.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Slider seekBar;
    private MediaPlayer mediaPlayer;
    /**
     * Once posted, it reposts itself every 1000 ms until removed. On each tick it copies the play
     * position in milliseconds into seekBar, but only when the player is playing and is is true.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if (is) {
                    seekBar.setValue((int) currentPosition);
                }
            }
            // It reposts on every tick, even when nothing is playing, so only removeCallbacks ends
            // the loop.
            handler.postDelayed(this, 1000);
        }
    };

    //音频文件时间格化
    private String formatTime(int time) {
        // The millisecond count is used as a Date instant, so 215000 lands 3 min 35 s after the
        // epoch. The decoded pattern then picks which fields are shown.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(stringDecrypt("", 85));
        return format.format(date);
    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // A large cache keeps row views built instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        // The one player shared by every sheet. It is created here and released in onDestroyView.
        mediaPlayer = new MediaPlayer();
        // Both refresh and load-more work through this binding. lazyLoad triggers the refresh
        // listener.
        binding.srl.setOnRefreshListener(refreshLayout -> loadFirstPage(binding, refreshLayout));

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding, refreshLayout));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ticker is removed before release so that run never calls isPlaying on a released
        // player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    // Decodes a hex string and undoes an XOR chain keyed by the given index.
    public static String stringDecrypt(String str, int currentIndex) {
        try {
            // Two characters make one byte, so an odd trailing character is dropped.
            int length = str.length() / 2;
            char[] texts = str.toCharArray();
            byte[] textBytes = new byte[length];
            int onChar;
            for (int i = 0; i < length; i++) {
                onChar = i * 2;
                // Each character's position in the lookup alphabet gives one nibble, and the first
                // character of each pair supplies the high four bits.
                textBytes[i] = (byte) ("".indexOf(texts[onChar]) << 4 | "".indexOf(texts[onChar + 1]));
            }
            // For index 85 the key is 0x55 ^ 0x0F = 0x5A.
            byte key = (byte) (currentIndex ^ 0xf);
            // The first byte is undone with a fixed mask. Each later byte is XORed with the
            // already decoded byte before it and with the key, so bytes must be decoded in order.
            textBytes[0] = (byte) (0x44 ^ textBytes[0]);
            for (int i = 1; i < length; i++) {
                textBytes[i] = (byte) (textBytes[i - 1] ^ textBytes[i] ^ key);
            }
            // The bytes become text through the named charset. Any exception is printed and an
            // empty string is returned.
            return new String(textBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
