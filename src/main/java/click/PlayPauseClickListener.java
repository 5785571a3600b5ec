/*
 * Toggles the MediaPlayer between playing and paused from the bottom bar. It swaps the button's
 * image and starts or stops the activity's progress update task to match.
 */
package click;

import android.media.MediaPlayer;
import android.view.View;

import com.app.atlas.MusicKgActivity;
import com.app.atlas.MusicKgResponseHandler;
import com.app.pjs.databinding.ActivityMusicKgBinding;

/**
 * Play/pause button of the picker screen's bottom bar.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final int kind;
    public final MusicKgResponseHandler handler;
    public final MediaPlayer player;

    public PlayPauseClickListener(int kind, MusicKgResponseHandler handler, MediaPlayer player) {
        this.kind = kind;
        this.handler = handler;
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        MusicKgActivity activity = handler.owner.outer;
        ActivityMusicKgBinding binding = (ActivityMusicKgBinding) activity.binding;
        // The player's own state picks the branch, so the icon follows the player even when
        // playback was changed elsewhere.
        if (player.isPlaying()) {
            player.pause();
            binding.play.setImageResource(2131165495);
            // Removing the pending update task stops progress updates while paused; the start
            // branch posts it again to run at once.
            MusicKgActivity.getHandler(activity).removeCallbacks(MusicKgActivity.getUpdateTask(activity));
        } else {
            player.start();
            binding.play.setImageResource(2131165494);
            MusicKgActivity.getHandler(activity).post(MusicKgActivity.getUpdateTask(activity));
        }
    }
}
