/*
 * Starts MovieActivity against MovieHotStandIn, a local HTTPS server that answers the hot-title
 * service. The test waits for the six tag tabs and their fragment pages, then checks that tapping
 * a title starts MovieSearchActivity with that title's name. Answers arrive on other threads, so
 * the static await and settle helpers sleep in short steps and idle the main looper to let posted
 * results run; other test classes reuse both helpers. The server is started before each test and
 * stopped after it.
 */
package com.app.movie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.movie.fragment.MovieFragment;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMovieHotBinding;
import com.app.pjs.databinding.ItemMovieOneBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.MovieHotStandIn;

/** Job 1, first half: the tabs of hot titles per tag, answered by the local stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    private MovieHotStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        // The service's host name must resolve to the stand-in (set when the JVM starts: pom argLine).
        assertTrue(System.getProperty("jdk.net.hosts.file", "").endsWith("stubs/standin/hosts"));
        // Port 443 with this PKCS#12 keystore means the app's HTTPS requests to the service host
        // land on the local server.
        standIn = MovieHotStandIn.start(443, "stubs/standin/standin.p12");
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * Polls at most 1000 times, 10 ms apart, idling the main looper each round. It returns quietly
     * if the condition never holds, so the caller's next assertion reports the failure.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets requests in flight come back and their answers run. */
    public static void settle() throws InterruptedException {
        // A fixed 30 rounds of about 10 ms each, for cases with no condition to poll.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The overview page (all tags), or the page of the tag "最新" alone.
    private static MovieFragment page(MovieActivity activity, boolean overview) {
        // The overview page's tags argument holds every tag, so it contains both checked tags; the
        // single-tag page holds only the first. Comparing the second check with overview picks one
        // page or the other. Fragments that are not MovieFragment get "" and never match.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            String tags = fragment instanceof MovieFragment ? fragment.requireArguments().getString("tags") : "";
            if (tags.contains("\u6700\u65b0") && tags.contains("\u7f8e\u5267") == overview) {
                return (MovieFragment) fragment;
            }
        }
        return null;
    }

    private static ItemMovieOneBinding title(RecyclerView rv, int position) {
        // The position must already be laid out; otherwise findViewHolderForAdapterPosition
        // returns null and the cast fails.
        return (ItemMovieOneBinding) ((BaseAdapter.Holder) rv.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void rowsOfHotTitlesPerTagAndATitleOpensTheSearch() throws Exception {
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        // Six tabs appear once the tag list arrives; the first and the sixth have their texts
        // checked.
        await(() -> activity.binding.tabLayout.getTabCount() == 6);
        assertEquals("\u63a8\u8350", activity.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("\u7f8e\u5267\u7535\u89c6\u5267", activity.binding.tabLayout.getTabAt(5).getText().toString());

        // page() is asked twice because the overview fragment may not be attached yet; the wait
        // ends only once its first row is bound.
        await(() -> page(activity, true) != null && page(activity, true).binding.rv.findViewHolderForAdapterPosition(0) != null);
        MovieFragment first = page(activity, true);
        ItemMovieHotBinding row = (ItemMovieHotBinding) ((BaseAdapter.Holder) first.binding.rv.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("\u70ed\u95e8\u7535\u5f71", row.title.getText().toString());
        await(() -> row.rv.findViewHolderForAdapterPosition(0) != null);
        // The first row's nested list holds 9 titles, and item 1 shows the name and score that the
        // search intent later carries.
        assertEquals(9, row.rv.getAdapter().getItemCount());
        assertEquals("\u70ed\u95e8 2", title(row.rv, 1).text.getText().toString());
        assertEquals("9.4\u5206", title(row.rv, 1).position.getText().toString());

        title(row.rv, 1).getRoot().performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("\u70ed\u95e8 2", search.getStringExtra("name"));
    }

    @Test
    public void aTagTabListsThatTagsTitlesAndOpensTheSearch() throws Exception {
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        await(() -> activity.binding.tabLayout.getTabCount() == 6);
        // "最新电影" has 12 titles, fewer than one page.
        activity.binding.viewPager.setCurrentItem(2, false);
        // The wait requires all 12 entries in listmap, which fit on a single page, before the
        // first row is read.
        await(() -> page(activity, false) != null && page(activity, false).listmap.size() == 12);
        MovieFragment tag = page(activity, false);
        await(() -> tag.binding.rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("\u6700\u65b0 1", title(tag.binding.rv, 0).text.getText().toString());

        title(tag.binding.rv, 0).getRoot().performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("\u6700\u65b0 1", search.getStringExtra("name"));
    }
}
