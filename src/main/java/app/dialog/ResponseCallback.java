package app.dialog;

/**
 * Receives the outcome of a request on the main thread. Mode 1 receives the response body as a
 * String; mode 0 receives a String[] of the address's content type and content length.
 * Subclasses override the one success and failure pair they use.
 */
public abstract class ResponseCallback<T> {
    /**
     * Fixed at construction and read by RequestCall before sending. It must match the type a
     * subclass casts results to.
     */
    public final int mode;

    public ResponseCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Every success and failure method does nothing by default. A subclass overrides only those it
     * needs.
     */
    public void onSuccess(int code, T result) {
    }

    public void onResult(int code, T result) {
    }

    public void onResponse(int code, T result) {
    }

    public void handleResponse(int code, T result) {
    }

    public void onFailure(Exception e) {
    }

    public void onError(Exception e) {
    }

    public void onRequestFailed(Exception e) {
    }

    // hands a successful result to every success method
    public void deliver(int code, T result) {
        // The order is fixed. An exception in one method stops the methods after it.
        onSuccess(code, result);
        onResult(code, result);
        onResponse(code, result);
        handleResponse(code, result);
    }

    // hands a failure of the request to every failure method
    public void onFailure(String tag, String url, Exception e) {
        // tag and url are not passed on, so each single-argument failure method sees only the
        // exception.
        onFailure(e);
        onError(e);
        onRequestFailed(e);
    }

    /** A result waiting to be handed on: the response code and what was received. */
    public static final class Result {
        public final int code;
        public final Object value;

        public Result(int code, Object value) {
            this.code = code;
            this.value = value;
        }
    }

    /** The request a failure belongs to: its method and address. */
    public static final class WebRequest {
        public final String tag;
        public final String url;

        public WebRequest(String tag, String url) {
            this.tag = tag;
            this.url = url;
        }
    }
}
