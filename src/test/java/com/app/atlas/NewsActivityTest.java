package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** Job 4: the news screen; its picture and link addresses are blank strings in this build. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    /**
     * Menu item 0 opens the screen's dialog. Idling lets it show before it is taken as the latest
     * dialog.
     */
    private static AlertDialog openMenu(NewsActivity activity) {
        shadowOf(activity).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the toolbar's back arrow, the image button it shows for its navigation icon. */
    static void tapBackArrow(Toolbar toolbar) {
        // Clicks every ImageButton child, so any other image button in the toolbar would be
        // clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void menuOffersDownloadOpenAndCopy() {
        // The screen reads its dialog title from the config map under the blank key, so "Notice"
        // is the title checked below.
        HashMap<String, Object> menu = new HashMap<>();
        menu.put("", "Notice");
        FirstActivity.config.put("", menu);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The picture address is blank, so nothing is shown.
        assertNull(activity.binding.image.getDrawable());
        // Checking the second toggle button hides the first panel and shows the second.
        activity.binding.toggle.check(R.id.button2);
        assertEquals(View.GONE, activity.binding.linear1.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.linear2.getVisibility());

        AlertDialog dialog = openMenu(activity);
        assertEquals("Notice", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button opens the blank link address, so the started intent's data is
        // Uri.parse("").
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Uri.parse(""), shadowOf(activity).getNextStartedActivity().getData());

        // Download first checks a permission named by a blank string; it is never held, so the
        // permission request of the main screen opens instead of the download.
        dialog = openMenu(activity);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog request = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must be a new one, the permission request, not the menu that was just
        // tapped.
        assertNotSame(dialog, request);
        assertTrue(request.isShowing());

        AlertDialog copy = openMenu(activity);
        // Copy throws NullPointerException here, so the dialog is left open and is dismissed by
        // hand.
        assertThrows(NullPointerException.class, () -> copy.getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
        copy.dismiss();

        // The back arrow finishes the screen.
        tapBackArrow(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }
}
