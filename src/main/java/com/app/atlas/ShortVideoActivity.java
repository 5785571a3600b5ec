/*
 * Takes a share link from the text field, hides binding.linear and stops the player, then sends
 * one request for each entry of FirstActivity.shortvideo_api whose type matches one of two
 * accepted values. Each entry supplies its headers and a parameter template as JSON text, and the
 * link is put into that template before it is parsed. The answers go to ShortVideoGetCallback or
 * ShortVideoPostCallback, which keep a reference back to this activity. The player pauses, resumes
 * and is released with the activity, and back leaves full screen before it closes the screen.
 */
package com.app.atlas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.app.movie.activity.MainClickListener;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityShortVideoBinding;

import java.util.HashMap;

import app.dialog.AppUtils;
import http.HttpPostRequest;
import http.HttpRequest;
import json.JsonCodec;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Short videos: a pasted share link is tried on every parse line of the config; the video found is
 * previewed here and can then be saved, opened or copied. The menu opens the link as an image set.
 */
public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The toolbar must be the support action bar before onCreateOptionsMenu runs, so that the
        // image-set item is placed on it.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The video view gets a player factory, here the platform MediaPlayer, before any URL is
        // set or started.
        binding.videoview.setPlayerFactory(AndroidMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        // The second argument, false, keeps the seek controls as for a non-live video, the same
        // flag PlayerActivity reads from its isLive extra.
        controller.addDefaultControlComponent(stringDecrypt("", 57), false);
        binding.videoview.setVideoController(controller);
        binding.textInputLayout.setEndIconOnClickListener(new MainClickListener(3, this));
        binding.fab.setOnClickListener(v -> onParseClick());
    }

    /**
     * Static entry point that takes the activity explicitly; it replaces the field's text with the
     * clipboard text rather than appending to it.
     */
    public static void onPasteClick(ShortVideoActivity activity, View v) {
        activity.binding.textInputEditText.setText(AppUtils.getClipboardText(activity.context));
    }

    /**
     * Reads the field again on every call, so the parse button and the menu both use whatever is
     * typed at that moment.
     */
    private String link() {
        return String.valueOf(binding.textInputEditText.getText());
    }

    private void onParseClick() {
        String link = link();
        // An empty field ends here with an error on the input layout, and no request is sent.
        if (TextUtils.isEmpty(link)) {
            binding.textInputLayout.setError(stringDecrypt("", 57));
            return;
        }
        // Turning the error off after a non-empty check keeps an earlier error from staying
        // visible on a valid retry.
        binding.textInputLayout.setErrorEnabled(false);
        // Releasing the player and hiding binding.linear stops any earlier preview before the new
        // answers can arrive.
        binding.videoview.release();
        binding.linear.setVisibility(View.GONE);
        // Every parse line of the config is tried with the link.
        for (HashMap<String, Object> api : FirstActivity.shortvideo_api) {
            // An entry without the type key gives the text "null" through String.valueOf, so it
            // fails both comparisons and is skipped.
            String type = String.valueOf(api.get(stringDecrypt("", 57)));
            // A line that is neither a GET nor a POST line is skipped.
            if (!type.equals(stringDecrypt("", 57)) && !type.equals(stringDecrypt("", 57))) {
                continue;
            }
            HashMap<String, String> headers = JsonCodec.getInstance().fromJson(String.valueOf(api.get(stringDecrypt("", 57))), new HeaderMapToken().type);
            // The link is put into the JSON text before parsing, so it ends up as a parameter
            // value wherever the template holds the placeholder.
            HashMap<String, String> params = JsonCodec.getInstance().fromJson(String.valueOf(api.get(stringDecrypt("", 57))).replace(stringDecrypt("", 57), link), new ParamMapToken().type);
            // Requests are only enqueued, so several lines may answer, and their callbacks can run
            // in any order.
            getVideoUrl(type, String.valueOf(api.get(stringDecrypt("", 57))), params, headers, link);
        }
    }

    /**
     * The two type checks are separate ifs. For the first type the link is appended to the entry's
     * url, and for the second the url is used as it is while the link travels only in params.
     */
    private void getVideoUrl(String type, String url, HashMap<String, String> params, HashMap<String, String> headers, String link) {
        if (type.equals(stringDecrypt("", 57))) {
            HttpRequest request = new HttpRequest();
            request.params = params;
            request.headers = headers;
            request.url = url + link;
            // The callback keeps this activity, which is how an answer reaches the screen that
            // asked.
            request.execute().enqueue(new ShortVideoGetCallback(this));
        }
        if (type.equals(stringDecrypt("", 57))) {
            HttpPostRequest request = new HttpPostRequest();
            request.params = params;
            request.headers = headers;
            request.url = url;
            request.build().enqueue(new ShortVideoPostCallback(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id onOptionsItemSelected checks; SHOW_AS_ACTION_ALWAYS keeps the item
        // on the toolbar instead of in the overflow menu.
        menu.add(0, 0, 0, R.string.image_set).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same link, read as an image set through the config's image-set lines.
        if (item.getItemId() == 0 && !TextUtils.isEmpty(link())) {
            // The extra carries the field's current text, and its key is produced by
            // AtlasActivity's own decoder.
            startActivity(new Intent(context, AtlasActivity.class).putExtra(AtlasActivity.stringDecrypt("", 19), link()));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen and hands the orientation back to the
        // system; the activity stays open.
        if (binding.videoview.isFullScreen()) {
            // scanForActivity can return null, which is why the orientation call is guarded.
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            binding.videoview.stopFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops while the activity is in the background; onResume continues it.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released once the activity is destroyed.
        binding.videoview.release();
    }

    // Decodes a hex string obfuscated with a chained XOR
    public static String stringDecrypt(String text, int key) {
        try {
            // Every two characters form one byte, the first giving the high four bits and the
            // second the low four, each taken from its position in the lookup alphabet; an odd
            // trailing character is ignored.
            int len = text.length() / 2;
            char[] data = text.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(data[i * 2]) << 4;
                int low = "".indexOf(data[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            byte keyByte = (byte) (key ^ 0x3b);
            // The first byte is unmasked with a fixed constant, and each later byte with the
            // already unmasked byte before it and a byte derived from key, so one wrong byte
            // spoils every byte after it.
            bytes[0] = (byte) (bytes[0] ^ 0x52);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure is printed and gives back an empty string instead of throwing.
            e.printStackTrace();
            return "";
        }
    }
}
