package com.app.pjs.fragment;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public final class SniffWebFragment$2 extends WebChromeClient {
    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
