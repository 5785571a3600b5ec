package http;

import java.util.HashMap;

import app.dialog.ResponseCallback;
import call.RequestCall;

/**
 * A GET request: the address, its headers and its query parameters. build(), execute() and
 * getApi() give the call that sends it.
 */
public class HttpRequest {
    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();

    public String method() {
        return "GET";
    }

    public HttpRequest addHeader(String name, String value) {
        // put replaces, so a second header of the same name overwrites the first; addHeader and
        // setHeader behave alike.
        headers.put(name, value);
        return this;
    }

    public HttpRequest setHeader(String name, String value) {
        return addHeader(name, value);
    }

    public HttpRequest addParam(String name, String value) {
        // A repeated parameter name keeps only the last value.
        params.put(name, value);
        return this;
    }

    /**
     * Each call makes a new RequestCall. execute() and getApi() only build; execute(callback) also
     * enqueues.
     */
    public RequestCall build() {
        return new RequestCall(this);
    }

    public RequestCall execute() {
        return build();
    }

    public void execute(ResponseCallback callback) {
        build().enqueue(callback);
    }

    public RequestCall getApi() {
        return build();
    }
}
