/*
 * Shows a startup screen that asks a remote endpoint for configuration while a blocking loading
 * dialog is up, and can offer the user a choice of alternate endpoints. initActivity styles the
 * system bars and cards, opens the loading dialog, then requests the first URL, and the reply goes
 * to a ConfigCallback built with this activity. xuan builds a single-choice dialog over the first
 * three titles and URLs and re-requests whichever one is picked. Strings are kept encoded and
 * turned back into text at runtime by stringDecrypt.
 */
package com.app.atlas;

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

import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityFirstBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog.AppUtils;
import http.HttpRequest;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

	/*
	 * 变量区
	 */
    public static HashMap<String, Object> config = new HashMap<>();
    /**
     * These lists are public static so other classes can read them without an activity reference;
     * they start empty and this class only declares them.
     */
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
    /**
     * Holds the loading dialog after LoadingDialog returns, so other code can reach it through the
     * activity.
     */
    AlertDialog loadDialog;
    int duration = 5;
    Timer timer = new Timer();
    /**
     * The task receives this activity; the static accessors at the end of the class expose the
     * timer and the duration for outside code.
     */
    TimerTask timerTask = new CountdownTask(this);
    /**
     * Entry i here goes with entry i of titles in xuan; urls[0] is the one requested on start.
     */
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
    final int MAX_TRIES = 3;
    /**
     * xuan overwrites this with the index of the endpoint the user picks.
     */
    int tries = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBarMarginTop(binding.materialbutton1);
        mImmersionBar.navigationBarColor(android.R.color.transparent);
        mImmersionBar.fullScreen(true);
        // Only a uiMode of exactly 33 gets light status-bar text and nav icons; any other value
        // gets dark ones.
        if (getResources().getConfiguration().uiMode == 33) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        if (getResources().getConfiguration().uiMode == 33) {
            mImmersionBar.navigationBarDarkIcon(false);
        } else {
            mImmersionBar.navigationBarDarkIcon(true);
        }
        mImmersionBar.init();
        AppUtils.setCardCorners(context, ((ActivityFirstBinding) binding).cardOne, 18, 18, 0, 0);
        AppUtils.setCardCorners(context, ((ActivityFirstBinding) binding).cardTwo, 24, 24, 24, 24);
        // The dialog is shown before the request starts, so it is already up while the callback is
        // pending.
        LoadingDialog(context);
        makeHttpRequest(urls[0]);
    }

    public void makeHttpRequest(String url) {
        // Each call builds a fresh request, so repeated calls from xuan share no request state.
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.build().execute(new ConfigCallback(this));
    }

    private void LoadingDialog(Context context) {
        try {
            // A missing focused view makes getWindowToken throw; the catch logs it so the dialog
            // is still shown.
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
        // The window is only changed after show(), once the dialog has a window to change.
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(
                        new ColorDrawable(Color.parseColor(stringDecrypt("", 78))));
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        // Both sides come from the screen width, giving a square; 1080 px gives 1080/5 = 216,
        // times 3 = 648 px.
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
            // Each pair of characters becomes one byte, using each character's position in a digit
            // lookup string as high and low nibble; an odd final character is ignored.
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }

            // For number 78 the key is 78 ^ 32 = 110.
            byte k1 = (byte) (number ^ 32);
            bytes[0] = (byte) (bytes[0] ^ 96);
            for (int i = 1; i < len; i++) {
                // Each byte is XORed with the byte already decoded before it and with the key, so
                // the bytes must be processed in order from index 1.
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ k1);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * checkedItem picks the row selected when the dialog opens; the dialog cannot be cancelled, so
     * the user must confirm or quit.
     */
    void xuan(int checkedItem) {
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
                    // A position of -1 means no row is checked, so no request is sent.
                    if (selectedPosition != -1) {
                        makeHttpRequest(urlArray[selectedPosition]);
                        tries = selectedPosition;
                    }
                })
                .setNegativeButton(stringDecrypt("", 78), (dialog1, which) -> {
                    // Declining closes this activity and every activity below it in the same task.
                    finishAffinity();
                })
                .setSingleChoiceItems(titleArray, checkedItem, null)
                .setCancelable(false)
                .create();

        dialog.setTitle(stringDecrypt("", 78));
        dialog.show();
        WindowManager.LayoutParams window = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // The dialog takes nine tenths of the screen width; 1080 px gives 108 times 9 = 972 px.
        window.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 10 * 9);
        dialog.getWindow().setAttributes(window);
        dialog.getWindow()
                .setWindowAnimations(androidx.appcompat.R.style.Animation_AppCompat_Dialog);
    }

    /**
     * These static helpers take the activity as a parameter and read or write its instance fields.
     */
    public static Timer getTimer(FirstActivity activity) {
        return activity.timer;
    }

    public static int getDuration(FirstActivity activity) {
        return activity.duration;
    }

    public static void setDuration(FirstActivity activity, int duration) {
        activity.duration = duration;
    }

}
