/*
 * Checks that QqBindingActivity sends the typed number to a configured web address, shows the
 * answer and copies it. Before each test a local HTTP server starts, and its address ending in
 * "qq=" is stored in the shared config under "qq_binding_api". The server echoes the number from
 * the query into a fixed JSON body. The test types a number, taps query and polls the main looper
 * until the result text fills, then compares that text and the clipboard; the server is stopped
 * after each test.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class QqBindingActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Removes the literal "qq=" from the raw query, so "qq=10001" echoes as "10001"; a
            // request with no query makes getQuery() return null and the handler throw.
            String qq = exchange.getRequestURI().getQuery().replace("qq=", "");
            byte[] out = ("{\"qq\":\"" + qq + "\",\"phone\":\"138****0000\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The screen appends the typed number to this address, giving ".../bind?qq=10001".
        FirstActivity.config.put("qq_binding_api", "http://127.0.0.1:" + server.getAddress().getPort() + "/bind?qq=");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void copiesTheLookedUpResult() throws Exception {
        QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class).setup().get();
        activity.binding.edit.setText("10001");
        activity.binding.query.performClick();
        // The answer arrives asynchronously and is delivered through the main looper, which
        // Robolectric runs only when idled. The loop tries up to 500 times with 10 ms sleeps
        // (about 5 s) and stops as soon as text appears.
        for (int i = 0; i < 500 && activity.binding.result.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop timed out, this fails with an empty result.
        assertEquals("{\"qq\":\"10001\",\"phone\":\"138****0000\"}", activity.binding.result.getText().toString());

        activity.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the shown result.
        assertEquals(activity.binding.result.getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
