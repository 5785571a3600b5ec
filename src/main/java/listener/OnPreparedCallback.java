package listener;

import android.media.MediaPlayer;

import com.app.pjs.fragment.MusicPlayDialogCallback;

/**
 * The song of the player sheet starts once it is prepared.
 */
public final class OnPreparedCallback implements MediaPlayer.OnPreparedListener {
    public final MusicPlayDialogCallback callback;

    public OnPreparedCallback(MusicPlayDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starting is deferred to this point because calling start before preparation finishes is
        // an illegal state.
        mp.start();
    }
}
