/*
 * Completes playback setup once a MediaPlayer has prepared its source for the music screen. It
 * dismisses the shared loading dialog, animates the bottom bar and switches the play button image.
 * It then starts playback, sizes the progress bar to the track duration and slides the bottom bar
 * into view. Last, it posts the activity's update task and installs a play/pause click listener
 * bound to this player.
 */
package com.app.atlas;

import android.media.MediaPlayer;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.databinding.ActivityMusicKgBinding;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import click.PlayPauseClickListener;
import app.dialog.AppUtils;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicKgResponseHandler controller;

    public MusicPreparedListener(MusicKgResponseHandler controller) {
        this.controller = controller;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MusicKgResponseHandler handler = controller;
        ActivityMusicKgBinding binding;
        AppUtils.dialog.dismiss();
        MusicKgActivity outer = handler.owner.outer;
        binding = (ActivityMusicKgBinding) outer.binding;
        TransitionManager.beginDelayedTransition(binding.bottom, new AutoTransition());
        binding = (ActivityMusicKgBinding) outer.binding;
        binding.play.setImageResource((int) 2131165494);
        mp.start();
        binding = (ActivityMusicKgBinding) outer.binding;
        // getDuration is in milliseconds, so the progress bar counts position in that unit.
        // setProgress(0) then clears whatever a previous track left.
        binding.progressBar.setMax(mp.getDuration());
        binding = (ActivityMusicKgBinding) outer.binding;
        binding.progressBar.setProgress(0);
        binding = (ActivityMusicKgBinding) outer.binding;
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) binding.bottom.getLayoutParams();
        // The cast requires the bottom view's CoordinatorLayout behavior to be a
        // HideBottomViewOnScrollBehavior. slideUp then reveals the bar even if scrolling had
        // hidden it.
        final HideBottomViewOnScrollBehavior behaviour =
                (HideBottomViewOnScrollBehavior) params.getBehavior();
        binding = (ActivityMusicKgBinding) outer.binding;
        behaviour.slideUp(binding.bottom);
        // The activity's update task is posted to its handler only after start has been called.
        MusicKgActivity.getHandler(outer).post(MusicKgActivity.getUpdateTask(outer));
        binding = (ActivityMusicKgBinding) outer.binding;
        // The listener is given mode 1, the response handler and this prepared player, so later
        // taps act on the same player.
        PlayPauseClickListener loading = new PlayPauseClickListener(1, handler, mp);
        binding.playCard.setOnClickListener(loading);
    }
}
