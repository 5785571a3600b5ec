/*
 * Shows a screen that fetches a text and a picture from a server, displays them, and can save the
 * shown picture as a PNG into a folder on external storage. initActivity styles the bars, wires
 * the toolbar and two buttons and makes the first request. getImage opens a loading dialog and
 * enqueues an HttpRequest whose Callback fills binding.content and binding.img. The save button
 * opens the same dialog and starts a thread that reaches saveImage through the static entry point,
 * reading the bitmap back out of binding.img. Each ending of both flows dismisses the shared
 * AppUtils.dialog.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityBuyerWeifareBinding;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.px.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import app.dialog.AppUtils;
import app.dialog.FileUtils;
import app.dialog.MapTypeToken;
import app.dialog.ResponseCallback;
import http.HttpRequest;
import json.JsonCodec;
import com.google.gson.JsonSyntaxException;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {
    /**
     * Returns at once; the loading dialog opened here is closed by Callback.onSuccess or
     * onFailure.
     */
    private void getImage(){
        AppUtils.showLoadingDialog(context);
        HttpRequest request = new HttpRequest();
        // Like every literal in this class, the URL is produced by stringDecrypt with key 64.
        request.url = stringDecrypt("",64);
        request.build().enqueue(new Callback());
    }
    /** Reads getImage's answer and shows its text and picture. */
    public class Callback extends ResponseCallback<String> {
        /**
         * Reference to the enclosing activity that created this callback.
         */
        public final BuyerWelfareActivity activity = BuyerWelfareActivity.this;

        public Callback() {
            super(1);
        }

            @Override
            public void onSuccess(int wht, String responseData) {
                // Dismissed before parsing, so a malformed response still closes the dialog.
                AppUtils.dialog.dismiss();
                try {
                    // The response must be a JSON object; a syntax error or null pointer is caught
                    // below and only printed, and a null map returns early, leaving the views as
                    // they were.
                    HashMap map = JsonCodec.getInstance().fromJson(responseData,new MapTypeToken().getType());
                    if (map == null) return;
                    // Posted to the UI thread because views may only be changed there; "image" is
                    // handed to Glide as whatever value the JSON held.
                    runOnUiThread(() -> {
                        binding.content.setText((String) map.get("content"));
                        Glide.with(context).load(map.get("image")).into(binding.img);
                    });
            } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure only the dialog is closed; the views keep their previous content.
                AppUtils.dialog.dismiss();
            }
    }

    // Static entry points of the saving thread, the toolbar's back arrow and the reload button
    public static void saveImage(BuyerWelfareActivity activity) {
        activity.saveImage();
    }

    public static void finishFromToolbar(BuyerWelfareActivity activity, View view) {
        activity.finish();
    }

    public static void onGetImageClick(BuyerWelfareActivity activity, View view) {
        activity.getImage();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar s = ImmersionBar.with(this);
        s.transparentBar();
        s.titleBar(binding.toolbar);
        // The whole uiMode value is compared with 0x21, so dark icons are used for every other
        // combination of mode bits.
        s.statusBarDarkFont
                (getResources().getConfiguration().uiMode != 0x21);
        s.navigationBarDarkIcon
                (getResources().getConfiguration().uiMode != 0x21);
        s.init();
        // Pads only the bottom by the system-bar inset; returning CONSUMED stops the insets from
        // reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Keep the content clear of the navigation bar
                v.setPadding(
                        AppUtils.dpToPx(context, 0),
                        AppUtils.dpToPx(context, 0),
                        AppUtils.dpToPx(context, 0),
                        AppUtils.dpToPx(context, 0) + systemBarsInsets.bottom
                );
                return WindowInsetsCompat.CONSUMED;
            }
        });
        binding.toolbar.setTitle(stringDecrypt("",64));
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar must run first, otherwise requireNonNull throws.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(0, this));
        // Loads once on open; button1 repeats the same request.
        getImage();
        binding.button1.setOnClickListener(new GetImageClickListener(1, this));
        binding.button2.setOnClickListener(v -> {
            AppUtils.showLoadingDialog(context);
            // Compressing and writing happen off the UI thread; saveImage closes the dialog opened
            // here.
            new Thread(new DelayedActionRunnable(0, this)).start();
        });
    }
    private void saveImage() {
        // Only a BitmapDrawable yields a bitmap; no image yet or any other drawable type gives
        // null, so nothing is written and the dialog is just closed.
        BitmapDrawable drawableBitmap = binding.img.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) binding.img.getDrawable() : null;
        Bitmap bitmap = drawableBitmap == null ? null : drawableBitmap.getBitmap();
        // fileName is a folder name (decoded prefix, R.string.believe, decoded suffix) that is
        // appended to the external storage path.
        String fileName = stringDecrypt("",64)+
                getString(R.string.believe) + stringDecrypt("",64);
        // The file name wraps the current time formatted with a decoded pattern, so saves differ
        // in name only as far as that pattern's fields differ.
        String pathName = stringDecrypt("",64)+
                new SimpleDateFormat
                        (stringDecrypt("",64))
                        .format(new Date())+ stringDecrypt("",64);
        FileOutputStream fos = null;
        String path = null;
        if (bitmap != null) {
            String folderPath = FileUtils.getExternalStoragePath().concat(fileName);
            File folderPathFile = new File(folderPath);
            // Creates the folder only when it is missing.
            if (!folderPathFile.exists()) {
                FileUtils.ensureDirectory(FileUtils.getExternalStoragePath().concat(fileName));
            }
            File picPath = new File(FileUtils.getExternalStoragePath().concat(fileName));
            File filePath = new File(picPath, pathName);
            try {
                fos = new FileOutputStream(filePath);
                // PNG is lossless, so the quality of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                // path is set only after a successful write and flush; any exception leaves it
                // null, which leads to the plain dismiss below.
                path = filePath.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whether or not the write succeeded.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (path != null){
            String finalPath = path;
            // Scanning is asynchronous; the callback broadcasts the scanned Uri with a decoded
            // action, closes the dialog and shows a toast on the UI thread with a decoded message
            // plus the part of the path after the external storage root.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, (path1, uri) -> {
                Intent intent = new Intent(stringDecrypt("",64));
                Uri uri1 = uri;
                intent.setData(uri1);
                context.sendBroadcast(intent);
                AppUtils.dialog.dismiss();
                runOnUiThread(() -> Toast.makeText(context,
                        stringDecrypt("",64)
                                + AppUtils.substringBetween(
                                        finalPath, FileUtils.getExternalStoragePath(), ""),
                        Toast.LENGTH_SHORT).show());
            });
        } else AppUtils.dialog.dismiss();
    }
    // Decodes a hex string that was obfuscated with a rolling XOR key
    public static String stringDecrypt(String s, int hcc) {
        String hb="";
        try {
            // Two characters make one byte, so an odd length drops the last character.
            int strLength = s.length();
            strLength = strLength / 2;
            hb = "";
            char[] hc = s.toCharArray();
            byte[] hs = new byte[strLength];
            for (int i = 0; i < strLength; i++) {
                int j = i * 2;
                String index = "";
                // The high nibble is the first character's position in the lookup string, the low
                // nibble the second's.
                hs[i] = (byte) (((index.indexOf(hc[j])) << 4) |
                        ((index.indexOf(hc[j + 1]))));
            }
            // Per-byte key; for hcc 64 it is 64 ^ 73 = 9.
            byte hm = (byte) (hcc ^ 73);
            // The first byte only loses the fixed 80, e.g. 0x51 becomes 0x01.
            byte hn = (byte) (hs[0] ^ 80);
            hs[0] = hn;
            for (int k = 1; k < strLength; k++) {
                // Each output byte chains on the previous output: continuing the example, an input
                // of 0x0A gives 0x01 ^ 0x0A ^ 9 = 0x02, so bytes must be decoded left to right.
                hn = (byte) (hn ^ hs[k] ^ hm);
                hs[k] = hn;
            }
            hb = new String(hs, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hb;
    }
}
