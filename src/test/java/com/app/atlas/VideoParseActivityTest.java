/*
 * Drives VideoParseActivity under Robolectric: a share link is pasted from the clipboard, one of
 * two parse lines is picked from a menu dialog, and the chosen line's address plus the link is
 * loaded in the WebRequest web view. setUp resets the static line list, the movie list and the
 * WebRequest singleton before building the activity, then pastes LINK through the input layout's
 * end icon. The tests then hand resources to the web view client directly to show which address
 * reaches the player. They also cover a parse that never sees media, an empty link, and the back
 * arrow.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;

import app.dialog.AppUtils;
import parse.WebRequest;

/** Job 5: paste a link, choose a parse line, and the player gets the media address the parse page loads. */
@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {
    /**
     * Each line ends in "?url=", so appending the pasted link gives the full parse address; the
     * loaded-URL checks compare against exactly LINE_B + LINK or LINE_A + LINK.
     */
    private static final String LINE_A = "http://127.0.0.1:9/a?url=";
    private static final String LINE_B = "http://127.0.0.1:9/b?url=";
    private static final String LINK = "http://127.0.0.1:9/share/42";

    private VideoParseActivity activity;
    private ClipboardManager clipboard;

    /**
     * Builds one entry of FirstActivity.movies_api in the map shape the activity reads, with the
     * line's address stored under the blank key.
     */
    private static HashMap<String, Object> line(String api) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", api);
        return map;
    }

    @Before
    public void setUp() {
        // These statics outlive a single test in the same JVM, so they are reset before the
        // activity is built. Clearing WebRequest.instance also lets the empty-link test prove that
        // no parse was started.
        FirstActivity.movies_api.clear();
        FirstActivity.movies_api.add(line(LINE_A));
        FirstActivity.movies_api.add(line(LINE_B));
        FirstActivity.movies.clear();
        WebRequest.instance = null;
        activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", LINK));
        // Clicking the end icon pastes the clipboard text into the edit field, so every test
        // begins with LINK already in place.
        activity.binding.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    @Test
    public void pastedLinkIsParsedOnChosenLineAndPlayed() {
        assertEquals(LINK, activity.binding.textInputEditText.getText().toString());
        // Menu item 0 opens the line-choice dialog; idling the main looper lets it show before it
        // is read back from ShadowDialog.
        shadowOf(activity).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking position 1 and confirming selects LINE_B, as the loaded URL below proves; a
        // test that skips the choice gets LINE_A.
        lines.getListView().setItemChecked(1, true);
        lines.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.fab.performClick();
        WebView page = WebRequest.instance.webView;
        assertEquals(LINE_B + LINK, shadowOf(page).getLastLoadedUrl());
        String media = "http://127.0.0.1:9/media/index.mp4?t=1";
        // Registering a 3000 ms duration for this address lets ShadowMediaPlayer prepare it; an
        // unregistered address could not be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A resource that is not media, such as a script, must leave the player layout hidden.
        // Only the media address below shows the player and closes the loading dialog.
        shadowOf(page).getWebViewClient().onLoadResource(page, "http://127.0.0.1:9/player.js");
        assertEquals(View.GONE, activity.binding.layout.getVisibility());
        shadowOf(page).getWebViewClient().onLoadResource(page, media);
        assertEquals(View.VISIBLE, activity.binding.layout.getVisibility());
        assertFalse(AppUtils.dialog.isShowing());
        // Idling lets the prepared media start, so isPlaying can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.videoview.isPlaying());
        // button1 copies the address now playing, so the clipboard ends up holding the media URL
        // rather than the pasted link.
        activity.binding.button1.performClick();
        assertEquals(media, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void parseWithoutMediaFailsAfterTimeout() {
        activity.binding.fab.performClick();
        assertEquals(LINE_A + LINK, shadowOf(WebRequest.instance.webView).getLastLoadedUrl());
        // 50 s of looper time passes with no media resource, which is enough for the parse timeout
        // to close the dialog while the player stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50000));
        assertFalse(AppUtils.dialog.isShowing());
        assertEquals(View.GONE, activity.binding.layout.getVisibility());
    }

    @Test
    public void emptyLinkShowsErrorWithoutParsingAndTheBackArrowCloses() {
        // a clip without text pastes nothing
        clipboard.setPrimaryClip(ClipData.newRawUri("link", android.net.Uri.parse(LINK)));
        activity.binding.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("", activity.binding.textInputEditText.getText().toString());
        activity.binding.fab.performClick();
        // An empty field stops before any WebRequest is created, and the input layout is flagged
        // with an error instead.
        assertEquals(null, WebRequest.instance);
        assertEquals(true, activity.binding.textInputLayout1.isErrorEnabled());
        // back from a full-screen player only leaves full screen
        activity.binding.videoview.startFullScreen();
        // The first tap on the toolbar arrow only leaves full screen; the second one finishes the
        // activity.
        NewsActivityTest.tapBackArrow(activity.binding.toolbar);
        assertFalse(activity.isFinishing());
        assertFalse(activity.binding.videoview.isFullScreen());
        NewsActivityTest.tapBackArrow(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speedAndRatioDrawersStopAtBlankColours() {
        // The drawers compare and colour their entries with blank strings: Color.parseColor("")
        // throws as soon as a drawer is built.
        assertThrows(RuntimeException.class, () -> activity.findViewById(R.id.speed).performClick());
        assertThrows(RuntimeException.class, () -> activity.findViewById(R.id.proportion).performClick());
    }
}
