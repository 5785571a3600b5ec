/*
 * Loads the URL from the intent extra into an AgentWeb browser and shows each page's title in the
 * toolbar. The button runs the shared WebRequest on the page currently shown, and
 * VideoParseBrowserCallback receives the answer and closes the loading dialog. Back steps through
 * the browser's history before it closes the screen.
 */
package com.app.atlas;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.app.movie.activity.ActivityClickListener;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityVideoParseBrowserBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

import app.dialog.AppUtils;
import parse.WebRequest;

/**
 * A site of VideoParseActivity's grid in a browser; the button sniffs the page shown for a video
 * address through the video-parse client.
 */
public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {

    private AgentWeb agentWeb;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // LayoutParams (-1, -1) are MATCH_PARENT in both directions, so the web view fills
        // binding.webview; the extra's key comes from VideoParseActivity's decoder.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webview, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#2196F3"))
                .setWebChromeClient(new TitleClient(this))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(VideoParseActivity.stringDecrypt("", 121)));
        binding.fab.setOnClickListener(new ActivityClickListener(5, this));
    }

    public static void onBrowserClick(VideoParseBrowserActivity activity, View v) {
        activity.sniff();
    }

    private void sniff() {
        // The loading dialog opens before the request, and VideoParseBrowserCallback dismisses it
        // on both success and failure.
        AppUtils.showLoadingDialog(context);
        // WebRequest is a shared instance created on first use with the context of the first
        // activity that calls this, and later calls reuse it.
        if (WebRequest.instance == null) {
            WebRequest.instance = new WebRequest((Activity) context);
        }
        WebRequest webRequest = WebRequest.instance;
        // The timeouts, user agent, callback and target are written onto the shared instance on
        // every sniff, so the values of the last caller are the ones used.
        webRequest.connectTimeout = 50000L;
        webRequest.readTimeout = 15000L;
        WebRequest.userAgent = WebSettings.getDefaultUserAgent(context);
        webRequest.callback = new VideoParseBrowserCallback(this);
        // The web view's current URL is sniffed, not the one first loaded, so navigating inside
        // the browser changes the target.
        webRequest.request = agentWeb.getWebCreator().getWebView().getUrl();
        webRequest.execute();
    }

    /** Shows the page's title in the toolbar. */
    static final class TitleClient extends WebChromeClient {
        private final VideoParseBrowserActivity activity;

        TitleClient(VideoParseBrowserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            activity.binding.toolbar.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = agentWeb.getWebCreator().getWebView();
        // Back moves through the web history first, and the activity closes only when there is no
        // page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
