/*
 * Shows a collapsing-toolbar screen whose header image is loaded with Glide and whose two content
 * panels are switched by a button toggle group. Its one options-menu item builds an alert dialog
 * from an entry of the shared FirstActivity.config map. Once the dialog is shown, its positive and
 * negative buttons get listener objects built from this activity and the dialog, and the neutral
 * one copies text to the clipboard. The private handlers for back, toggle, downloads, download
 * confirm and open link are exposed through static methods that take the activity. Each dialog
 * handler dismisses the dialog itself before acting.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityNewsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import action.ShowSwitchClickListener;
import json.JsonCodec;
import app.dialog.FileUtils;
import com.google.gson.Gson;
import com.app.movie.activity.LoadStageHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import permission.PermissionUtils;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        // Transparent bars with the toolbar padded below the status bar; icons are dark unless
        // uiMode equals 33 exactly.
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 113));
        binding.ctl.setSubtitle(stringDecrypt("", 113));
        binding.toolbar.setNavigationOnClickListener(new ShowSwitchClickListener(3, this));
        try {
            // Memory and disk caches are both skipped, so the image is fetched again on every
            // launch. The try keeps a failure while starting the load from stopping the toggle
            // setup below.
            LoadStageHelper.crossFade(300, true, Glide.with(context)
                    .load(stringDecrypt("", 113))
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(com.bumptech.glide.Priority.IMMEDIATE))
                    .into(binding.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.toggle.addOnButtonCheckedListener(new ToggleCheckListener(0, this));
    }

    private void invokeBackClick(View v) {
        onBackPressed();
    }

    private void invokeToggleChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only the checked event acts, and the unchecked event for the button being left is
        // ignored, so each selection switches panels once. Ids other than these two change
        // nothing.
        if (checkedId == 2131230821 && isChecked) {
            // Captures the layout before the visibility change so the change is animated.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            ((ActivityNewsBinding) binding).linear1.setVisibility(View.VISIBLE);
            ((ActivityNewsBinding) binding).linear2.setVisibility(View.GONE);

        }
        if (checkedId == 2131230822 && isChecked) {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            ((ActivityNewsBinding) binding).linear1.setVisibility(View.GONE);
            ((ActivityNewsBinding) binding).linear2.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reached through the static onDownloadsClick.
     */
    private void invokeDownloadsClick(View v) {
        startActivity(new Intent(context, DownActivity.class));
    }

    private void invokeDownloadConfirm(AlertDialog dialog, View v) {
        // Dismissed by hand because the dialog's buttons get their own click listeners, which
        // replace the default dismiss on click.
        dialog.dismiss();
        // Without the permission it only requests it and creates no task, so the user has to
        // confirm again after granting.
        if (!PermissionUtils.checkPermission(context, stringDecrypt("", 113))) {
            MainActivity.getPermission(context);
        } else {
            // ignoreCheckPermissions relies on the check just made, and ignoreFilePathOccupy lets
            // the task proceed when the target path is already taken. The path joins the external
            // storage root, fixed parts, an app string resource and the current time formatted
            // with SimpleDateFormat in the default locale.
            Aria.download(context)
                    .load(stringDecrypt("", 113))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(stringDecrypt("", 113))
                    .setFilePath(FileUtils.getExternalStoragePath() + stringDecrypt("", 113) + getString(2131755063) + stringDecrypt("", 113) + new SimpleDateFormat(stringDecrypt("", 113)).format(new Date()) + stringDecrypt("", 113))
                    .create();
            // Duration 0 is Snackbar.LENGTH_LONG; the action is handled by an
            // ActivityClickListener built on this activity.
            Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 113), 0);
            snackbar.setAction(stringDecrypt("", 113), new ActivityClickListener(1, this));
            snackbar.show();
        }
    }

    private void invokeOpenLinkClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Action and URI both come from decoded strings; startActivity throws
        // ActivityNotFoundException if no app can handle the intent.
        Uri uri = Uri.parse(stringDecrypt("", 113));
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 113));
        intent.setData(uri);
        startActivity(intent);
    }

    private void invokeCopyClick(AlertDialog dialog, View v) {
        // The service name, the clip label and the copied text all come from decoded strings, and
        // the service is cast to ClipboardManager.
        dialog.dismiss();
        ((ClipboardManager) context.getSystemService(stringDecrypt("", 113)))
                .setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 113), stringDecrypt("", 113)));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, stringDecrypt("", 113), 0).show();
    }

    // Decodes the hex input and undoes the chained XOR.
    public static String stringDecrypt(String input, int key) {
        String decryptedString = "";
        try {
            String constantString = "";
            byte[] byteArray = new byte[input.length() / 2];
            char[] charArray = input.toCharArray();
            for (int i = 0; i < byteArray.length; i++) {
                byteArray[i] = (byte) ((constantString.indexOf(charArray[i * 2]) << 4) |
                        constantString.indexOf(charArray[i * 2 + 1]));
            }
            // With the key 113 used in this class, key2 is 0x71 ^ 0x21 = 0x50, and the first byte
            // is masked with 0x1f.
            byte key2 = (byte) (key ^ 0x21);
            byteArray[0] ^= 0x1f;
            for (int i = 1; i < byteArray.length; i++) {
                byteArray[i] ^= byteArray[i - 1] ^ key2;
            }
            decryptedString = new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedString;
    }

    // Static entry points delegating to the private handlers.
    public static void invokeDownloadConfirm(NewsActivity activity, AlertDialog dialog, View view) {
        activity.invokeDownloadConfirm(dialog, view);
    }

    public static void onDownloadsClick(NewsActivity activity, View view) {
        activity.invokeDownloadsClick(view);
    }

    public static void invokeOpenLinkClick(NewsActivity activity, AlertDialog dialog, View view) {
        activity.invokeOpenLinkClick(dialog, view);
    }

    public static void onToggleChecked(NewsActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        activity.invokeToggleChecked(group, checkedId, isChecked);
    }

    public static void onBackClick(NewsActivity activity, View view) {
        activity.invokeBackClick(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Single item with id 0, matched in onOptionsItemSelected; showAsAction 2 is
        // SHOW_AS_ACTION_ALWAYS, keeping it on the toolbar.
        menu.add(0, 0, 0, stringDecrypt("", 113)).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // The config value is turned back into JSON with Gson and parsed by JsonCodec into
                // a map that supplies the title and message.
                HashMap<String, Object> map = JsonCodec.getInstance().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt("", 113))), new MapTypeToken().type);
                // Buttons get null listeners here and the real ones are set in the show listener,
                // because getButton returns null before the dialog is shown.
                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setPositiveButton(stringDecrypt("", 113), null)
                        .setNegativeButton(stringDecrypt("", 113), null)
                        .setNeutralButton(stringDecrypt("", 113), null)
                        .create();
                dialog.setTitle(String.valueOf(map.get(stringDecrypt("", 113))));
                dialog.setMessage(String.valueOf(map.get(stringDecrypt("", 113))));
                dialog.setOnShowListener(dl -> {
                    View btn_pos = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    View btn_neu = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    View btn_neg = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    btn_pos.setOnClickListener(new DialogClickListener2(this, dialog, 1));
                    btn_neg.setOnClickListener(new SheetClickListener(this, dialog, 1));
                    btn_neu.setOnClickListener(view -> invokeCopyClick(dialog, view));
                });
                dialog.show();
                // Window attributes are changed after show so they apply to the created window.
                // The width is nine tenths of the screen using integer division, e.g. 1085 px
                // gives 1085 / 10 * 9 = 972.
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                dialog.getWindow().setAttributes(lp);
                break;
        }
        // Any other id, including the home item, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
