/*
 * Drives SearchActivity in two modes. A web address opens four sniffing tabs that count the
 * resources the page loads, and a keyword opens seven keyword tabs. A local server answers any
 * path with zero bytes as many as the path's characters, and a Content-Type chosen by its
 * extension. It records each path in `probed`, so a probe's reported size equals the path's
 * length. await polls a condition while moving the main looper's clock; finishes and record hook
 * the refresh layouts of fragments of one type to log how each refresh and load-more ended.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemAudioSniffBinding;
import com.app.pjs.fragment.WallFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.dialog.AppUtils;

/** Issue 7, jobs 1 and 2: sniffing a page, and the keyword tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private HttpServer server;
    /**
     * A copy-on-write list, since the server's thread adds to it while the test thread reads it.
     */
    private final List<String> probed = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            probed.add(path);
            // Maps ".png", ".mp4" and ".mp3" to image, video and audio types; every other path is
            // answered as text/css.
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4"
                    : path.endsWith(".mp3") ? "audio/mpeg" : "text/css";
            byte[] body = new byte[path.length()];
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Tries up to 1000 rounds of about 10 ms. It returns true as soon as the condition holds and
     * false on timeout; callers that ignore the result rely on later assertions.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
            // the refresh layout animates, so the main looper's clock moves on too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return false;
    }

    private static String tab(SearchActivity activity, int position) {
        // String.valueOf turns a missing tab text into "null" instead of throwing.
        return String.valueOf(activity.binding.tabs.getTabAt(position).getText());
    }

    @Test
    public void aPageLoadsItsAddressesAreProbedSortedAndCountedAndAudioPlays() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.search.setText(base + "/page.html");
        activity.binding.button.performClick();
        // Once the audio fragment has a binding, the four sniffing tabs have been built.
        await(() -> activity.sniffAudioFragment != null && activity.sniffAudioFragment.binding != null);
        assertEquals(4, activity.binding.tabs.getTabCount());
        assertEquals("\u7f51\u9875", tab(activity, 0));

        // The WebView sits inside the web fragment's AgentWeb holder; its shadow gives the last
        // loaded address and the client the screen installed.
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        assertEquals(base + "/page.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The test calls the client's callbacks itself, so the screen sees a page start followed
        // by four resource loads.
        client.onPageStarted(web, base + "/page.html", null);
        for (String path : new String[]{"/a.png", "/clip.mp4", "/song.mp3", "/style.css"}) {
            client.onLoadResource(web, base + path);
        }
        // Four probes means every address was fetched once; the ".css" one counts in none of the
        // three counting tabs.
        await(() -> probed.size() == 4 && tab(activity, 3).endsWith("(1)"));
        // The counts update independently, so the image and video tabs are awaited separately.
        await(() -> tab(activity, 1).endsWith("(1)") && tab(activity, 2).endsWith("(1)"));
        assertEquals("\u56fe\u7247(1)", tab(activity, 1));
        assertEquals("\u89c6\u9891(1)", tab(activity, 2));
        assertEquals("\u97f3\u9891(1)", tab(activity, 3));

        // The row keys are hidden (blank) strings, so the address and the size share one key and
        // the row keeps the size the probe reported: "/song.mp3" has 9 bytes.
        RecyclerView rv = activity.sniffAudioFragment.binding.rv;
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // Each row's binding is reached through the shared BaseAdapter holder.
        ItemAudioSniffBinding row = (ItemAudioSniffBinding) ((BaseAdapter.Holder) rv.findViewHolderForAdapterPosition(0)).binding;
        // Using the app's own formatter keeps the expected text in the screen's size format.
        assertEquals(AppUtils.formatFileSize(9), row.content.getText().toString());

        // ShadowMediaPlayer needs info registered for a data source before it can prepare it. The
        // row's address under the shared key is "9", so that is the source registered, with a 3000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("9"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        row.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // The sheet's sub-title shows the row's address, here "9".
        assertEquals("9", ((TextView) sheet.findViewById(R.id.sub_title)).getText().toString());
    }

    @Test
    public void aKeywordOpensTheKeywordTabsWhoseBlankAddressesEndEachLoad() throws Exception {
        // The controller is kept so the screen can be recreated at the end.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        // Registered before the search, so the wall tabs' views are hooked as soon as they are
        // made.
        List<String> ends = finishes(activity, WallFragment.class);
        activity.binding.search.setText("cat");
        activity.binding.button.performClick();
        // Waits for seven tabs and a wall fragment whose view binding exists.
        await(() -> activity.binding.tabs.getTabCount() == 7 && wall(activity) != null && wall(activity).binding != null);
        assertEquals("\u58c1\u7eb8", tab(activity, 0));
        assertEquals("\u8868\u60c5\u5305", tab(activity, 3));
        assertEquals("\u5e94\u7528\u5e93", tab(activity, 6));

        // The list address is a hidden (blank) string around the keyword, so the request has no
        // scheme and fails: the tab's refresh on showing ends unsuccessfully without rows; paging on
        // ends the same way.
        WallFragment wall = wall(activity);
        assertTrue(await(() -> ends.contains("refresh false")));
        assertNull(wall.binding.rv.getAdapter());
        // autoLoadMore reports whether it started, so it is retried until a load-more is under
        // way.
        assertTrue(await(() -> wall.binding.srl.autoLoadMore()));
        assertTrue(await(() -> ends.contains("more false")));
        assertNull(wall.binding.rv.getAdapter());
        // Neither load reached the local server.
        assertTrue(probed.isEmpty());
        // the seven pages stay, and the system can make them again when it recreates the screen
        assertEquals(7, activity.getSupportFragmentManager().getFragments().size());
        controller.recreate();
        // Passes when recreating the screen and running its pending work throw nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records how each refresh and load-more ended ("refresh false", ...) in the refresh layouts of
     * the screen's fragments of a type, from when their views are made: before their own refresh.
     */
    public static List<String> finishes(FragmentActivity activity, Class<? extends Fragment> type) {
        // Filled later from the layouts' callbacks; the caller keeps this list and reads it while
        // waiting.
        List<String> ends = new CopyOnWriteArrayList<>();
        // The final true also reports fragments held by child fragment managers.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                if (type.isInstance(fragment)) {
                    // Hooking at view creation comes before the fragment's first refresh, so that
                    // refresh's end is recorded too.
                    record((SmartRefreshLayout) view.findViewById(R.id.srl), ends);
                }
            }
        }, true);
        return ends;
    }

    private static void record(SmartRefreshLayout layout, List<String> ends) {
        // Header finish ends a refresh and footer finish ends a load-more; each logs its success
        // flag, such as "more false".
        layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                ends.add("refresh " + success);
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                ends.add("more " + success);
            }
        });
    }

    /**
     * Returns the first WallFragment the activity's manager holds, or null before any exists.
     */
    private static WallFragment wall(SearchActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WallFragment) {
                return (WallFragment) fragment;
            }
        }
        return null;
    }
}
