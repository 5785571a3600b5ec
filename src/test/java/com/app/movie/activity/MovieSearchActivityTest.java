/*
 * Runs MovieSearchActivity against a JDK HttpServer on a free loopback port, registered as
 * FirstActivity.config "movie_api". Every /api request gets one result whose play string holds two
 * sources separated by "$$$". The test follows the path from the search result to
 * MovieDetailsActivity and from an episode to PlayerActivity, building each next activity from the
 * intent the previous one started. The server is stopped and the config entry removed after each
 * test, so no later test sees the address.
 */
package com.app.movie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.atlas.FirstActivity;
import com.app.pjs.base.BaseAdapter;
import com.google.android.material.card.MaterialCardView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** Job 1, second half: a search result opens its details, and an episode opens the player. */
@RunWith(RobolectricTestRunner.class)
public class MovieSearchActivityTest {
    private HttpServer server;
    /**
     * The handler runs on a server thread; the AtomicReference makes the last query string visible
     * to the test thread.
     */
    private final AtomicReference<String> query = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress for both
        // the config and the episode addresses.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Episodes are "name$address" joined by "#", and sources are joined by "$$$". The
            // first source holds One at /1.m3u8 and Two at /2.m3u8; the second holds Other with
            // address x. The base is computed per request so the episode addresses point back at
            // this server.
            byte[] out = ("{\"list\":[{\"vod_name\":\"Night\",\"vod_pic\":\"\",\"vod_remarks\":\"HD\",\"vod_content\":\"<p>About</p>\","
                    + "\"vod_play_url\":\"One$" + base + "/1.m3u8#Two$" + base + "/2.m3u8$$$Other$x\"}]}").getBytes(StandardCharsets.UTF_8);
            // The length passed is the UTF-8 byte count, which is what the response body receives.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        FirstActivity.config.put("movie_api", "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
    }

    @After
    public void stopServer() {
        server.stop(0);
        FirstActivity.config.remove("movie_api");
    }

    @Test
    public void aResultOpensItsDetailsAndAnEpisodeThePlayer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSearchActivity.class).putExtra("name", "Night");
        MovieSearchActivity search = Robolectric.buildActivity(MovieSearchActivity.class, intent).setup().get();
        // The search is sent using the name taken from the intent, so the recorded query must
        // contain wd=Night.
        MovieActivityTest.await(() -> search.binding.rv.findViewHolderForAdapterPosition(0) != null);
        assertTrue(query.get().contains("wd=Night"));

        ((BaseAdapter.Holder) search.binding.rv.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());

        // Robolectric only records started intents, so the details activity is built by hand from
        // the captured one.
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, details).setup().get();
        assertEquals("Night", activity.binding.title.getText().toString());
        // Only the first source's episodes are listed.
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        // Position 1 is episode Two: the player intent carries its /2.m3u8 address and the title
        // joined with the episode name.
        activity.binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("url").endsWith("/2.m3u8"));
        assertEquals("Night Two", player.getStringExtra("title"));
        // the chosen episode's button stands out from the others
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals(color(activity, 0), color(activity, 1));
    }

    private static int color(MovieDetailsActivity activity, int position) {
        // Returns the card's default background colour at that position; the holder must already
        // be laid out.
        return ((MaterialCardView) activity.binding.rv.findViewHolderForAdapterPosition(position).itemView).getCardBackgroundColor().getDefaultColor();
    }
}
