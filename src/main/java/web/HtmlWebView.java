package web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import handler.HtmlResultCallback;

/**
 * A WebView that is never shown: it loads a page, lets its scripts run, and hands the page's
 * final HTML to the callback ("" when the page fails to load).
 */
public class HtmlWebView extends WebView {
    private HtmlResultCallback callback;

    @SuppressLint("SetJavaScriptEnabled")
    public HtmlWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The script result is a JSON string literal; Gson unquotes it, so "\"<html>…\""
                // becomes <html>….
                evaluateJavascript("document.documentElement.outerHTML",
                        value -> deliver(new Gson().fromJson(value, String.class)));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failing main page delivers ""; a failed image or script inside the page
                // does not.
                if (request.isForMainFrame()) {
                    deliver("");
                }
            }
        });
    }

    public void setHtmlCallback(HtmlResultCallback callback) {
        this.callback = callback;
    }

    private void deliver(String html) {
        // With no callback set, the HTML is dropped.
        if (callback != null) {
            callback.onHtml(html);
        }
    }
}
