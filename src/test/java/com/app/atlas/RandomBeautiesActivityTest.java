/*
 * Checks that tapping the picture on RandomBeautiesActivity opens a dialog whose buttons copy,
 * open and download the configured picture address. Before each test a local server starts that
 * answers every path with a fixed four-byte body. Its "/random.jpg" address is stored as
 * "random_beauties_api" in the shared config, so it is in place when the screen starts. Each
 * button is pressed on a freshly opened dialog from openDialog. After each test, all Aria download
 * tasks are removed before the server stops.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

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

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesActivityTest {
    private HttpServer server;
    /**
     * Kept so that the assertions compare against the exact address the screen was given.
     */
    private String url;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the address matters to the assertions, so the body is a tiny fixed payload.
            byte[] out = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9};
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/random.jpg";
        FirstActivity.config.put("random_beauties_api", url);
    }

    @After
    public void stopServer() {
        // Clears the task the download button queued, so it does not linger in Aria's task list
        // for later tests.
        Aria.download(this).removeAllTask(true);
        server.stop(0);
    }

    /**
     * Taps the picture and idles the main looper so the dialog is shown, then returns the latest
     * dialog.
     */
    private AlertDialog openDialog(RandomBeautiesActivity activity) {
        activity.binding.img.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void dialogCopiesOpensAndDownloadsThePicture() {
        RandomBeautiesActivity activity = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();

        AlertDialog dialog = openDialog(activity);
        // Neutral is copy: the dialog closes and the clipboard holds the configured address.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Negative opens the address through an ACTION_VIEW intent, recorded by the activity's
        // shadow rather than really started.
        openDialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());

        // Positive queues a download of the address in Aria.
        openDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        boolean queued = false;
        // The OR keeps the flag true once any task has this address; an empty task list leaves it
        // false.
        for (AbsEntity entity : Aria.download(activity).getTotalTaskList()) {
            queued |= url.equals(entity.getUrl());
        }
        assertTrue(queued);
        // The snackbar's action opens the download list.
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar is found under the screen's root by the Material library's action id, after
        // the idle above has let it show.
        View action = activity.binding.getRoot().findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
