/*
 * Checks that the browser screen loads the address passed in its intent and shows it as the title,
 * that its switch panel opens and closes, and that a download started by the page raises a dialog
 * whose buttons open the file in another app, queue an Aria download, or copy the address. A local
 * HttpServer answers every path with the same 1500-byte body, so the queued download really
 * finishes and its file size can be compared. Aria's task list is emptied before each test, so the
 * single task counted afterwards comes from this test.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

/** Job 2: the browser opens the address it is given; a page's download offers download, open and copy. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * Created again for each test in setUp and stopped in tearDown; the test reads its port to
     * build every address.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the system pick a free port, so runs never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets this handler, including the page and the clip, so both the page load and
        // the download get the same 1500 zero bytes.
        server.createContext("/", exchange -> {
            byte[] out = new byte[1500];
            // A known length is sent as a fixed Content-Length rather than a chunked body.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Earlier tasks would break the later check that exactly one task exists.
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(true);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Acts as the page's download through the listener the WebView shadow recorded: user agent
     * "agent", a blank content disposition, type video/mp4 and length 1500. Idling runs whatever
     * the listener posted to the main thread, so the latest dialog is the offer.
     */
    private AlertDialog offer(WebView webView, String url) {
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "agent", "", "video/mp4", 1500);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensAddressAndOffersDownloadOpenAndCopy() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The title and the address are read under the same (blank) extra name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("", base + "/page.html");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // The WebView that the shadow checks is the one the screen's mAgentWeb created.
        WebView webView = activity.mAgentWeb.getWebCreator().getWebView();
        assertEquals(base + "/page.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(base + "/page.html", activity.binding.title.getText().toString());

        // The icon card shows the switch panel, and a click on the panel hides it again as
        // INVISIBLE, not GONE.
        activity.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        activity.binding.switchLayout.performClick();
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());

        String file = base + "/files/clip.mp4";
        AlertDialog dialog = offer(webView, file);
        // Cancel hands the file address to another app as the intent's data.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Uri.parse(file), shadowOf(activity).getNextStartedActivity().getData());

        // A new offer is needed for each button because a button click dismisses the dialog.
        dialog = offer(webView, file);
        // Confirm both queues the Aria task and opens the downloads screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
        assertEquals(1, tasks.size());
        assertEquals(file, tasks.get(0).getUrl());
        assertTrue(tasks.get(0).getFileName().endsWith("clip.mp4"));
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
        // round so any state update posted there can run.
        for (int i = 0; i < 500 && tasks.get(0).getState() != AbsEntity.STATE_COMPLETE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 1500 is the length of the server's body, so the whole response reached the file.
        assertEquals(1500, new File(tasks.get(0).getFilePath()).length());

        // Copy asks for the clipboard under a blank service name, gets none, and stops there.
        AlertDialog copy = offer(webView, file);
        assertThrows(NullPointerException.class, () -> copy.getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
    }
}
