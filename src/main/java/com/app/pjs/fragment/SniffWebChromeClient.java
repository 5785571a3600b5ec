/*
 * WebChromeClient for the sniffing web view; title events pass straight through to the default
 * handling.
 */
package com.app.pjs.fragment;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public final class SniffWebChromeClient extends WebChromeClient {
    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
