/*
 * Tests ShortVideoActivity with a pasted share link and with a found video. A local server counts
 * requests in `requests` and answers each with a video/mp4 header and no body. shortvideo_api gets
 * one GET line pointing at that server and is cleared after the test. Pasting and tapping the fab
 * sends no request and leaves the preview hidden. Running SniffRunnable with
 * ShortVideoPostCallback directly makes exactly one request and shows the preview, and button1
 * then copies the address.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.app.movie.activity.MovieActivityTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job 4: a pasted share link; the config's parse lines are compared with hidden (blank) keys, so no
 * line is tried and the job ends there. The found-video path (SniffRunnable on, from a POST line's
 * answer) previews the video and copies it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {
    private HttpServer server;
    /**
     * Atomic, since the server's thread increments it while the test thread reads it.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            // A length of -1 tells HttpServer there is no response body, so only the status and
            // headers go out.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        FirstActivity.shortvideo_api.clear();
    }

    @Test
    public void pastedLinkEndsAtTheHiddenLineKeysAndAFoundVideoIsPreviewedAndCopied() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        HashMap<String, Object> line = new HashMap<>();
        line.put("type", "GET");
        line.put("url", base + "/parse?url=");
        FirstActivity.shortvideo_api.add(line);
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://v.example/share/1"));

        // The input's end icon pastes the clipboard into the field, as the next check confirms.
        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("https://v.example/share/1", activity.binding.textInputEditText.getText().toString());
        activity.binding.fab.performClick();
        MovieActivityTest.settle();
        // Zero requests means the one configured line was never sent.
        assertEquals(0, requests.get());
        assertEquals(View.GONE, activity.binding.linear.getVisibility());

        // The preview plays the address as VideoPlayRunnable builds it.
        String video = base + "/v.mp4";
        // The data source is assembled from the same decoded pieces the screen uses, so the
        // registered 15000 ms media matches the address the player receives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ShortVideoUrlCallback.decodeString("71687470")
                + video.replace(ShortVideoUrlCallback.decodeString("45"), "")), new ShadowMediaPlayer.MediaInfo(15000, 0));
        // Runs the sniff on the test thread, so it is the only request the server sees here.
        new SniffRunnable(0, new ShortVideoPostCallback(activity), video).run();
        MovieActivityTest.await(() -> activity.binding.linear.getVisibility() == View.VISIBLE);
        assertEquals(1, requests.get());
        activity.binding.button1.performClick();
        // Only the ending is checked, so the copied text need only end in the video's path.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/v.mp4"));
    }
}
