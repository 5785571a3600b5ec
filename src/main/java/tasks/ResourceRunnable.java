package tasks;

import com.app.pjs.fragment.SniffWebFragment$1;
import com.app.pjs.fragment.SniffWebFragment$1$1;

import http.HttpRequest;

/**
 * Probes an address the sniffed page loaded: asks it for its content type and length, which
 * SniffWebFragment$1$1 receives.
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
        request.build().enqueue(new SniffWebFragment$1$1((SniffWebFragment$1) owner, url));
    }
}
