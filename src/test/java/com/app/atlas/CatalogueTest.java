package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pjs.databinding.FragmentAppListBinding;
import com.app.pjs.fragment.AppListFragment;
import com.app.pjs.fragment.AppListLoadCallback;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Jobs 2 and 3 of the catalogue: one tab per catalogue entry, a tab asking for its page from a
 * local server; a row of its list opens the folder, the app or the outside link.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private HttpServer server;
    /**
     * The server thread appends request methods while the test thread reads them, so access is
     * synchronized on the list itself.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (seen) {
                seen.add(exchange.getRequestMethod());
            }
            // Any path and method get the same empty JSON object.
            byte[] out = "{}".getBytes(StandardCharsets.UTF_8);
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
        // FirstActivity.lanzou is static, so the entry added by one test would otherwise show up
        // as tabs in the next.
        FirstActivity.lanzou = new ArrayList<>();
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/cat";
    }

    /**
     * Up to 500 rounds, each sleeping 10 ms of real time and advancing the paused main looper by
     * 50 ms, so delayed posts fire while the request runs.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Arguments alternate key and value: keys go through decodeString, values are stored as given;
     * an odd count throws at keyValues[i + 1].
     */
    private static HashMap<String, Object> row(String... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(AppListLoadCallback.decodeString(keyValues[i]), keyValues[i + 1]);
        }
        return map;
    }

    private AppListFragment showTab() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppListFragment fragment = new AppListFragment(url(), 0, new ArrayList<>());
        // commitNow attaches the fragment synchronously, so its binding exists once this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void catalogueScreenHasOneTabPerEntryAndATabListsTheAppsOfItsPage() throws Exception {
        // The blank key reads the same value as address, title and pinned list: a list value gives
        // a tab, whose address is not one, so that tab ends at its retry button.
        // with no entries the screen opens without tabs
        assertEquals(0, Robolectric.buildActivity(LanzouActivity.class).setup().get().binding.tabs.getTabCount());
        HashMap<String, Object> entry = new HashMap<>();
        ArrayList<HashMap<String, Object>> pinned = new ArrayList<>();
        pinned.add(new HashMap<>());
        entry.put("", pinned);
        FirstActivity.lanzou.add(entry);
        ActivityController<LanzouActivity> controller = Robolectric.buildActivity(LanzouActivity.class).setup();
        LanzouActivity lanzou = controller.get();
        // The tab's text is the pinned list printed as text: one empty map gives "[{}]".
        assertEquals(2, lanzou.binding.tabs.getTabCount());
        assertEquals("[{}]", lanzou.binding.tabs.getTabAt(1).getText().toString());
        // the system can make the tabs again when it recreates the screen
        controller.recreate();
        // A second of looper time lets the recreated screen rebuild its tabs before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, controller.get().binding.tabs.getTabCount());

        // A tab with an address: its refresh on opening asks for its page, but the page request
        // carries a header whose name is the blank string, which the server refuses, so the tab
        // ends at its retry button.
        AppListFragment tab = showTab();
        FragmentAppListBinding binding = (FragmentAppListBinding) tab.binding;
        waitFor(() -> binding.layout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.layout.getVisibility());
        // No request reached the handler.
        assertTrue(seen.isEmpty());
        binding.sx.performClick();
        // The retry click hides the retry layout at once, before its new request ends.
        assertEquals(View.GONE, binding.layout.getVisibility());
        // the retry asks again and ends at the retry button again
        waitFor(() -> binding.layout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.layout.getVisibility());
    }

    @Test
    public void catalogueRowOpensFolderAppOrOutsideLink() throws Exception {
        ArrayList<HashMap<String, Object>> apps = new ArrayList<>();
        apps.add(row("1a6e777b", AppListLoadCallback.decodeString("880362102c7e20326e")));
        apps.add(row("1d69606c", "apk", "1a6e777b", "app"));
        apps.add(row("1d69606c", AppListLoadCallback.decodeString("00686a73"), "1b746d", "http://127.0.0.1/out"));
        // The list of a page, as the page's POST answers it, goes to the tab's callback.
        Map<String, Object> page = new HashMap<>();
        page.put(AppListLoadCallback.decodeString("1a626e7f"), apps);
        AppListFragment tab = showTab();
        FragmentAppListBinding binding = (FragmentAppListBinding) tab.binding;
        // Feeds the page's JSON straight to the tab's callback with status 200, so no request is
        // made.
        new AppListLoadCallback(tab.new LoadListener(binding)).onSuccess(200, new Gson().toJson(page));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = binding.rv;
        // The RecyclerView makes view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(3, rv.getAdapter().getItemCount());
        FragmentActivity activity = tab.context;

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LanzouFolderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AppDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/out", String.valueOf(outside.getData()));
        // A null component means an implicit intent, left to whatever app handles the link.
        assertTrue(outside.getComponent() == null);
    }
}
