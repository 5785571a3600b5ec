package http;

import call.RequestCall;

/**
 * A POST request: its parameters are sent as a form body.
 */
public class HttpPostRequest extends HttpRequest {
    @Override
    public String method() {
        return "POST";
    }

    /**
     * Only builds the call; nothing is sent until the call is enqueued.
     */
    public RequestCall send() {
        return build();
    }
}
