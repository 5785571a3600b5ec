/*
 * Handles the reply of a music search. The JSON body is parsed into a map whose values fill two
 * text fields, an icon image and the screen's media player. The play area then gets a click
 * listener bound to that map. A failure to set the audio source, or any reported request error,
 * dismisses the shared AppUtils dialog.
 */
package com.app.atlas;

import com.app.pjs.databinding.ActivityMusicKgBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.IOException;
import java.util.HashMap;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import json.JsonCodec;
import com.google.gson.JsonSyntaxException;
import com.app.movie.activity.LoadStageHelper;

public final class MusicKgResponseHandler extends ResponseCallback {
    public final MusicKgSearchCallback owner;

    public MusicKgResponseHandler(MusicKgSearchCallback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void onResult(int code, Object data) {
        String json = (String) data;
        MusicKgSearchCallback outer = owner;
        try {
            // Each value is read through String.valueOf, so a missing key shows as the text "null"
            // instead of failing.
            HashMap<String, Object> map = JsonCodec.getInstance().fromJson(json, new MapTypeToken().type);
            MusicKgActivity activity = outer.outer;
            ((ActivityMusicKgBinding) activity.binding).nameOne.setText(String.valueOf(map.get(decodeString("0c65656071"))));
            ((ActivityMusicKgBinding) activity.binding).nameTwo.setText(String.valueOf(map.get(decodeString("0b627f717a6f"))));
            // Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at full
            // size before centerCrop fits it to the view.
            LoadStageHelper.crossFade(300, true, Glide.with(activity.context)
                    .load(String.valueOf(map.get(decodeString("1b74616b6f"))))
                    .centerCrop()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE))
                    .into(((ActivityMusicKgBinding) activity.binding).icon);
            try {
                // reset returns the player to its idle state, which setDataSource needs, so a new
                // result can replace the track already loaded.
                MusicKgActivity.getMediaPlayer(activity).reset();
                MusicKgActivity.getMediaPlayer(activity).setDataSource(String.valueOf(map.get(decodeString("15607e627244527f66"))));
                MusicKgActivity.getMediaPlayer(activity).prepareAsync();
                MusicKgActivity.getMediaPlayer(activity).setOnPreparedListener(new MusicPreparedListener(this));
                MusicKgActivity.getMediaPlayer(activity).setOnCompletionListener(new MusicCompletionListener(this));
                ((ActivityMusicKgBinding) activity.binding).playLayout.setOnClickListener(new ViewClickListener(0, this, map));
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.dialog.dismiss();
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        AppUtils.dialog.dismiss();
    }

    /**
     * Turns a lowercase hex string into bytes, then undoes a chained XOR with key 120. Output byte
     * 0 is b0 ^ 120, and each later output is the previous output ^ b[i] ^ 120; so output 1 equals
     * b0 ^ b1, and output 2 equals b0 ^ b1 ^ b2 ^ 120. An odd trailing digit is ignored,
     * characters outside lowercase hex map to -1, and any exception returns an empty string.
     */
    public static String decodeString(String hex) {
        try {
            int len = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) | "0123456789abcdef".indexOf(hexChars[i * 2 + 1])));
            }
            byte key = (byte) 120;
            // Each decoded byte is chained with the previously decoded one.
            byte prev = (byte) (key ^ bytes[0]);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ bytes[i] ^ key);
                bytes[i] = prev;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
