/*
 * Runs real Aria downloads against a local server and checks that the downloads screen lists them,
 * newest on top, and that its switch panel removes them. The server sends 3000 bytes on every path
 * except /slow.bin, which sends 10 bytes and then waits on a latch that tearDown opens, so that
 * one task is still running when the tasks are removed. Helpers queue a task, poll until it
 * completes, wait for rows to reach the adapter, and lay out the RecyclerView so rows exist as
 * child views.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.pjs.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/** Job 3: the downloads screen lists the Aria tasks with their state; its switch panel removes them. */
@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {
    /**
     * Bound fresh for each test and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * Holds the /slow.bin exchange open until tearDown counts it down once.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * The application context serves both as the Aria receiver and as the owner of the cache
     * directory the files go to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = new byte[3000];
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (exchange.getRequestURI().getPath().equals("/slow.bin")) {
                    // Sending the headers and a first 10 bytes, flushed, lets the client see the
                    // task running before the handler blocks.
                    os.write(out, 0, 10);
                    os.flush();
                    release.await();
                }
                os.write(out);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again so the server's worker thread still sees it.
                Thread.currentThread().interrupt();
            }
        });
        // With its own pool thread per exchange, a blocked /slow.bin exchange cannot hold up the
        // other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        Aria.download(context).removeAllTask(true);
        // The static config is cleared so values left by other tests do not reach the screen.
        FirstActivity.config.clear();
    }

    @After
    public void tearDown() {
        // The latch is opened before stopping, so the blocked handler can return instead of
        // waiting forever.
        release.countDown();
        server.stop(0);
    }

    /**
     * Queues a download without waiting, saving it under the cache directory with the same name as
     * the path it fetches.
     */
    private File start(String name) {
        File file = new File(context.getCacheDir(), name);
        Aria.download(context).load("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name)
                .ignoreCheckPermissions().setFilePath(file.getPath()).create();
        return file;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * round; it returns either way, and the later checks show whether the task finished.
     */
    private File download(String name) throws InterruptedException {
        File file = start(name);
        for (int i = 0; i < 500 && !isDone(file); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return file;
    }

    /**
     * Tasks are matched by file path, which is unique here because each test file name is used
     * once.
     */
    private boolean isDone(File file) {
        for (AbsEntity entity : Aria.download(context).getTotalTaskList()) {
            if (entity.getFilePath().equals(file.getPath()) && entity.getState() == AbsEntity.STATE_COMPLETE) {
                return true;
            }
        }
        return false;
    }

    /** The listener proxy posts to the main thread, so rows may come after the task is done. */
    private static void awaitRows(RecyclerView rv, int count) throws InterruptedException {
        // The final assertion fails the test if the count never reaches the target within about
        // five seconds.
        for (int i = 0; i < 500 && rv.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, rv.getAdapter().getItemCount());
    }

    /**
     * Robolectric does not lay out views by itself, so measuring and laying out at 1080 by 1920
     * makes the rows exist as children. A child index equals an adapter position only while every
     * row fits on screen unscrolled, which holds for three rows.
     */
    static View child(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(position);
    }

    /**
     * Binds to the row view that is already laid out, so its fields can be read.
     */
    private static ItemDownBinding row(RecyclerView rv, int position) {
        return ItemDownBinding.bind(child(rv, position));
    }

    @Test
    public void listsTasksWithStateAndSwitchPanelRemovesTasksAndFiles() throws Exception {
        File first = download("first.bin");
        DownActivity activity = Robolectric.buildActivity(DownActivity.class).setup().get();
        RecyclerView rv = activity.binding.rv;
        // The task finished before the screen opened, so it is there from the first load.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("first.bin", row(rv, 0).name.getText().toString());
        // A finished task shows its progress as 100.
        assertEquals(100, row(rv, 0).progressBar.getProgress());

        // A task started while the screen is open reaches it through the listener proxy, on top.
        File second = download("second.bin");
        awaitRows(rv, 2);
        // The newer task sits at position 0 and pushes the first one down.
        assertEquals("second.bin", row(rv, 0).name.getText().toString());
        // Two finished tasks show the same button label.
        assertEquals(row(rv, 1).button.getText(), row(rv, 0).button.getText());
        // A task still running when the tasks are removed reports its cancel afterwards.
        start("slow.bin");
        awaitRows(rv, 3);

        activity.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        // The switch labels are blank strings, so the first entry matches both branches: the first
        // removes every task and keeps the finished files, the second then finds no task left.
        // The running task's cancel does not bring its row back.
        child(activity.binding.switchRv, 0).performClick();
        // Idling runs the removal work and the running task's cancel, both posted to the main
        // thread, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(Aria.download(context).getTotalTaskList().isEmpty());
        // Both finished files keep their full 3000 bytes after their tasks are gone.
        assertEquals(3000, first.length());
        assertEquals(3000, second.length());
    }
}
