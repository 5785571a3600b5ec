/*
 * Handles a click in a parse-result dialog by dismissing the dialog and launching PlayerActivity.
 * The intent carries the parsed URL, the host's toolbar title and a false boolean flag as extras.
 */
package com.app.atlas;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.PlayerActivity;

import parse.ParseResult;

public final class VideoParseClickListener implements View.OnClickListener {
    public final VideoParseBrowserCallback parent;
    public final AlertDialog dialog;
    public final ParseResult info;

    public VideoParseClickListener(VideoParseBrowserCallback host, AlertDialog dlg, ParseResult metadata) {
        this.parent = host;
        this.dialog = dlg;
        this.info = metadata;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal comes first, so the dialog closes even if building or starting the intent
        // throws.
        dialog.dismiss();
        Intent playback = new Intent();
        final String extraKey = VideoParseBrowserCallback.decodeString("12223b");
        playback.putExtra(extraKey, info.getUrl());
        // The title is read from the host browser's toolbar at click time, not when the listener
        // is created.
        playback.putExtra(VideoParseBrowserCallback.decodeString("1338383d2c"),
                parent.outer.binding.toolbar.getTitle());
        playback.putExtra(VideoParseBrowserCallback.decodeString("0e3f3a203a36"), false);
        Class<PlayerActivity> playerCls = PlayerActivity.class;
        // setClass makes the intent explicit, using the host's context as the package source.
        playback.setClass(parent.outer.context, playerCls);
        parent.outer.startActivity(playback);
    }
}
