/*
 * Runs the dialog tasks against an HTTP server embedded in the test on a free loopback port. Each
 * test sets body; request then shows the loading dialog, sends a request through HttpRequest with
 * the task as its callback, and pumps the main looper until the loading dialog closes or about 3
 * seconds pass. Assertions then read the dialogs shown and the download queue. The server answers
 * every path with body, with status 404 for /missing and 200 otherwise.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import http.HttpRequest;

/** The app.dialog chain against a local server: the choice list, the download, and their error path. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogTaskTest {
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile.
     */
    private volatile String body = "";
    private Activity activity;
    private CoordinatorLayout root;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; the real one is read back through getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // The length is the body's byte count; an empty body gives 0, which HttpServer takes
            // as a chunked response.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // MainActivity only hosts the dialogs; its content is replaced with a CoordinatorLayout
        // the tasks receive as their root.
        activity = Robolectric.buildActivity(com.app.atlas.MainActivity.class).setup().get();
        root = new CoordinatorLayout(activity);
        activity.setContentView(root);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void request(String path, ResponseCallback callback) throws InterruptedException {
        // Shown before the request, since the loop below waits on this dialog closing.
        AppUtils.showLoadingDialog(activity);
        HttpRequest request = new HttpRequest();
        request.url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        request.build().enqueue(callback);
        // Stops after 300 passes of 10 ms, about 3 seconds, so a dialog that never closes ends the
        // wait and the assertions that follow fail.
        for (int i = 0; i < 300 && AppUtils.dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void choiceListOffersTheLinesTheBodyNames() throws Exception {
        // the body is built with the task's own decoder, so the test holds no decoded text
        HashMap<String, Object> entry = new HashMap<>();
        // Keys and value pieces come from the task's decodeHex; the value carries "1.0" between
        // two decoded parts, and only that part is checked in the list row.
        entry.put(ChoiceDialogTask.decodeHex("0b585b5455"), ChoiceDialogTask.decodeHex("2457415a4f494d03545e5c5c40165541435049120056515e1303464f4303") + "1.0" + ChoiceDialogTask.decodeHex("24"));
        // The body is a JSON object whose single key maps to a one-entry list.
        body = new Gson().toJson(Collections.singletonMap(ChoiceDialogTask.decodeHex("35405d5548"), Collections.singletonList(entry)));

        request("/", new ChoiceDialogTask(activity, "x", root));

        assertFalse(AppUtils.dialog.isShowing());
        // The newest dialog must be the choice list, shown after the loading dialog closed.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        assertEquals(1, choice.getListView().getCount());
        assertTrue(String.valueOf(choice.getListView().getItemAtPosition(0)).contains("1.0"));
    }

    @Test
    public void downloadQueuesTheAddressFromTheBody() throws Exception {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> item = new HashMap<>();
        item.put(FileDownloadTask.decodeHex("01323135"), "a");
        item.put(FileDownloadTask.decodeHex("0e2e3b20273a"), "b");
        list.add(item);
        // The file address points at this same server, as the test only checks that the address is
        // queued, not that it downloads.
        String file = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin";
        // The body wraps the file address between two decoded markers.
        body = FileDownloadTask.decodeHex("1a3a236c") + file + FileDownloadTask.decodeHex("65");

        request("/", new FileDownloadTask(list, activity, root));

        assertFalse(AppUtils.dialog.isShowing());
        boolean queued = false;
        // The queue may hold tasks from earlier runs, so any task with this address counts.
        for (AbsEntity entity : Aria.download(activity).getTotalTaskList()) {
            queued |= file.equals(entity.getUrl());
        }
        assertTrue(queued);
    }

    @Test
    public void failedRequestsOnlyCloseTheLoadingDialog() throws Exception {
        // Dialogs shown so far, so that only the ones added by this test are counted below.
        int before = ShadowDialog.getShownDialogs().size();
        request("/missing", new ChoiceDialogTask(activity, "x", root));
        assertFalse(AppUtils.dialog.isShowing());
        request("/missing", new FileDownloadTask(new ArrayList(), activity, root));
        assertFalse(AppUtils.dialog.isShowing());
        // a body without the list key, and one with an empty list, offer no choices
        body = "{}";
        request("/", new ChoiceDialogTask(activity, "x", root));
        // A list key holding an empty list.
        body = new Gson().toJson(Collections.singletonMap(ChoiceDialogTask.decodeHex("35405d5548"), new ArrayList<>()));
        request("/", new ChoiceDialogTask(activity, "x", root));
        // only the four loading dialogs were shown
        assertEquals(before + 4, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void textHelpersKeepTheirRanges() {
        // 59.6 s rounds up to a whole minute, not to 60 seconds of minute 0
        assertEquals(AppUtils.formatDuration(60000), AppUtils.formatDuration(59600));
        // an absent start marker is not found, as an absent end marker is
        assertEquals("", AppUtils.substringBetween("abc", "x", "c"));
        // With both markers present, the text between them is returned.
        assertEquals("b", AppUtils.substringBetween("abc", "a", "c"));
    }
}
