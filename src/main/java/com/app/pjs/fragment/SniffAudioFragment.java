/*
 * Lists sniffed audio entries in a RecyclerView and plays a chosen entry in a bottom-sheet dialog
 * through one MediaPlayer that the fragment owns for its whole view lifetime. Opening the dialog
 * resets the player, loads the entry's source and prepares it asynchronously. Once the track is
 * prepared, playback starts, the slider is sized to the track and a handler polls the position
 * every second. Dismissing the dialog by the button, by completion or by a load error resets the
 * player and stops the polling, and destroying the view also releases the player.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.pjs.adapter.AudioSniffAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.DialogMusicPlayBinding;
import com.app.pjs.databinding.FragmentSniffImageBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.px.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import app.dialog.AppUtils;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import com.app.atlas.SniffTabConfigurator;
import com.google.gson.JsonSyntaxException;

public class SniffAudioFragment extends BaseFragment<FragmentSniffImageBinding> {
    /**
     * Backing list passed to the adapter constructor; rows are added and cleared through the
     * adapter methods.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private AudioSniffAdapter audioSniffAdapter;
    /**
     * Created in onInitView and reused for every dialog: it is reset before each new source and
     * released in onDestroyView.
     */
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * True while the user is not dragging the slider; the polling runnable moves the slider only
     * when this is true, so a drag in progress is not overwritten.
     */
    private boolean seeking = true;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the runnable runs on that
     * thread.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    /**
     * Re-posts itself every 1000 ms even while playback is paused, and stops only when resetPlayer
     * or onDestroyView removes it. For example, at 65,000 ms played it sets the slider to 65000.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                final long currentPosition = mediaPlayer.getCurrentPosition();
                if (seeking) {
                    seekBar.setValue((int) currentPosition);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Valid only after onInitView has created the adapter; before that the adapter field is null.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addImages(HashMap<String, Object> hashMap) {
        audioSniffAdapter.addData(hashMap);
    }

    public void removeDataAll() {
        audioSniffAdapter.removeDataAll();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity requireActivity) {
        final SlideInUpAnimator animator = new SlideInUpAnimator();
        // New rows slide up over 400 ms.
        animator.setAddDuration(400);
        binding.rv.setItemAnimator(animator);
        // Caches up to 9999 off-screen item views, so rows scrolled back into view are not
        // rebound.
        binding.rv.setItemViewCacheSize(9999);

        mediaPlayer = new MediaPlayer();

        audioSniffAdapter = new AudioSniffAdapter(listmap);
        audioSniffAdapter.setOnItemClickListener(new SniffTabConfigurator(1, this));

        binding.rv.setAdapter(audioSniffAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks are removed before release so that a pending poll never queries a released
        // player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    /**
     * Builds and shows the player sheet for one entry; map supplies the subtitle text and the data
     * source passed to the player.
     */
    private void openPlayerDialog(View view, HashMap map, int position) {
        try {
            DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
            dialog.setContentView(binding.getRoot());
            // Expands the sheet once its view exists.
            dialog.setOnShowListener(dialog1 -> setupBottomSheet(dialog, binding, dialog1));
            // Any dismissal resets the player and stops polling.
            dialog.setOnDismissListener(this::resetPlayer);
            dialog.show();
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            AppUtils.setCardCorners(context, binding.getRoot(), 24, 24, 0, 0);
            binding.title.setText(stringDecrypt("", 0x44));
            binding.subTitle.setText(String.valueOf(map.get(stringDecrypt("", 0x44))));
            seekBar = binding.seekbar;
            try {
                // reset returns the player to the idle state, which setDataSource requires after
                // an earlier track was loaded.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(String.valueOf(map.get(stringDecrypt("", 0x44))));
                // Prepares without blocking the UI thread; startPlayback runs later from the
                // prepared listener.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> startPlayback(mp));
                mediaPlayer.setOnCompletionListener(mp -> dismissOnCompletion(dialog, mp));
            } catch (IOException ex) {
                ex.printStackTrace();
                // Dismissing here also runs resetPlayer through the dismiss listener.
                dialog.dismiss();
            }
            binding.button1.setOnClickListener(v -> dismissOnClick(dialog, v));
        } catch (JsonSyntaxException | NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void startPlayback(MediaPlayer player) {
        player.start();
        // The slider range is the track length in milliseconds, so slider values and seekTo
        // positions share the same unit.
        seekBar.setValueTo(player.getDuration());
        seekBar.setValue(0);
        seekBar.setLabelFormatter(this::formatLabel);
        // Dragging turns off slider updates from the poll; releasing seeks to the chosen position
        // and turns them back on.
        seekBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
                seeking = false;
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                final int progress = (int) slider.getValue();
                player.seekTo(progress);
                seeking = true;
            }
        });
        // Starts the one-second polling loop.
        handler.post(runnable);
    }

    private void setupBottomSheet(BottomSheetDialog dialog, DialogMusicPlayBinding binding, DialogInterface dialog1) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
        behavior.setState(3);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
                // The handle width follows the slide offset: 0 gives 40 dp, 1 (fully expanded)
                // gives 80 dp and -1 gives 0 dp.
                layoutParams.width = AppUtils.dpToPx(context, 40 * (slideOffset + 1));
                binding.line.setLayoutParams(layoutParams);
            }
        });
    }

    private void resetPlayer(DialogInterface dialog1) {
        mediaPlayer.reset();
        handler.removeCallbacks(runnable);
    }

    private String formatLabel(float value) {
        return formatTime((int) value);
    }

    /**
     * The milliseconds are read as an offset from the epoch and formatted with the decoded pattern
     * in the default time zone.
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat(stringDecrypt("", 0x44));
        return dateFormat.format(date);
    }

    /**
     * Static bridge that forwards to the private instance method.
     */
    public static void openPlayerDialog(SniffAudioFragment fragment, View view, HashMap map, int position) {
        fragment.openPlayerDialog(view, map, position);
    }

    private static void dismissOnCompletion(BottomSheetDialog dialog, MediaPlayer mp) {
        dialog.dismiss();
    }

    private static void dismissOnClick(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Turns each character pair into one byte, using the positions of the two characters in a
     * lookup string. The first byte is XORed with a fixed constant. Each later byte is XORed with
     * a value derived from key and with the byte decoded just before it, so every byte depends on
     * the chain before it. Any exception, including input too short to yield a byte, is printed
     * and an empty string is returned.
     */
    public static String stringDecrypt(String buffer, int key) {
        try {
            final int len = buffer.length() / 2;
            final char[] b = buffer.toCharArray();
            final byte[] buff = new byte[len];
            for (int i = 0; i < len; i++) {
                buff[i] = (byte) ("".indexOf(b[2 * i]) << 4 | "".indexOf(b[2 * i + 1]));
            }
            byte preKey = (byte) (key ^ 0x34);
            buff[0] ^= 0x23;
            for (int i = 1; i < len; i++) {
                buff[i] = (byte) (buff[i] ^ preKey ^ buff[i - 1]);
            }
            return new String(buff, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
