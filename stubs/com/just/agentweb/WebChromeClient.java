// Small replacement for the unserved library AgentWeb (com.just.agentweb), written for this
// project. The WebChromeClient that AgentWeb pages use; it moves the page's progress bar.
package com.just.agentweb;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    // The progress bar AgentWeb put above the page, or null without one.
    View indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator == null) {
            return;
        }
        if (newProgress >= 100) {
            indicator.setVisibility(View.GONE);
            return;
        }
        View parent = (View) indicator.getParent();
        int full = parent == null ? 0 : parent.getWidth();
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = full * Math.max(0, newProgress) / 100;
        indicator.setLayoutParams(params);
        indicator.setVisibility(View.VISIBLE);
    }
}
