/*
 * Exercises the music screen end to end. setUp starts MusicStandIn on ports 80 and 443 and builds
 * MusicActivity; tearDown pauses, stops and destroys the activity before stopping the server.
 * Tests type searches, switch ViewPager pages and tap rows, then use await until the answers land
 * in the song list. They check the queries the server recorded per host in standIn.seen. One test
 * swaps in a plain HttpServer that answers "{}" to show empty data, and another fills PlayQueue
 * and MusicPlayer to follow playback, lyrics and cover.
 */
package com.app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.SearchActivityTest;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicPlayListAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMusicBangListBinding;
import com.app.pjs.fragment.MusicOneFragment;
import com.app.pjs.fragment.MusicTwoFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;


import app.dialog.AppUtils;
import playback.MusicPlayer;
import playback.PlayQueue;
import standin.MusicStandIn;

/**
 * The music screen against the music stand-in (stubs/standin/MusicStandIn): the JVM maps the
 * service hosts to 127.0.0.1 through jdk.net.hosts.file, and the stand-in's certificate is trusted
 * through javax.net.ssl.trustStore (both set by the build's test settings).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    private MusicStandIn standIn;
    /**
     * The controller is kept so tearDown can run the activity's later lifecycle steps and the
     * keyword test can recreate it.
     */
    private ActivityController<MusicActivity> controller;
    private MusicActivity activity;

    @Before
    public void setUp() throws Exception {
        standIn = MusicStandIn.start(80, 443, "stubs/standin/music.p12");
        controller = Robolectric.buildActivity(MusicActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        standIn.stop();
    }

    /**
     * Unlike MovieActivityTest.await, each round advances 50 ms of looper time so delayed posts
     * run as well. It allows at most 500 rounds, then fails the test if the condition still does
     * not hold.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView songs() {
        // Search results, album, playlist and chart songs all appear in this one list.
        return activity.musicListFragment.binding.rv;
    }

    private int rows(RecyclerView rv) {
        // -1 separates "no adapter yet" from an empty adapter, so a condition such as rows == 30
        // cannot pass before a list is set.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private void search(String text) {
        // Firing the IME search action follows the same path as the keyboard's search key.
        activity.binding.search.setText(text);
        activity.binding.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchPagesThroughResults() throws Exception {
        search("e");
        await(() -> rows(songs()) == 30);
        // The first page asks for pn=0 with 30 rows; autoLoadMore asks for pn=1, and the list
        // grows from 30 to 60.
        assertTrue(standIn.seen.get("search.kuwo.cn").contains("pn=0&rn=30&all=e"));
        activity.musicListFragment.binding.srl.autoLoadMore();
        await(() -> rows(songs()) == 60);
        assertTrue(standIn.seen.get("search.kuwo.cn").contains("pn=1&rn=30&all=e"));
        // A result opens its album's songs.
        songs().findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> rows(songs()) == 6);
        assertTrue(standIn.seen.get("mobilist.kuwo.cn").contains("type=songlist&id="));
    }

    @Test
    public void playlistsOpenTheirSongsAndTheChart() throws Exception {
        // Page 1 shows musicTwoFragment, which loads its 9 playlists once shown.
        activity.binding.vp.setCurrentItem(1);
        RecyclerView lists = activity.musicTwoFragment.binding.rv;
        await(() -> rows(lists) == 9);
        assertTrue(lists.getAdapter() instanceof MusicPlayListAdapter);
        // The playlist at position 2 is fetched with id 3001; opening it switches the pager back
        // to page 0 with 9 songs.
        lists.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> rows(songs()) == 9);
        assertEquals(0, activity.binding.vp.getCurrentItem());
        assertTrue(standIn.seen.get("mobilist.kuwo.cn").contains("id=3001"));
        activity.binding.vp.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((com.app.pjs.databinding.ItemPlayListTwoBinding) ((BaseAdapter.Holder) lists.findViewHolderForAdapterPosition(0)).binding).layout.performClick();
        await(() -> rows(songs()) == 36);
        assertTrue(standIn.seen.get("kbangserver.kuwo.cn").contains("type=bang&id=93"));
        // A chart row queues the chart from the tapped song; its "more" offers the download.
        songs().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(36, MusicActivity.playList.size());
        assertEquals(1, PlayQueue.getInstance().position);
        ((ItemMusicBangListBinding) ((BaseAdapter.Holder) songs().findViewHolderForAdapterPosition(1)).binding).more.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
    }

    @Test
    public void playlistsAnsweredWithoutDataLeaveTheTabEmpty() throws Exception {
        // The music server is stopped so the plain server can bind port 80. It answers every path
        // with "{}" and records the paths it was asked.
        standIn.stop();
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        plain.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            // The length 2 is the byte count of "{}".
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        plain.start();
        try {
            activity.binding.vp.setCurrentItem(1);
            // The wait needs both the playlist request and the loading dialog closed, so the
            // adapter check runs only after the empty answer has been handled.
            await(() -> asked.contains("/api/pc/classify/playlist/getRcmPlayList") && !AppUtils.loadingDialog.isShowing());
            assertNull(activity.musicTwoFragment.binding.rv.getAdapter());
        } finally {
            plain.stop(0);
        }
    }

    @Test
    public void barButtonsDoNothingBeforeASongIsPicked() {
        // With an empty queue, play and next must not request any song address, so the song host
        // never appears in seen.
        PlayQueue.getInstance().mediaItems.clear();
        activity.binding.play.performClick();
        activity.binding.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(standIn.seen.get("antiserver.kuwo.cn"));
    }

    @Test
    public void playNextPauseWithLyricsAndCover() throws Exception {
        // Registers a 10 s duration for rids 1001 through 1072 so ShadowMediaPlayer can prepare
        // whichever of those song addresses is set.
        for (int rid = 1001; rid <= 1072; rid++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://antiserver.kuwo.cn/audio/MUSIC_" + rid + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        // openSongList loads list 100 directly, without a search, and waits for its 6 songs.
        activity.openSongList("100");
        await(() -> rows(songs()) == 6);
        // A tap queues the list from the tapped song and asks the media session to play; the
        // session's transport controls do not reach it under Robolectric, so the bar's play
        // button starts it here.
        songs().findViewHolderForAdapterPosition(1).itemView.performClick();
        MusicPlayer player = MusicPlayer.getInstance();
        assertEquals(6, MusicActivity.playList.size());
        activity.binding.play.performClick();
        await(() -> player.state() == PlaybackStateCompat.STATE_PLAYING);
        assertEquals("River 1", activity.binding.title.getText().toString());
        assertEquals("Lina Sun", activity.binding.artist.getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
        // Lyrics arrive separately from playback, so their 4 lines are awaited on their own.
        await(() -> activity.lrcFragment.lrcView.getLines().size() == 4);
        assertEquals("River 1 line 1", activity.lrcFragment.lrcView.getLines().get(0));

        // Next moves from the tapped song to "Light 1" and requests rid MUSIC_1003.
        activity.binding.next.performClick();
        await(() -> "Light 1".contentEquals(activity.binding.title.getText()) && player.state() == PlaybackStateCompat.STATE_PLAYING);
        assertTrue(standIn.seen.get("antiserver.kuwo.cn").contains("rid=MUSIC_1003"));

        // Play toggles: the first press pauses and the second resumes, each awaited through
        // player.state().
        activity.binding.play.performClick();
        await(() -> player.state() == PlaybackStateCompat.STATE_PAUSED);
        assertTrue(!player.mediaPlayer.isPlaying());
        activity.binding.play.performClick();
        await(() -> player.state() == PlaybackStateCompat.STATE_PLAYING);
        // The cover is fetched last and checked only for a drawable being present.
        await(() -> activity.imageFragment.binding.image.getDrawable() != null);
    }

    @Test
    public void keywordTabsJoinOnSearchAndEndAtTheirBlankAddress() throws Exception {
        // The screen starts with 4 tabs, and a keyword search adds 2 more for 6.
        assertEquals(4, activity.binding.tab.getTabCount());
        // The lists are taken before the search, so the keyword fragments it creates report into
        // them.
        List<String> oneEnds = SearchActivityTest.finishes(activity, MusicOneFragment.class);
        List<String> twoEnds = SearchActivityTest.finishes(activity, MusicTwoFragment.class);
        // The keyword travels percent-encoded: the service finds the songs named "River 2".
        search("River 2");
        await(() -> activity.binding.tab.getTabCount() == 6 && rows(songs()) == 4);
        // The space in "River 2" travels as %20 in the all parameter.
        assertTrue(standIn.seen.get("search.kuwo.cn").contains("all=River%202&"));
        assertNotNull(activity.keywordOneFragment);
        assertNotNull(activity.keywordTwoFragment);
        // Both tabs' addresses are blank strings: the refresh they start on showing fails, and no
        // list appears.
        activity.binding.vp.setCurrentItem(4);
        await(() -> oneEnds.contains("refresh false"));
        assertNull(activity.keywordOneFragment.binding.rv.getAdapter());
        activity.binding.vp.setCurrentItem(5);
        await(() -> twoEnds.contains("refresh false"));
        assertNull(activity.keywordTwoFragment.binding.rv.getAdapter());

        // the system can make the keyword tabs again, and the old tab's player is released
        MusicTwoFragment old = activity.keywordTwoFragment;
        // recreate destroys and rebuilds the activity. The old fragment's MediaPlayer reaching END
        // means it was released.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(MusicTwoFragment.getMediaPlayer(old)).getState());
    }
}
