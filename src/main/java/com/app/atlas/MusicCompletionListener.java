/*
 * Resets the music screen when playback finishes: the play button's image is set, the progress bar
 * goes to 0, and the update task is removed from the activity's handler. If a player still exists,
 * the dialog is also dismissed. All of this state is reached through parent.owner.outer.
 */
package com.app.atlas;

import android.media.MediaPlayer;

import com.app.pjs.databinding.ActivityMusicKgBinding;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MusicKgResponseHandler parent;

    public MusicCompletionListener(MusicKgResponseHandler handler) {
        this.parent = handler;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ((ActivityMusicKgBinding) this.parent.owner.outer.binding).play.setImageResource(2131165495);
        ((ActivityMusicKgBinding) this.parent.owner.outer.binding).progressBar.setProgress(0);
        // Removing the posted update task keeps it from moving the progress bar again after the
        // reset to 0.
        MusicKgActivity.getHandler(this.parent.owner.outer).removeCallbacks(MusicKgActivity.getUpdateTask(this.parent.owner.outer));
        if (MusicKgActivity.getPlayer(this.parent.owner.outer) != null) {
            MusicKgActivity.getDialog(this.parent.owner.outer).dismiss();
        }
    }
}
