package com.app.atlas;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/**
 * Runs on the UI thread with the answer for an address a GET parse line found (kind 0): when the
 * address is a video it is previewed, and the buttons copy or open it.
 */
public final class DispatchRunnable implements Runnable {
    public final ShortVideoListCallback owner;
    public final String[] result;
    public final String url;
    public final int kind;

    public DispatchRunnable(ShortVideoListCallback owner, String[] result, String url, int kind) {
        this.owner = owner;
        this.result = result;
        this.url = url;
        this.kind = kind;
    }

    /**
     * Other kinds, or a non-video type, leave the views unchanged.
     */
    @Override
    public final void run() {
        // result is {content type, length}; only a video is shown.
        if (kind == 0 && String.valueOf(result[0]).startsWith("video")) {
            ShortVideoActivity activity = owner.owner.this$0;
            // The transition must begin before the visibility change, or the panel appears without
            // animating.
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
            activity.binding.linear.setVisibility(View.VISIBLE);
            activity.binding.videoview.setUrl(url);
            activity.binding.videoview.start();
            // The listeners are set again on each video result and replace earlier ones, so the
            // buttons always act on the latest url.
            activity.binding.button1.setOnClickListener(v -> {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", url));
                Toast.makeText(activity.context, R.string.copied, Toast.LENGTH_SHORT).show();
            });
            activity.binding.button2.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        }
    }
}
