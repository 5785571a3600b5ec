package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import parse.WebRequest;

/**
 * Job 3: the site loads; a sniff finds a video address; the dialog's play button opens the player,
 * but the extras carry hidden (blank) keys, so it gets no address; the copy button ends at the
 * hidden clipboard service name.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoParseBrowserActivityTest {
    /**
     * Nothing answers on port 9. The test only checks the addresses handed to the web views and
     * intents.
     */
    private static final String SITE = "http://127.0.0.1:9/site";
    private static final String VIDEO = "http://127.0.0.1:9/media/movie.m3u8";

    private static AlertDialog sniff(VideoParseBrowserActivity activity) {
        activity.binding.fab.performClick();
        WebView parser = WebRequest.instance.webView;
        // Reporting a loaded resource with a video address is what opens the sniff dialog.
        shadowOf(parser).getWebViewClient().onLoadResource(parser, VIDEO);
        // The dialog's show listener wires its buttons.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void loadsTheSiteAndTheSniffDialogPlaysOrCopies() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoParseBrowserActivity.class)
                .putExtra(VideoParseActivity.stringDecrypt("", 121), SITE);
        VideoParseBrowserActivity activity = Robolectric.buildActivity(VideoParseBrowserActivity.class, intent).setup().get();
        // The site's web view sits two levels inside the binding's container: a FrameLayout, then
        // the WebView.
        WebView web = (WebView) ((FrameLayout) activity.binding.webview.getChildAt(0)).getChildAt(0);
        assertEquals(SITE, shadowOf(web).getLastLoadedUrl());

        // Each sniff opens a new dialog, so the copy check below sniffs again rather than reusing
        // this one.
        sniff(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertNull(player.getStringExtra("url"));

        // The copy button asks for the clipboard service by its hidden (blank) name and gets none.
        AlertDialog dialog = sniff(activity);
        assertThrows(NullPointerException.class, () -> dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
    }
}
