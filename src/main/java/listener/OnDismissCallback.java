/*
 * On dismissal, resets the MediaPlayer of the MusicTwoFragment reached through the callback's
 * outer chain.
 */
package listener;

import android.content.DialogInterface;

import com.app.pjs.fragment.MusicPlayDialogCallback;
import com.app.pjs.fragment.MusicTwoFragment;

/**
 * Closing the player sheet stops the song it was playing.
 */
public final class OnDismissCallback implements DialogInterface.OnDismissListener {
    public final MusicPlayDialogCallback callback;

    public OnDismissCallback(MusicPlayDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // reset() returns the player to idle, so a new source must be set and prepared before the
        // next song plays.
        MusicTwoFragment.getMediaPlayer(callback.outer.outer).reset();
    }
}
