/*
 * Loads every link a page follows inside that same WebView.
 */
package com.app.atlas

import android.webkit.WebView
import android.webkit.WebViewClient

class DetailsWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
