package tasks;

import com.app.pjs.fragment.SniffWebViewClient;
import com.app.pjs.fragment.SniffResourceCallback;

import http.HttpRequest;

/**
 * Probes an address the sniffed page loaded: asks it for its content type and length, which
 * SniffResourceCallback receives.
 */
public final class ResourceRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String url;

    public ResourceRunnable(int kind, Object owner, String url) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        HttpRequest request = new HttpRequest();
        request.url = url;
        // owner must be a SniffWebViewClient whatever the kind, or the cast throws. The request is
        // queued, so run returns before the answer.
        request.build().enqueue(new SniffResourceCallback((SniffWebViewClient) owner, url));
    }
}
