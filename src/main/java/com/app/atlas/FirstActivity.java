package com.app.atlas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityFirstBinding;
import com.app.movie.activity.MovieClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import exceptions.JsonException;
import json.JsonCodec;
import network.HttpRequest;
import options.ResourceKeyFactory;
import cache.StageCacheKey;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

	/*
	 * 变量区
	 */
    public static HashMap<String, Object> config = new HashMap<>();
    public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> task = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> homeTools = new ArrayList<>();
    public static ArrayList<String> hotTools = new ArrayList<>();
    private AlertDialog loadDialog;
    private int duration = 5;
    private Timer timer = new Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        @SuppressLint("")
        public final void run() {
            runOnUiThread(
                    new Runnable() {
                        @Override
                        @SuppressLint({"", ""})
                        public void run() {
                            {
                                duration--;
                                ((ActivityFirstBinding) binding).date.setText(String.valueOf(duration));
                                if (duration < 1) {
                                    ((FirstActivity) FirstActivity.this).timer.cancel();
                                    Intent intent = new Intent();
                                    intent.setClass(context, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    setTransitionAnimation(AppAnimation.IOS);
                                }
                            }
                        }
                    });
        }
    };
    private String[] urls =
            new String[]{
                    stringDecrypt("", 78),
                    stringDecrypt("", 78),
                    stringDecrypt("", 78)
            };
    private String[] titles =
            new String[]{
                    stringDecrypt("", 78),
                    stringDecrypt("", 78),
                    stringDecrypt("", 78),
                    stringDecrypt("", 78),
                    stringDecrypt("", 78),
                    stringDecrypt("", 78)
            };
    private final int MAX_TRIES = 3;
    private int tries = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        if (((ActivityFirstBinding) binding).materialbutton1 == null) {
            mImmersionBar.getClass();
        } else {
            if (mImmersionBar.ﻙﺫتك == 0) {
                mImmersionBar.ﻙﺫتك = 2;
            }
            mImmersionBar.سيقﻉ.ﻙﺫتك =
                    ((ActivityFirstBinding) binding).materialbutton1;
        }
        mImmersionBar.فﻍﺥﻙ(android.R.color.transparent);
        mImmersionBar.فمضﺝ();
        if (getResources().getConfiguration().uiMode == 33) {
            mImmersionBar.ﺯكعض(false);
        } else {
            mImmersionBar.ﺯكعض(true);
        }
        if (getResources().getConfiguration().uiMode == 33) {
            mImmersionBar.ﻭﻍﺫﻉ(false);
        } else {
            mImmersionBar.ﻭﻍﺫﻉ(true);
        }
        mImmersionBar.ﺙلﺩج();
        AppUtils.setCardCorners(context, ((ActivityFirstBinding) binding).cardOne, 18, 18, 0, 0);
        AppUtils.setCardCorners(context, ((ActivityFirstBinding) binding).cardTwo, 24, 24, 24, 24);
        LoadingDialog(context);
        makeHttpRequest(urls[0]);
    }

    public void makeHttpRequest(String url) {
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.build().execute(
                new ResponseCallback(1) {
                    public final void handleResponse(String response) {
                        loadDialog.dismiss();
                        try {
                            if (response.contains(decryptLookupKey(""))) {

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
                            config =
                                    (HashMap<String, Object>) JsonCodec.getInstance().fromJson(
                                            String.valueOf(
                                                    HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT)),
                                            new ConfigType().getType());
                            inform =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new InformListType().getType());
                            fourItem =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new FourItemListType().getType());
                            task =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new TaskListType().getType());
                            atlas_api =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new AtlasApiListType().getType());
                            banner =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new BannerListType().getType());
                            app_top =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new AppTopListType().getType());
                            lanzou =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new LanzouListType().getType());
                            shortvideo_api =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new ShortVideoApiListType().getType());
                            movies =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new MoviesListType().getType());
                            movies_api =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new MoviesApiListType().getType());
                            homeTools =
                                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(
                                            JsonCodec.getInstance().toJson(config.get(decryptLookupKey(""))),
                                            new HomeToolsListType().getType());

                            TransitionManager.beginDelayedTransition(
                                    ((ActivityFirstBinding) binding).getRoot(),
                                    new AutoTransition().setDuration(400));
                            Glide.with(context)
                                    .load(String.valueOf(config.get(decryptLookupKey(""))))
                                    .ﺙلﺩج()
                                    .priority(Priority.IMMEDIATE)
                                    .ﺝﺏﺩﺡ(
                                            ResourceKeyFactory.create(
                                                    new StageCacheKey(300, true)))
                                    .into(((ActivityFirstBinding) binding).image);
                            ((ActivityFirstBinding) binding)
                                    .image
                                    .setOnClickListener(new MovieClickListener(1, this));
                            ((ActivityFirstBinding) binding).name.setText(String.valueOf(config.get(decryptLookupKey(""))));
                            ((ActivityFirstBinding) binding).date.setText(String.valueOf(config.get(decryptLookupKey(""))));
                            duration = Integer.parseInt(String.valueOf(config.get(decryptLookupKey(""))));
                            timer.schedule(timerTask, (long) 1000, (long) 1000);
                            ((ActivityFirstBinding) binding)
                                    .materialbutton1
                                    .setOnClickListener(
                                            new android.view.View.OnClickListener() {
                                                @Override
                                                @SuppressLint({"", ""})
                                                public void onClick(View _view) {
                                                    timer.cancel();
                                                    {
                                                        Intent intent = new Intent();
                                                        intent.setClass(
                                                                context, MainActivity.class);
                                                        intent.setFlags(
                                                                Intent
                                                                        .FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);
                                                        setTransitionAnimation(
                                                                AppAnimation.WAVE);
                                                    }
                                                }
                                            });
                        } catch (JsonException | NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                            tries++;
                            if (tries >= MAX_TRIES) {
                                loadDialog.dismiss();
                                finishAffinity();
                            } else {
                                loadDialog.dismiss();
                                xuan(tries);
                            }
                        }
                    }

                    // Decodes hex digit pairs, then undoes a chained XOR
                    public static String decryptLookupKey(String v) {
                        try {
                            int len = v.length() / 2;
                            char[] chars = v.toCharArray();
                            byte[] bytes = new byte[len];

                            for (int i = 0; i < len; i++) {
                                int high = "".indexOf(chars[i * 2]) << 4;
                                int low = "".indexOf(chars[i * 2 + 1]);
                                bytes[i] = (byte) (high | low);
                            }

                            byte k1 = (byte)84;
                            bytes[0] = (byte)(bytes[0] ^ (byte)117);
                            for (int i = 1; i < len; i++) {
                                bytes[i] = (byte)(bytes[i - 1] ^ bytes[i] ^ k1);
                            }

                            return new String(bytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }

                    @Override
                    public final void onSuccess(int code, Object result) {
                        handleResponse((String) result);
                    }

                    @Override
                    public final void onError(Exception exception) {
                        tries++;
                        if (tries >= MAX_TRIES) {
                            loadDialog.dismiss();
                            finishAffinity();
                        } else {
                            loadDialog.dismiss();
                            xuan(tries);
                        }
                    }
                });
    }

    private void LoadingDialog(Context context) {
        try {
            InputMethodManager imm =
                    ((InputMethodManager) context.getSystemService(stringDecrypt("", 78)));
            imm.hideSoftInputFromWindow(
                    ((Activity) context).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final androidx.appcompat.app.AlertDialog dialog =
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(context).create();
        loadDialog = dialog;
        final View v = View.inflate(context, R.layout.loading_dialog, null);
        dialog.setView(v);
        dialog.setCancelable(false);
        dialog.show();
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(
                        new ColorDrawable(Color.parseColor(stringDecrypt("", 78))));
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        window.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 5 * 3);
        window.height = (int) (context.getResources().getDisplayMetrics().widthPixels / 5 * 3);
        window.dimAmount = 0.6f;
        dialog.getWindow().setAttributes(window);
        dialog.getWindow()
                .setWindowAnimations(androidx.appcompat.R.style.Animation_AppCompat_Dialog);
    }

    // Decodes hex digit pairs, then undoes a chained XOR keyed by number
    public static String stringDecrypt(String str, int number) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }

            byte k1 = (byte) (number ^ 32);
            bytes[0] = (byte) (bytes[0] ^ 96);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ k1);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    private void xuan(int checkedItem) {
        String[] titleArray = new String[3];
        String[] urlArray = new String[3];
        for (int i = 0; i < 3; i++) {
            titleArray[i] = titles[i];

            urlArray[i] = urls[i];
        }

        final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 78), (dialog1, which) -> {
                    AlertDialog alertDialog = (AlertDialog) dialog1;
                    int selectedPosition = alertDialog.getListView().getCheckedItemPosition();
                    if (selectedPosition != -1) {
                        makeHttpRequest(urlArray[selectedPosition]);
                        tries = selectedPosition;
                    }
                })
                .setNegativeButton(stringDecrypt("", 78), (dialog1, which) -> {
                    finishAffinity();
                })
                .setSingleChoiceItems(titleArray, checkedItem, null)
                .setCancelable(false)
                .create();

        dialog.setTitle(stringDecrypt("", 78));
        dialog.show();
        WindowManager.LayoutParams window = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        window.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 10 * 9);
        dialog.getWindow().setAttributes(window);
        dialog.getWindow()
                .setWindowAnimations(androidx.appcompat.R.style.Animation_AppCompat_Dialog);
    }

}
