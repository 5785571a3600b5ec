/*
 * Checks the music screen: choosing a quality from its dialog sets the button label and the stored
 * index, and a search whose request fails closes the loading dialog without ever setting a list
 * adapter.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MusicKgActivityTest {

    @Test
    public void searchEndsAtItsBlankAddressAndQualityIsChosen() throws Exception {
        MusicKgActivity activity = Robolectric.buildActivity(MusicKgActivity.class).setup().get();
        // The quality the downloads use is picked from the bar's button.
        activity.binding.quality.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item at position 2 is the one labelled flac, and its index is stored as 2.
        choice.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("flac", activity.binding.quality.getText().toString());
        assertEquals(2, MusicKgActivity.getQualityIndex(activity));

        // The search address is a blank hidden string, so the request fails: the loading dialog
        // closes and no list appears.
        activity.binding.textInputEditText1.setText("River");
        activity.binding.textInputEditText1.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls up to 200 rounds, each sleeping 10 ms of real time and advancing the main looper
        // 50 ms, until the static loading dialog closes.
        for (int i = 0; i < 200 && AppUtils.loadingDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertNull(activity.binding.rv.getAdapter());
    }
}
