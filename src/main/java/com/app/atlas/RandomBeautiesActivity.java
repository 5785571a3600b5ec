/*
 * Loads one picture address from the config into the image view. A dialog then offers three
 * actions on it: an Aria download into the app's folder, an ACTION_VIEW intent, and a clipboard
 * copy. The buttons' own auto-dismiss is replaced, so each action dismisses the dialog itself. The
 * same url field feeds the image, the dialog message and every action.
 */
package com.app.atlas;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.SwitchClickListener;
import com.app.pjs.MultiActionClickListener;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityRandomBeautiesBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.dialog.FileUtils;

/**
 * Shows a picture from the random picture api of the config; tapping it offers to download it,
 * open it in another app or copy its address.
 */
public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {
    private String url;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(new SwitchClickListener(1, this));
        // String.valueOf gives the text null when the entry is missing, and that text then reaches
        // the image load and every action.
        url = String.valueOf(FirstActivity.config.get("random_beauties_api"));
        // The address is read from the config only here; the dialog and all three actions reuse
        // this stored value.
        Glide.with(context).load(url).into(binding.img);
        binding.img.setOnClickListener(v -> showMenuDialog());
    }

    private void showMenuDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle(R.string.title_random_beauties).setMessage(url)
                .setPositiveButton(R.string.download, null).setNegativeButton(R.string.open, null)
                .setNeutralButton(R.string.copy, null).create();
        // The buttons exist only once the dialog is shown; our listeners replace the auto-dismiss.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener3(1, this, dialog));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DownloadClickListener(0, this, dialog));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ViewClickListener(1, this, dialog));
        });
        dialog.show();
    }

    public static void startDownload(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.download(dialog);
    }

    private void download(AlertDialog dialog) {
        dialog.dismiss();
        // The file name is the current time to the second, 14 digits plus .jpg, under the app's
        // folder in external storage. Two downloads started within the same second therefore get
        // the same path.
        Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(url)
                .setFilePath(FileUtils.getExternalStoragePath() + "/" + getString(R.string.arial_app) + "/"
                        + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg").create();
        // The snackbar reports only that the download task was created, not that the file has
        // finished.
        Snackbar.make(binding.getRoot(), R.string.download_started, Snackbar.LENGTH_LONG)
                .setAction(R.string.view, new MultiActionClickListener(1, this)).show();
    }

    public static void openInBrowser(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.openUrl(dialog);
    }

    private void openUrl(AlertDialog dialog) {
        dialog.dismiss();
        // No app for the address: the failure is only logged.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyUrl(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.copy(dialog);
    }

    private void copy(AlertDialog dialog) {
        dialog.dismiss();
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", url));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    public static void startDownActivity(RandomBeautiesActivity activity, View view) {
        // Opens DownActivity on top of this screen, which stays in the back stack.
        activity.startActivity(new Intent(activity.context, DownActivity.class));
    }

    public static void onNavigateBack(RandomBeautiesActivity activity, View view) {
        activity.finish();
    }
}
