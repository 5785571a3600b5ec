/*
 * Shows a game's web page in a WebView, loading the address passed in the intent extra; back
 * closes the screen.
 */
package com.app.atlas;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityGameBrowserBinding;
import com.app.pjs.fragment.GameItemHandler;

/**
 * A game's page, from the address a game row hands over.
 */
public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.back.setOnClickListener(v -> finish());
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient, links open inside this WebView rather than in another app.
        binding.web.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(GameItemHandler.xorDecrypt("6c475e"));
        // Without an address the WebView stays blank.
        if (url != null && !url.isEmpty()) {
            binding.web.loadUrl(url);
        }
    }
}
