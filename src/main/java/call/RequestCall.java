/*
 * Runs an HttpRequest off the main thread and reports back on it. enqueue hands the work to a
 * shared cached thread pool. There send builds the address or form body from the request's params,
 * opens the connection, and returns either the response body or the content type and length, as
 * the callback's mode chooses. The outcome is posted to the main looper as deliver on success or
 * as onFailure on any exception. execute and setCallback only call enqueue.
 */
package call;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import app.dialog.ResponseCallback;
import app.dialog.DefaultHostnameVerifier;
import app.dialog.Utils;
import http.HttpRequest;

/**
 * Sends a request on a background thread and hands its outcome to the callback on the main thread.
 */
public class RequestCall {
    /**
     * Shared by every call; a cached pool starts a new thread when none is idle, so concurrent
     * requests run side by side.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final HttpRequest request;

    public RequestCall(HttpRequest request) {
        this.request = request;
    }

    public void enqueue(ResponseCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                // Any exception from send, including the IOException thrown for status codes of
                // 400 and up, takes the failure branch below.
                ResponseCallback.Result result = send(callback.mode);
                MAIN.post(() -> callback.deliver(result.code, result.value));
            } catch (Exception e) {
                // The failure reports request.url as given, without the query that send may have
                // appended.
                MAIN.post(() -> callback.onFailure(request.method(), request.url, e));
            }
        });
    }

    /**
     * Asynchronous like enqueue: it returns before the request finishes.
     */
    public void execute(ResponseCallback callback) {
        enqueue(callback);
    }

    public void setCallback(ResponseCallback callback) {
        enqueue(callback);
    }

    private ResponseCallback.Result send(int mode) throws IOException {
        String query = query();
        boolean post = "POST".equals(request.method());
        String address = post || query.isEmpty() ? request.url
                : request.url + (request.url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = (HttpURLConnection) new URL(escape(address)).openConnection();
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new DefaultHostnameVerifier());
        }
        // Connecting and reading are each capped at 15 seconds; a timeout reaches the callback as
        // a failure.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(request.method());
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            if (post) {
                connection.setDoOutput(true);
                // Set after the request's own headers, so it replaces any Content-Type they gave.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Error statuses become an exception so they take the failure path; the message
            // carries the address before escaping.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            // Mode 0 reads no body; the length is "-1" when the server does not state it.
            if (mode == 0) {
                return new ResponseCallback.Result(code, new String[]{connection.getContentType(), String.valueOf(connection.getContentLengthLong())});
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever charset the response declares.
                return new ResponseCallback.Result(code, body.toString("UTF-8"));
            }
        } finally {
            // Runs on every exit, including the error throw above.
            connection.disconnect();
        }
    }

    /** The address as a URL-parsing client sends it: spaces, controls and non-ASCII percent-encoded, the rest as written. */
    private static String escape(String address) {
        StringBuilder out = new StringBuilder();
        // Bytes are signed, so every byte of a multi-byte UTF-8 character is negative and falls
        // under b <= ' ': "é" becomes "%C3%A9", and a space becomes "%20". '%' is not in the set,
        // so escapes already in the address pass through as written.
        for (byte b : address.getBytes(StandardCharsets.UTF_8)) {
            if (b <= ' ' || b == 127 || "\"<>\\^`{|}".indexOf(b) >= 0) {
                out.append(String.format("%%%02X", b & 0xff));
            } else {
                out.append((char) b);
            }
        }
        return out.toString();
    }

    private String query() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Keys and values are form-encoded, so a space becomes '+' and '&' becomes "%26";
            // pairs follow the map's iteration order.
            query.append(Utils.encode(param.getKey())).append('=').append(Utils.encode(param.getValue()));
        }
        return query.toString();
    }
}
