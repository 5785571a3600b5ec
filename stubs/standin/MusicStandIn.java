// Local stand-in for the music web services the code in com/app/music and playback.MusicPlayer
// names by address. It is reached through settings only: the JVM's jdk.net.hosts.file (a hosts
// file mapping search.kuwo.cn, mobilist.kuwo.cn, kbangserver.kuwo.cn, wapi.kuwo.cn,
// antiserver.kuwo.cn and m.kuwo.cn to 127.0.0.1) and a trust store holding the certificate of
// stubs/standin/music.p12 (password "standin") for the two https hosts. It answers from a small
// data set it builds below: 4 artists with 3 albums of 6 songs each, 3 charts and 8 playlists.
//   search.kuwo.cn/r.s?all=&pn=&rn=          songs whose name or artist holds the keyword, page pn
//   mobilist.kuwo.cn/list.s?id=&pn=&rn=      the songs of album or playlist id
//   kbangserver.kuwo.cn/ksong.s?id=&pn=&rn=  the songs of chart id
//   wapi.kuwo.cn/api/pc/classify/playlist/getRcmPlayList?pn=&rn=&order=   playlists, page pn (from 1)
//   antiserver.kuwo.cn/anti.s?rid=           the song's audio address (text)
//   m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=   the song's lyric lines and cover address
//   m.kuwo.cn/pic/<n>.png, antiserver.kuwo.cn/audio/<rid>.mp3   a one-pixel image, a silent clip
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class MusicStandIn {

    private static final char[] PASSWORD = "standin".toCharArray();
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final String[] ARTISTS = {"Lina Sun", "The Harbour", "Marco Vale", "Echo Field"};
    private static final String[] WORDS = {"Morning", "River", "Light", "Summer", "Night", "Road"};

    private static final List<Map<String, Object>> SONGS = new ArrayList<>();
    private static final Map<String, List<Map<String, Object>>> LISTS = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> CHARTS = new HashMap<>();
    private static final List<Map<String, Object>> PLAYLISTS = new ArrayList<>();

    static {
        int rid = 1000;
        for (int a = 0; a < ARTISTS.length; a++) {
            for (int b = 0; b < 3; b++) {
                String albumId = String.valueOf(100 + a * 3 + b);
                List<Map<String, Object>> album = new ArrayList<>();
                for (int s = 0; s < WORDS.length; s++) {
                    Map<String, Object> song = new LinkedHashMap<>();
                    song.put("rid", "MUSIC_" + (++rid));
                    song.put("name", WORDS[s] + " " + (b + 1));
                    song.put("artist", ARTISTS[a]);
                    song.put("album", ARTISTS[a] + " vol. " + (b + 1));
                    song.put("albumid", albumId);
                    SONGS.add(song);
                    album.add(song);
                }
                LISTS.put(albumId, album);
            }
        }
        // Chart n holds every n-th song, from the newest.
        for (int c = 1; c <= 3; c++) {
            List<Map<String, Object>> chart = new ArrayList<>();
            for (int i = SONGS.size() - 1; i >= 0; i -= c + 1) {
                chart.add(SONGS.get(i));
            }
            CHARTS.put(String.valueOf(92 + c), chart);
        }
        // Playlist p holds the songs whose place leaves remainder p when divided by 8.
        for (int p = 0; p < 8; p++) {
            String id = String.valueOf(3000 + p);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = p; i < SONGS.size(); i += 8) {
                list.add(SONGS.get(i));
            }
            LISTS.put(id, list);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("name", "Playlist " + (p + 1));
            row.put("listencnt", String.valueOf(1200 * (p + 1) * (p + 1)));
            row.put("img", "http://m.kuwo.cn/pic/" + id + ".png");
            PLAYLISTS.add(row);
        }
    }

    private final List<HttpServer> servers = new ArrayList<>();
    /** The last address each host was asked, for the tests. */
    public final Map<String, String> seen = new HashMap<>();

    /** Starts the stand-in on 127.0.0.1: http on httpPort (80), https on httpsPort (443). */
    public static MusicStandIn start(int httpPort, int httpsPort, String keyStorePath) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        MusicStandIn standIn = new MusicStandIn();
        https.createContext("/", standIn.handler());
        http.createContext("/", standIn.handler());
        https.start();
        http.start();
        standIn.servers.add(https);
        standIn.servers.add(http);
        return standIn;
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws Exception {
        start(80, 443, args.length > 0 ? args[0] : "stubs/standin/music.p12");
        System.out.println("music stand-in listening on 127.0.0.1:80 and :443");
    }

    private HttpHandler handler() {
        return exchange -> {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            synchronized (seen) {
                seen.put(host, exchange.getRequestURI().toString());
            }
            Gson gson = new Gson();
            Map<String, Object> out = new LinkedHashMap<>();
            if (host.equals("search.kuwo.cn") && path.equals("/r.s")) {
                String key = q.getOrDefault("all", "").toLowerCase();
                List<Map<String, Object>> hits = new ArrayList<>();
                for (Map<String, Object> song : SONGS) {
                    if ((song.get("name") + " " + song.get("artist")).toLowerCase().contains(key)) {
                        hits.add(song);
                    }
                }
                out.put("TOTAL", String.valueOf(hits.size()));
                out.put("PN", q.getOrDefault("pn", "0"));
                out.put("abslist", page(hits, num(q, "pn", 0), num(q, "rn", 30)));
            } else if (host.equals("mobilist.kuwo.cn") && path.equals("/list.s") && LISTS.containsKey(q.get("id"))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("musiclist", page(LISTS.get(q.get("id")), num(q, "pn", 0), num(q, "rn", 100)));
                out.put("data", data);
            } else if (host.equals("kbangserver.kuwo.cn") && path.equals("/ksong.s") && CHARTS.containsKey(q.get("id"))) {
                out.put("musiclist", page(CHARTS.get(q.get("id")), num(q, "pn", 0), num(q, "rn", 100)));
            } else if (host.equals("wapi.kuwo.cn") && path.endsWith("/getRcmPlayList")) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("total", PLAYLISTS.size());
                data.put("data", page(PLAYLISTS, num(q, "pn", 1) - 1, num(q, "rn", 20)));
                out.put("data", data);
            } else if (host.equals("antiserver.kuwo.cn") && path.equals("/anti.s") && find(q.get("rid")) != null) {
                send(exchange, 200, "text/plain", ("http://antiserver.kuwo.cn/audio/" + q.get("rid") + ".mp3").getBytes(StandardCharsets.UTF_8));
                return;
            } else if (host.equals("m.kuwo.cn") && path.endsWith("/songinfoandlrc") && find("MUSIC_" + q.get("musicId")) != null) {
                Map<String, Object> song = find("MUSIC_" + q.get("musicId"));
                List<Map<String, Object>> lines = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    Map<String, Object> line = new LinkedHashMap<>();
                    line.put("time", String.valueOf(i * 2.5));
                    line.put("lineLyric", song.get("name") + " line " + (i + 1));
                    lines.add(line);
                }
                Map<String, Object> info = new LinkedHashMap<>(song);
                info.put("pic", "http://m.kuwo.cn/pic/" + q.get("musicId") + ".png");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("lrclist", lines);
                data.put("songinfo", info);
                out.put("data", data);
            } else if (path.startsWith("/pic/")) {
                send(exchange, 200, "image/png", PIXEL);
                return;
            } else if (path.startsWith("/audio/")) {
                send(exchange, 200, "audio/mpeg", new byte[0]);
                return;
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        };
    }

    private static Map<String, Object> find(String rid) {
        for (Map<String, Object> song : SONGS) {
            if (song.get("rid").equals(rid)) {
                return song;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> all, int pn, int rn) {
        int from = Math.min(all.size(), Math.max(0, pn) * rn);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rn)));
    }

    private static int num(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    q.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
