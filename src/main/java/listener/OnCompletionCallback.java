/*
 * Dismisses the given bottom sheet dialog when the MediaPlayer it is registered on reaches the end
 * of its media.
 */
package listener;

import android.media.MediaPlayer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The player sheet closes when its song ends.
 */
public final class OnCompletionCallback implements MediaPlayer.OnCompletionListener {
    public final BottomSheetDialog dialog;

    public OnCompletionCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        dialog.dismiss();
    }
}
