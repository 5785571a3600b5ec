/*
 * Starts the main screen with a config whose only entry, under the blank key, is a notice address,
 * then picks out the two dialogs shown at startup: the notice bottom sheet and the storage
 * permission dialog. The notice tests click sheet buttons by id and check the clipboard, the VIEW
 * intents started, and whether the sheet stays open. The permission test checks that cancel
 * requests nothing and that confirm requests write access to storage.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The screen and both dialogs are filled in again before each test.
     */
    private MainActivity activity;
    private BottomSheetDialog sheet;
    private AlertDialog permission;

    @Before
    public void start() {
        // the config keys are blank strings, so the notice reads its entries under ""
        FirstActivity.config = new HashMap<>();
        // The same value serves as the notice text and as the address the buttons open.
        FirstActivity.config.put("", "http://127.0.0.1/notice");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the dialogs posted during startup show before the list of shown dialogs is
        // scanned.
        shadowOf(Looper.getMainLooper()).idle();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A BottomSheetDialog is not an AlertDialog, so the two type checks split the two
            // dialogs.
            if (dialog instanceof BottomSheetDialog) sheet = (BottomSheetDialog) dialog;
            else if (dialog instanceof AlertDialog) permission = (AlertDialog) dialog;
        }
    }

    /**
     * Idling after each click runs whatever the button posted, before the test checks the result.
     */
    private void click(int id) {
        sheet.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeSheetShowsConfigTextAndItsButtonsWork() {
        assertTrue(sheet.isShowing());
        assertEquals("http://127.0.0.1/notice", ((android.widget.TextView) sheet.findViewById(R.id.content)).getText().toString());

        click(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/notice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // This button opens the address in another app but leaves the sheet showing.
        click(R.id.two);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/notice", opened.getDataString());
        assertTrue(sheet.isShowing());

        // This button opens the same address and also dismisses the sheet.
        click(R.id.one);
        assertEquals("http://127.0.0.1/notice", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void closeButtonDismissesTheSheet() {
        click(R.id.close);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void permissionDialogConfirmRequestsStorageAndCancelOnlyCloses() {
        assertNotNull(permission);
        assertTrue(permission.isShowing());
        permission.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(permission.isShowing());
        // Cancel only closes the dialog, so no permission request was recorded.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        // Calling the static helper shows the permission dialog again, so its confirm button can
        // be tested.
        MainActivity.getPermission(activity);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(again.isShowing());
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
