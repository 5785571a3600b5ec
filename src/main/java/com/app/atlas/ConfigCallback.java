/*
 * Handles the startup config response on the main thread. onSuccess passes the body string to
 * handleResponse. That method parses it as JSON into FirstActivity's static config map and each of
 * its lists, then fills the splash view, starts the countdown and wires the skip button. A parse
 * failure in handleResponse and a failed request in onError follow the same retry rule: tries is
 * counted against MAX_TRIES, and the activity either closes its task or calls xuan with the count.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.LoadStageHelper;
import com.app.movie.activity.MovieClickListener;
import com.app.pjs.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.ResponseCallback;
import json.JsonCodec;

/**
 * FirstActivity's config callback: parses the config into FirstActivity's lists and shows the
 * splash, or offers the line choice after a failure; this$0 is the activity.
 */
public final class ConfigCallback extends ResponseCallback {
    public final FirstActivity this$0;

    public ConfigCallback(FirstActivity activity) {
        // Mode 1 makes RequestCall read the response body as a String, which onSuccess casts.
        super(1);
        this.this$0 = activity;
    }

    /**
     * This overload takes the body alone; the inherited handleResponse(int, Object) stays empty,
     * so deliver reaches this only through onSuccess.
     */
    public final void handleResponse(String response) {
        this$0.loadDialog.dismiss();
        try {
            if (response.contains(decryptLookupKey(""))) {

                // Each nested level is written back to JSON and parsed again with a narrower type
                // token. That turns the value into a HashMap of that shape rather than the generic
                // map Gson gives for Object values.
                HashMap<String, String> versionInfo =
                        (HashMap<String, String>) JsonCodec.getInstance().fromJson(
                                response, new ResponseMapType().getType());

                HashMap<String, Object> appData =
                        (HashMap<String, Object>) JsonCodec.getInstance().fromJson(
                                JsonCodec.getInstance().toJson(
                                        versionInfo.get(decryptLookupKey(""))),
                                new NestedMapType().getType());

                HashMap<String, Object> version =
                        (HashMap<String, Object>) JsonCodec.getInstance().fromJson(
                                JsonCodec.getInstance().toJson(
                                        appData.get(decryptLookupKey(""))),
                                new InnerMapType().getType());
            }
            // The body is first run through the HTML parser, so entities and tags are resolved
            // before JSON parsing. A body that parses to null makes the next config.get throw
            // NullPointerException, which the catch below handles.
            FirstActivity.config =
                    (HashMap<String, Object>) JsonCodec.getInstance().fromJson(
                            String.valueOf(
                                    HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT)),
                            new ConfigType().getType());
            // Each list is taken from config by its key and round-tripped into
            // ArrayList<HashMap<String, Object>>. The assignments run in order, so a failure
            // partway leaves the earlier static lists holding new values and the later ones
            // holding their old values.
            FirstActivity.inform =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new InformListType().getType());
            FirstActivity.fourItem =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new FourItemListType().getType());
            FirstActivity.task =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new TaskListType().getType());
            FirstActivity.atlas_api =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new AtlasApiListType().getType());
            FirstActivity.banner =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new BannerListType().getType());
            FirstActivity.app_top =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new AppTopListType().getType());
            FirstActivity.lanzou =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new LanzouListType().getType());
            FirstActivity.shortvideo_api =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new ShortVideoApiListType().getType());
            FirstActivity.movies =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new MoviesListType().getType());
            FirstActivity.movies_api =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new MoviesApiListType().getType());
            FirstActivity.homeTools =
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                            JsonCodec.getInstance().toJson(FirstActivity.config.get(decryptLookupKey(""))),
                            new HomeToolsListType().getType());

            // Animates the layout changes that follow to the image, name and date.
            TransitionManager.beginDelayedTransition(
                    this$0.binding.getRoot(),
                    new AutoTransition().setDuration(400));
            // The splash image address comes from config; it loads at top priority with a 300 ms
            // cross-fade.
            LoadStageHelper.crossFade(300, true,
                    Glide.with(this$0.context)
                            .load(String.valueOf(FirstActivity.config.get(decryptLookupKey(""))))
                            .centerCrop()
                            .priority(Priority.IMMEDIATE))
                    .into(this$0.binding.image);
            this$0.binding
                    .image
                    .setOnClickListener(new MovieClickListener(1, this));
            this$0.binding.name.setText(String.valueOf(FirstActivity.config.get(decryptLookupKey(""))));
            this$0.binding.date.setText(String.valueOf(FirstActivity.config.get(decryptLookupKey(""))));
            // A non-numeric duration throws NumberFormatException here, after the texts are set,
            // and goes to the retry path.
            this$0.duration = Integer.parseInt(String.valueOf(FirstActivity.config.get(decryptLookupKey(""))));
            // The countdown starts one second from now and repeats each second; CountdownTask
            // lowers duration on each tick.
            this$0.timer.schedule(this$0.timerTask, 1000, 1000);
            this$0.binding
                    .materialbutton1
                    .setOnClickListener(
                            new android.view.View.OnClickListener() {
                                @Override
                                @SuppressLint({"", ""})
                                public void onClick(View _view) {
                                    // Cancelling first keeps the countdown from also opening
                                    // MainActivity.
                                    this$0.timer.cancel();
                                    {
                                        Intent intent = new Intent();
                                        intent.setClass(
                                                this$0.context, MainActivity.class);
                                        intent.setFlags(
                                                Intent
                                                        .FLAG_ACTIVITY_NEW_TASK);
                                        this$0.startActivity(intent);
                                        this$0.setTransitionAnimation(
                                                BaseActivity.AppAnimation.WAVE);
                                    }
                                }
                            });
        } catch (JsonSyntaxException | NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            // Same rule as onError: at MAX_TRIES the app's task closes, otherwise xuan gets the
            // new count.
            this$0.tries++;
            if (this$0.tries >= this$0.MAX_TRIES) {
                this$0.loadDialog.dismiss();
                this$0.finishAffinity();
            } else {
                this$0.loadDialog.dismiss();
                this$0.xuan(this$0.tries);
            }
        }
    }

    // Decodes hex digit pairs, then undoes a chained XOR
    public static String decryptLookupKey(String v) {
        try {
            int len = v.length() / 2;
            char[] chars = v.toCharArray();
            byte[] bytes = new byte[len];

            // Each pair of characters gives one byte: the first character's position in the
            // alphabet string supplies the high four bits and the second's the low four. With an
            // odd length the last character is ignored.
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }

            byte k1 = (byte)84;
            // The first byte is XORed with one constant, and each later byte with the already
            // decoded byte before it and a second constant, so decoding must go left to right.
            bytes[0] = (byte)(bytes[0] ^ (byte)117);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte)(bytes[i - 1] ^ bytes[i] ^ k1);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception prints its trace and the method returns an empty string.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(int code, Object result) {
        // deliver calls this first with the body; the cast holds because the mode is 1.
        handleResponse((String) result);
    }

    @Override
    public final void onError(Exception exception) {
        // A failed request counts as one try, like a parse failure in handleResponse.
        this$0.tries++;
        if (this$0.tries >= this$0.MAX_TRIES) {
            this$0.loadDialog.dismiss();
            this$0.finishAffinity();
        } else {
            this$0.loadDialog.dismiss();
            this$0.xuan(this$0.tries);
        }
    }
}
