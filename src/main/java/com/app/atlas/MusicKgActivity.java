/*
 * Runs a search flow and a playback flow over HTTP. search sends the keyword, playSong asks for
 * one numbered result of the same keyword, and the callbacks store the response map and the row
 * list through the static setters. One MediaPlayer plays the songs. Once updateTask is posted to
 * the main-thread handler, it moves the bottom progress bar every second, and also the sheet's
 * seek bar while a sheet is open. player is cleared when the sheet is dismissed, and onDestroy
 * removes the task before releasing the media player.
 */
package com.app.atlas;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import com.app.pjs.adapter.MusicKgAdapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityMusicKgBinding;
import com.app.pjs.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;
import http.HttpRequest;

/**
 * Song picker: searches by keyword, plays a song in the bottom bar and downloads it in the chosen
 * quality.
 */
public class MusicKgActivity extends BaseActivity<ActivityMusicKgBinding> {

    // Quality codes sent with a download request, and the file type each one gives.
    private final String[] options = {"128", "320", "flac"};
    /**
     * Indexed the same way as options: indices 0 and 1 give mp3, and index 2 sends flac and gives
     * flac. Both arrays must stay the same length.
     */
    private final String[] qualities = {"mp3", "mp3", "flac"};
    /**
     * Index into options, changed only by the single-choice dialog; it is 0, the first entry, on
     * start.
     */
    private int qualityIndex = 0;

    private HashMap<String, Object> responseMap;
    private ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms whether or not anything is playing, so it keeps running until
     * removeCallbacks in onDestroy.
     */
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                binding.progressBar.setProgress(mediaPlayer.getCurrentPosition());
                if (player != null) {
                    // Clamped to valueTo so the slider never gets a value past its range. For
                    // example, a position of 181200 with valueTo 181000 is set to 181000.
                    player.seekbar.setValue(Math.min(mediaPlayer.getCurrentPosition(), player.seekbar.getValueTo()));
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    private BottomSheetDialog dialog;
    /**
     * Binding of the open play sheet, or null when no sheet is shown. updateTask checks it before
     * touching the seek bar.
     */
    private DialogMusicPlayBinding player;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.quality.setText(options[qualityIndex]);
        binding.quality.setOnClickListener(v -> new MaterialAlertDialogBuilder(context)
                .setSingleChoiceItems(options, qualityIndex, (d, which) -> {
                    // which is the tapped row, so getQualityIndex reports the choice and
                    // options[which] and qualities[which] describe the same quality.
                    qualityIndex = which;
                    binding.quality.setText(options[which]);
                    d.dismiss();
                })
                .show());
        binding.textInputEditText1.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search key runs a search. Returning false for other actions lets
            // the default handling run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(String.valueOf(binding.textInputEditText1.getText()));
                return true;
            }
            return false;
        });
    }

    public void search(String keyword) {
        AppUtils.showLoadingDialog(context);
        HttpRequest request = new HttpRequest();
        // The keyword is appended to the base address as typed, without trimming.
        request.url = MusicKgSearchCallback.decryptString("") + keyword;
        request.build().enqueue(new MusicKgSearchCallback(this));
    }

    // Asks for the song at this place of the search result; MusicKgResponseHandler plays it.
    public static void playSong(MusicKgActivity activity, HashMap<String, Object> item, int position) {
        ((MusicKgAdapter) activity.binding.rv.getAdapter()).setSelection(position);
        AppUtils.showLoadingDialog(activity.context);
        HttpRequest request = new HttpRequest();
        // Rows are 0-based in the list but sent 1-based: the third row, position 2, is requested
        // as 3, with the box's current text as the keyword.
        request.url = MusicKgSearchCallback.decryptString("") + (position + 1) + MusicKgSearchCallback.decryptString("") + activity.binding.textInputEditText1.getText();
        request.build().enqueue(new MusicKgResponseHandler(new MusicKgSearchCallback(activity)));
    }

    // The bottom bar opens the playing song in a sheet with a seek bar.
    public static void playItem(MusicKgActivity activity, HashMap map) {
        DialogMusicPlayBinding bind = DialogMusicPlayBinding.inflate(LayoutInflater.from(activity.context));
        BottomSheetDialog sheet = new BottomSheetDialog(activity.context, R.style.BottomSheetDialogTheme);
        sheet.setContentView(bind.getRoot());
        bind.title.setText(activity.binding.nameOne.getText());
        bind.subTitle.setText(activity.binding.nameTwo.getText());
        // A duration of 0 or less, as before anything is prepared, still gives an end of 1, so the
        // slider's end stays above its start.
        bind.seekbar.setValueTo(Math.max(1, activity.mediaPlayer.getDuration()));
        // The current position is clamped into 0..valueTo so setValue always gets a value inside
        // the slider's range.
        bind.seekbar.setValue(Math.min(Math.max(0, activity.mediaPlayer.getCurrentPosition()), bind.seekbar.getValueTo()));
        bind.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            // Only user drags seek. The value updateTask sets each second does not seek the player
            // back.
            if (fromUser) {
                activity.mediaPlayer.seekTo((int) value);
            }
        });
        bind.button1.setOnClickListener(v -> sheet.dismiss());
        // Clearing player on dismiss stops updateTask from writing to a closed sheet.
        sheet.setOnDismissListener(d -> activity.player = null);
        activity.dialog = sheet;
        activity.player = bind;
        sheet.show();
    }

    public static Handler getHandler(MusicKgActivity activity) {
        return activity.handler;
    }

    public static Runnable getUpdateTask(MusicKgActivity activity) {
        return activity.updateTask;
    }

    public static DialogMusicPlayBinding getPlayer(MusicKgActivity activity) {
        return activity.player;
    }

    public static BottomSheetDialog getDialog(MusicKgActivity activity) {
        return activity.dialog;
    }

    public static MediaPlayer getMediaPlayer(MusicKgActivity activity) {
        return activity.mediaPlayer;
    }

    public static void setResponseMap(MusicKgActivity activity, HashMap<String, Object> map) {
        activity.responseMap = map;
    }

    public static HashMap<String, Object> getResponseMap(MusicKgActivity activity) {
        return activity.responseMap;
    }

    public static void setItemList(MusicKgActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.itemList = list;
    }

    public static ArrayList<HashMap<String, Object>> getItemList(MusicKgActivity activity) {
        return activity.itemList;
    }

    public static String[] getOptions(MusicKgActivity activity) {
        return activity.options;
    }

    public static String[] getQualities(MusicKgActivity activity) {
        return activity.qualities;
    }

    public static int getQualityIndex(MusicKgActivity activity) {
        return activity.qualityIndex;
    }

    @Override
    protected void onDestroy() {
        // The task is removed first, because a run after release would call isPlaying on a
        // released player, which throws IllegalStateException.
        handler.removeCallbacks(updateTask);
        mediaPlayer.release();
        super.onDestroy();
    }
}
