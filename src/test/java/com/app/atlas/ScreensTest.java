/*
 * Exercises AppDetailsActivity, SearchAppActivity, LanzouFolderActivity, BuyerWelfareActivity and
 * TaskActivity against one local HTTP server whose answers each test chooses. Every request is
 * recorded in `seen` as "METHOD URI BODY". Its reply is the value of an `answers` entry whose key
 * occurs in that text, or "{}" when none does. Tests fill FirstActivity's static lanzou, config
 * and task collections before starting a screen, and stopServer replaces them with empty ones.
 * waitFor advances the main looper until network results land, and layOut sizes views so
 * RecyclerView rows exist.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.dialog.AppUtils;

/**
 * Jobs 4, 5, 6, 8 and 9: app details, app search, a catalogue folder, the buyer-show picture and
 * the task list. Pages come from a local server; the JSON keys are the ones the screens' own
 * decoders give.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private HttpServer server;
    /**
     * Appended under its own lock from the server's handler thread and read by the tests.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * Keys are matched as substrings of the whole request text, not as paths, so a key can target
     * a method, a path or a query parameter such as "pg=2".
     */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (seen) {
                // Only the stored copy is trimmed; matching below uses the untrimmed text.
                seen.add(request.trim());
            }
            String body = "{}";
            // When several keys match, the last one in HashMap iteration order wins, so keys are
            // chosen so that only one matches each request.
            for (Map.Entry<String, String> answer : answers.entrySet()) {
                if (request.contains(answer.getKey())) {
                    body = answer.getValue();
                }
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Fresh collections undo what each test put into FirstActivity's statics, so screens in
        // later tests start from empty data.
        FirstActivity.lanzou = new ArrayList<>();
        FirstActivity.config = new HashMap<>();
        FirstActivity.task = new ArrayList<>();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Up to 500 rounds, each a 10 ms sleep plus 50 ms of looper time. It returns quietly on
     * timeout, so the assertion that follows reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Measures and places the view at exactly 1080x1920, so the RecyclerView binds its visible
     * rows and findViewHolderForAdapterPosition can return them.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Builds {key: [{rowKey: rowValue+i}, ...]}; for example, page("k", 2, "n", "a") gives
     * {"k":[{"n":"a0"},{"n":"a1"}]}.
     */
    private static String page(String key, int rows, String rowKey, String rowValue) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put(rowKey, rowValue + i);
            list.add(row);
        }
        Map<String, Object> map = new HashMap<>();
        map.put(key, list);
        return new Gson().toJson(map);
    }

    @Test
    public void appDetailsListsRelatedAppsOpensTheLinkAndDownloadsThroughTheWebView() throws Exception {
        // Every extra is read under the blank key, so one value is name, address and related list.
        String related = "[{\"\":\"" + url("/app") + "\"}]";
        // A mutable map, since Map.of alone is immutable and the screen may change its rows.
        FirstActivity.lanzou.add(new HashMap<>(Map.of("", "pan")));
        FirstActivity.config = new HashMap<>(Map.of("", Map.of("", "Get it")));
        Intent intent = new Intent().putExtra("", related);
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        layOut(activity.binding.getRoot());
        assertEquals(related, activity.binding.name.getText().toString());
        // The related value is one JSON array with one object, so the list shows one row.
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());

        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The address is the same blank-key extra, so the opened intent's data equals the related
        // text.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(related, String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));
        // Copy asks for the clipboard service under its blank name, which gives none.
        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog copy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertThrows(NullPointerException.class, () -> copy.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
        // The third option starts the download in the WebView and closes the dialog.
        download.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertFalse(download.isShowing());

        // Calls the WebView's registered download listener directly, as if the page had started an
        // APK download. The screen then opens DownActivity and queues the address in Aria.
        shadowOf(activity.binding.webview).getDownloadListener()
                .onDownloadStart(url("/app.apk"), "", "", "application/vnd.android.package-archive", 1);
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Aria.download(activity).getTotalTaskList().stream().anyMatch(task -> url("/app.apk").equals(task.getUrl())));
    }

    @Test
    public void searchListsMatchesLoadsMoreAndOpensARow() throws Exception {
        FirstActivity.lanzou.add(new HashMap<>(Map.of("", url("/search"))));
        // The list keys come from the screens' own decoders, so the pages stay in step with what
        // they parse. Page 1 has two rows and page 2 has one.
        answers.put("pg=1", page(SearchAppSuccessCallback.decodeXorHex("252f233a"), 2, "n", "a"));
        answers.put("pg=2", page(SearchAppCallback.decodeXorHex("7f393524"), 1, "n", "b"));
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        activity.binding.edit.setText("kw");
        // Simulates the keyboard's search key, which starts the first query.
        activity.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = activity.binding.rv;
        waitFor(() -> rv.getAdapter() != null);
        // The first recorded request must be a POST to /search carrying wd=kw; the message shows
        // what was actually sent.
        assertTrue(seen.get(0), seen.get(0).startsWith("POST /search") && seen.get(0).contains("wd=kw"));
        assertEquals(2, rv.getAdapter().getItemCount());

        // Asks for page 2. The count reaching 3 shows the new row is appended to the two already
        // listed rather than replacing them.
        activity.binding.srl.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(3, rv.getAdapter().getItemCount());

        layOut(rv);
        // Position 2 is the row from page 2; tapping it opens the details screen.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(AppDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void folderListsItsFilesLoadsMoreAndShowsItsInfo() throws Exception {
        // The trailing space matches only the query-less first GET ("GET /folder "); the paged
        // request "GET /folder?...pg=2" gets the pg=2 answer instead.
        answers.put("GET /folder ", page(LanzouFolderCallback.decodeString("4c373b2a"), 2, "n", "f"));
        answers.put("pg=2", page(LanzouFolderLoadCallback.decodeKey(), 1, "n", "g"));
        // The extra's name also comes from the screen's decoder, so the activity finds the folder
        // address.
        Intent intent = new Intent().putExtra(LanzouFolderCallback.decodeString("4d2138"), url("/folder"));
        LanzouFolderActivity activity = Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
        RecyclerView rv = activity.binding.rv;
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        List<Integer> inserted = new ArrayList<>();
        // Registered after the first page, so only later insertions are recorded.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });

        // autoLoadMore reports whether it started a load, so the call is retried until it does.
        waitFor(() -> activity.binding.srl.autoLoadMore());
        waitFor(() -> LanzouFolderActivity.getListmap(activity).size() == 3);
        assertEquals(3, LanzouFolderActivity.getListmap(activity).size());
        // A single range insert at position 2 shows the row was appended, not that the whole list
        // was reset.
        assertEquals(List.of(2), inserted);

        activity.binding.info.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
    }

    @Test
    public void buyerShowStopsAtItsBlankAddress() throws Exception {
        // AppUtils.dialog is the shared loading dialog; the screen hides it once its startup load
        // ends.
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        waitFor(() -> !AppUtils.dialog.isShowing());
        assertFalse(AppUtils.dialog.isShowing());
        assertEquals("", activity.binding.content.getText().toString());
        activity.binding.button1.performClick();
        waitFor(() -> !AppUtils.dialog.isShowing());
        assertFalse(AppUtils.dialog.isShowing());
        // No request reached the local server, so the blank address stopped the fetch before any
        // network call here.
        assertTrue(seen.isEmpty());
        // with no picture loaded, saving saves nothing and closes its loading dialog
        activity.binding.button2.performClick();
        waitFor(() -> !AppUtils.dialog.isShowing());
        assertFalse(AppUtils.dialog.isShowing());
    }

    @Test
    public void taskScreenListsTheConfigTasks() {
        FirstActivity.task.add(new HashMap<>(Map.of("", "Follow")));
        FirstActivity.task.add(new HashMap<>(Map.of("", "Share")));
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        layOut(activity.binding.getRoot());
        // Two task rows give two items.
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
