// Local stand-in for the hot-titles web service that com.app.movie.adapter.MovieHotAdapter and
// com.app.movie.fragment.MovieFragment call by its address. It is reached through settings only:
// the JVM's jdk.net.hosts.file (stubs/standin/hosts) maps the service's host name to 127.0.0.1,
// and javax.net.ssl.trustStore (stubs/standin/trust.p12, password "standin") trusts its
// certificate. It answers /j/search_subjects by type, tag, page_limit and page_start from the small
// data set below, and /cover/<n>.png with a one-pixel image. The app sends the tag unescaped, so
// the request line is read as UTF-8.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class MovieHotStandIn {

    private static final char[] PASSWORD = "standin".toCharArray();
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    // type -> tag -> how many titles the tag has. Titles are "<tag> <n>", rated by their place.
    private static final Map<String, Map<String, Integer>> DATA = new HashMap<>();

    static {
        Map<String, Integer> movie = new HashMap<>();
        movie.put("\u70ed\u95e8", 30);
        movie.put("\u6700\u65b0", 12);
        movie.put("\u8c46\u74e3\u9ad8\u5206", 25);
        DATA.put("movie", movie);
        Map<String, Integer> tv = new HashMap<>();
        tv.put("\u70ed\u95e8", 20);
        tv.put("\u7f8e\u5267", 8);
        DATA.put("tv", tv);
    }

    private final SSLServerSocket server;

    private MovieHotStandIn(SSLServerSocket server) {
        this.server = server;
    }

    /** Starts the stand-in on 127.0.0.1 at the port (443 for the service's own address). */
    public static MovieHotStandIn start(int port, String keyStorePath) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        SSLServerSocket server = (SSLServerSocket) ssl.getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
        MovieHotStandIn standIn = new MovieHotStandIn(server);
        Thread accept = new Thread(standIn::accept, "movie-hot-stand-in");
        accept.setDaemon(true);
        accept.start();
        return standIn;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread one = new Thread(() -> answer(socket));
                one.setDaemon(true);
                one.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // One request a connection: reads the head, answers, closes.
    private static void answer(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            List<String> head = new ArrayList<>();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c == '\n') {
                    String text = line.toString(StandardCharsets.UTF_8).trim();
                    if (text.isEmpty()) {
                        break;
                    }
                    head.add(text);
                    line.reset();
                } else {
                    line.write(c);
                }
            }
            if (head.isEmpty()) {
                return;
            }
            String target = head.get(0).split(" ")[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            OutputStream out = s.getOutputStream();
            if (path.equals("/j/search_subjects")) {
                send(out, 200, "application/json; charset=utf-8", subjects(query(q < 0 ? null : target.substring(q + 1))));
            } else if (path.startsWith("/cover/")) {
                send(out, 200, "image/png", PIXEL);
            } else {
                send(out, 404, "text/plain", new byte[0]);
            }
        } catch (IOException | RuntimeException ignored) {
            // the client went away or sent no request line
        }
    }

    private static byte[] subjects(Map<String, String> query) {
        String type = query.getOrDefault("type", "");
        String tag = query.getOrDefault("tag", "");
        int limit = number(query.get("page_limit"), 20);
        int start = number(query.get("page_start"), 0);
        Integer count = DATA.getOrDefault(type, new HashMap<>()).get(tag);
        List<String> subjects = new ArrayList<>();
        for (int i = start; count != null && i < count && i < start + limit; i++) {
            int n = i + 1;
            String rate = String.format(Locale.ROOT, "%.1f", 9.5 - (i % 30) * 0.1);
            String episodes = type.equals("tv") ? "\u66f4\u65b0\u81f3" + n + "\u96c6" : "";
            // Each subject holds only id, title, rate, episodes_info and cover, while the
            // service's own replies also carry url, playable, is_new and other fields.
            subjects.add("{\"id\":\"" + type + n + "\",\"title\":\"" + tag + " " + n + "\",\"rate\":\"" + rate
                    + "\",\"episodes_info\":\"" + episodes + "\",\"cover\":\"https://movie.douban.com/cover/" + n + ".png\"}");
        }
        return ("{\"subjects\":[" + String.join(",", subjects) + "]}").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static void send(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    /** Runs the stand-in on port 443 until the JVM ends. */
    public static void main(String[] args) throws Exception {
        start(443, args.length > 0 ? args[0] : "stubs/standin/standin.p12");
        Thread.currentThread().join();
    }
}
