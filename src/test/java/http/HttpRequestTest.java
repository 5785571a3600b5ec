/*
 * Tests HttpRequest and HttpPostRequest against a local HttpServer that is started afresh for each
 * test. The server's one handler records the method, URI, body and X-Key header into seen. It
 * answers with the 8-byte body {"ok":1}, using status 404 for /missing and 200 otherwise. Each
 * request reports through a ResponseCallback that stores into result or error, and await() drains
 * the main looper until one of them is set. The callback's mode picks what success carries: mode 1
 * the body text, mode 0 the content type and length.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private HttpServer server;
    /**
     * An AtomicReference, since the handler writes it on the server's thread while the test reads
     * it after await().
     */
    private final AtomicReference<String> seen = new AtomicReference<>();
    private Object result;
    private Exception error;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, which base() reads back; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The parts are joined by single spaces, so a GET with an empty body leaves two spaces
            // before the header value, as in "GET /list?page=2  k1".
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body + " "
                    + exchange.getRequestHeaders().getFirst("X-Key"));
            byte[] out = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The declared length is the 8 bytes of {"ok":1}, which mode 0 reports back as "8".
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private ResponseCallback<Object> callback(int mode) {
        return new ResponseCallback<Object>(mode) {
            @Override
            public void onSuccess(int code, Object response) {
                result = response;
            }

            @Override
            public void onError(Exception e) {
                error = e;
            }
        };
    }

    /**
     * Up to 500 rounds of 10 ms, about five seconds; draining the main looper each round lets
     * callbacks posted to the main thread run. If nothing arrives, both fields stay null and the
     * asserts fail.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && result == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getDeliversBodyWithHeadersAndQuery() throws Exception {
        HttpRequest request = new HttpRequest();
        request.url = base() + "/list";
        request.addHeader("X-Key", "k1");
        request.addParam("page", "2");
        request.build().enqueue(callback(1));
        await();
        assertEquals("{\"ok\":1}", result);
        assertEquals("GET /list?page=2  k1", seen.get());
    }

    @Test
    public void postSendsParamsAsForm() throws Exception {
        HttpPostRequest request = new HttpPostRequest();
        request.url = base() + "/save";
        request.addParam("name", "a b");
        request.setHeader("X-Key", "k2");
        request.send().setCallback(callback(1));
        await();
        assertEquals("{\"ok\":1}", result);
        // Form encoding turns the space in "a b" into "+".
        assertEquals("POST /save name=a+b k2", seen.get());
    }

    @Test
    public void modeZeroDeliversContentTypeAndLength() throws Exception {
        HttpRequest request = new HttpRequest();
        request.url = base() + "/file";
        request.getApi().execute(callback(0));
        await();
        // In mode 0 success carries a String array: index 0 holds the Content-Type and index 1 the
        // length as text.
        String[] info = (String[]) result;
        assertEquals("application/json", info[0]);
        assertEquals("8", info[1]);
    }

    @Test
    public void errorStatusAndUnreachableAddressReachErrorCallback() throws Exception {
        HttpRequest request = new HttpRequest();
        request.url = base() + "/missing";
        request.execute().enqueue(callback(1));
        await();
        assertNotNull(error);
        assertTrue(error.getMessage().contains("404"));
        // Cleared so the second await() waits for a new failure instead of returning at once.
        error = null;
        // With the server stopped, nothing listens on the port, so the second request fails before
        // any status comes back.
        server.stop(0);
        request.url = base() + "/gone";
        request.execute(callback(1));
        await();
        assertNotNull(error);
    }
}
