package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.movie.activity.MainClickListener;
import com.app.movie.activity.MovieActivityTest;
import com.app.pjs.AtlasItemInfoCallback;
import com.arialyy.aria.core.Aria;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job 5: the image-set screen reads its line with hidden (blank) keys: with a link the line's params
 * are no JSON and the screen fails; with none no parse request goes out. A row found by a line's
 * answer is listed, and the button queues every row and opens the downloads list.
 */
@RunWith(RobolectricTestRunner.class)
public class AtlasActivityTest {
    private HttpServer server;
    /**
     * Counts every request the screen sends; opening the screen is expected to send none.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // An empty 200 answer; -1 means no body follows.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // atlas_api is static and outlives the test, so it is cleared to keep one test's line from
        // reaching the next.
        FirstActivity.atlas_api.clear();
    }

    private HashMap<String, Object> line(String base) {
        HashMap<String, Object> line = new HashMap<>();
        line.put("type", "GET");
        line.put("url", base + "/atlas?url=");
        return line;
    }

    private static Intent open(String link) {
        // The extra key comes from the activity's own decoder, so it matches the key the screen
        // reads.
        return new Intent(RuntimeEnvironment.getApplication(), AtlasActivity.class).putExtra(AtlasActivity.stringDecrypt("", 19), link);
    }

    @Test
    public void aLinkEndsAtTheLinesBlankKeys() {
        FirstActivity.atlas_api.add(line("http://127.0.0.1:" + server.getAddress().getPort()));
        // The blank key is replaced by the link in the line's params text, which is then no JSON.
        assertThrows(JsonSyntaxException.class, () -> Robolectric.buildActivity(AtlasActivity.class, open("https://v.example/set/1")).setup());
        // The screen failed before any parse request went out.
        assertEquals(0, requests.get());
    }

    @Test
    public void listsTheRowsFoundAndDownloadsAll() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        FirstActivity.atlas_api.add(line(base));
        // An empty link: the screen opens and sends no parse request.
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class, open("")).setup().get();
        // Lets pending main-thread work run before the request count and list visibility are
        // checked.
        MovieActivityTest.settle();
        assertEquals(0, requests.get());
        assertEquals(View.GONE, activity.binding.rv.getVisibility());

        // Feeds a probe result straight in, as if this address had been found with type image/jpeg
        // and size "2048".
        new AtlasDataRunnable(new AtlasItemInfoCallback(new AtlasGetCallback(activity), base + "/1.jpg"), base + "/1.jpg",
                new String[]{"image/jpeg", "2048"}, 0).run();
        assertEquals(1, AtlasActivity.getShortVideoAdapter(activity).getItemCount());

        // Counted first, so only tasks added by the click are measured.
        int queued = Aria.download(activity).getTotalTaskList().size();
        // The click queues every listed row, here one, then starts DownActivity.
        new MainClickListener(1, new AtlasActivity.Callback(activity)).onClick(activity.binding.fab);
        assertEquals(queued + 1, Aria.download(activity).getTotalTaskList().size());
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
