/*
 * Builds the four home tabs, then shows a bottom sheet whose texts and link come from
 * FirstActivity.config. When write storage access is missing, it asks before requesting that
 * access. The static methods take the activity and the sheet or dialog as arguments, and each one
 * holds the step behind one button: dismiss, open a config address, copy, or request permission.
 * noticeText is set while the sheet is built and is read later by the copy step.
 */
package com.app.atlas;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.movie.activity.ActivityClickListener;
import com.app.pjs.DialogButtonClickListener;
import com.app.pjs.DialogOptionClickListener;
import com.app.pjs.adapter.ViewPager2Adapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityMainBinding;
import com.app.pjs.fragment.FourFragment;
import com.app.pjs.fragment.OneFragment;
import com.app.pjs.fragment.ThreeFragment;
import com.app.pjs.fragment.TwoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * The main screen FirstActivity opens: hosts the home tabs, shows the config notice sheet and asks
 * for the storage permission.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * The text the sheet shows, kept so that copyConfigText puts the same string on the clipboard.
     * It stays empty until showNotice runs.
     */
    private String noticeText = "";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // List order is tab order: the four fragments become pages 0 to 3, and the mediator gives
        // every tab the same icon.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new OneFragment());
        fragments.add(new TwoFragment());
        fragments.add(new ThreeFragment());
        fragments.add(new FourFragment());
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setIcon(R.drawable.ic_tab_home)).attach();
        showNotice();
        // The permission dialog appears only when write access is not yet granted, so once access
        // is granted this check skips it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            getPermission(context);
        }
    }

    // the config notice: its text and the buttons that open the config links
    private void showNotice() {
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.dialog_notice, null);
        // String.valueOf turns a missing config entry into the text null instead of failing.
        noticeText = String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 78)));
        ((TextView) view.findViewById(R.id.title)).setText(String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 78))));
        ((TextView) view.findViewById(R.id.content)).setText(noticeText);
        view.findViewById(R.id.one).setOnClickListener(new DialogButtonClickListener(1, this, sheet));
        view.findViewById(R.id.two).setOnClickListener(new DialogClickListener2(this, sheet, 0));
        view.findViewById(R.id.three).setOnClickListener(new SheetClickListener(this, sheet, 0));
        view.findViewById(R.id.copy).setOnClickListener(new BackClickListener(this, 2));
        view.findViewById(R.id.close).setOnClickListener(new GetImageClickListener(3, sheet));
        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * Opens the address with an ACTION_VIEW intent. startActivity throws ActivityNotFoundException
     * when no app can handle it, and the two try variants below catch that exception.
     */
    private void openConfigUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public static void openUrlFromConfig(MainActivity activity, BottomSheetDialog sheet, View view) {
        // The sheet closes before the link opens. An exception from openConfigUrl is not caught
        // here.
        sheet.dismiss();
        activity.openConfigUrl(String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 78))));
    }

    public static void openUrlDismissOnError(MainActivity activity, BottomSheetDialog sheet, View view) {
        // Here the sheet is dismissed only when opening fails; after a successful open it stays
        // shown behind the opened app.
        try {
            activity.openConfigUrl(String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 78))));
        } catch (Exception e) {
            e.printStackTrace();
            sheet.dismiss();
        }
    }

    public static void openUrlDismissOnErrorAlt(MainActivity activity, BottomSheetDialog sheet, View view) {
        try {
            activity.openConfigUrl(String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 78))));
        } catch (Exception e) {
            e.printStackTrace();
            sheet.dismiss();
        }
    }

    public static void copyConfigText(MainActivity activity, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(FirstActivity.stringDecrypt("", 78), activity.noticeText));
        Toast.makeText(activity, FirstActivity.stringDecrypt("", 78), Toast.LENGTH_SHORT).show();
    }

    public static void dismissSheetFirst(BottomSheetDialog sheet, View view) {
        sheet.dismiss();
    }

    // asks before requesting the storage permission
    public static void getPermission(Context context) {
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .create();
        // getButton returns the buttons only after the dialog is shown, which is why the listeners
        // are attached inside the show listener.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogOptionClickListener(0, context, dialog));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ActivityClickListener(3, dialog));
        });
        dialog.show();
    }

    public static void handlePermissionConfirm(Context context, AlertDialog dialog, View view) {
        // The dialog is dismissed first, then both storage permissions are requested with request
        // code 1. context must be an Activity, or the cast throws ClassCastException.
        dialog.dismiss();
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    public static void dismissPermissionDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
