package parse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

/**
 * The video-parse client: a hidden WebView loads the parse page for a link and watches the
 * addresses the page loads; the first one that is a media file is reported to the callback.
 * Nothing seen within connectTimeout, or within readTimeout after the page has loaded, is a
 * failure.
 */
public class WebRequest {

    /** One client for the whole app; its WebView is made on first use. */
    public static WebRequest instance;
    /** The user agent the WebView sends; null keeps the WebView's own. */
    public static String userAgent;

    /**
     * Compared against the end of the lowercased path, after any query is cut off.
     */
    private static final String[] MEDIA_TYPES = {".m3u8", ".mp4", ".flv", ".m4v", ".mkv", ".webm", ".mov", ".ts"};

    public long connectTimeout;
    public long readTimeout;
    public ParseCallback callback;
    /** The parse page's address: the parse line followed by the link. */
    public String request;
    public WebView webView;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reports failure through finish(null). It is one runnable, so removeCallbacks can cancel
     * whichever timer is pending.
     */
    private final Runnable timeout = () -> finish(null);
    private boolean running;

    public interface ParseCallback {
        void onSuccess(ParseResult parseResult);

        void onFailure();
    }

    public WebRequest(Activity activity) {
        this.activity = activity;
    }

    /** Loads the parse page; the callback hears of the result once, on the main thread. */
    @SuppressLint("SetJavaScriptEnabled")
    public void execute() {
        // Built on first use and reused by later calls; only the user agent is applied again each
        // time.
        if (webView == null) {
            webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // A page start whose own address is a media file ends the parse at once.
                    check(url);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    check(url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // After the page loads, readTimeout counted from now replaces the connect
                    // timer; a later finish restarts it.
                    if (running) {
                        handler.removeCallbacks(timeout);
                        handler.postDelayed(timeout, readTimeout);
                    }
                }
            });
        }
        if (userAgent != null) {
            webView.getSettings().setUserAgentString(userAgent);
        }
        // Drops a timer left from an earlier run before this run starts its own.
        handler.removeCallbacks(timeout);
        running = true;
        handler.postDelayed(timeout, connectTimeout);
        webView.loadUrl(request);
    }

    private void check(String url) {
        // The running check lets only the first media address through; later ones are ignored.
        if (running && url != null && isMedia(url)) {
            finish(url);
        }
    }

    private void finish(String url) {
        if (!running) {
            return;
        }
        // Cleared first so the timer, page callbacks or a second match cannot report again.
        running = false;
        handler.removeCallbacks(timeout);
        webView.stopLoading();
        // The blank page replaces the parse page; its start is ignored because running is already
        // false.
        webView.loadUrl("about:blank");
        if (callback == null) {
            return;
        }
        if (url != null) {
            callback.onSuccess(new ParseResult(url));
        } else {
            callback.onFailure();
        }
    }

    /** A media file address: its path (before any query) ends in a video type. */
    static boolean isMedia(String url) {
        String path = url.toLowerCase(Locale.ROOT);
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        // Covers http and https; any other scheme never counts as media.
        if (!path.startsWith("http")) {
            return false;
        }
        for (String type : MEDIA_TYPES) {
            if (path.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
