/*
 * Tracks page loads for the sniffing web fragment. When a new page starts, each of the three media
 * lists is cleared along with the adapter of its tab, and tabs 1, 2 and 3 are relabeled. Every
 * resource the page loads is handed, with this client and its URL, to a ResourceRunnable on a
 * background executor.
 */
package com.app.pjs.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.app.atlas.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.just.agentweb.WebViewClient;

import java.util.Objects;
import java.util.concurrent.Executors;

import tasks.ResourceRunnable;

public final class SniffWebViewClient extends WebViewClient {
    /**
     * Owning fragment, used to reach its media lists and the hosting activity.
     */
    public final SniffWebFragment this$0;

    public SniffWebViewClient(SniffWebFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The hosting activity must be a SearchActivity or the casts throw ClassCastException, and
        // tabs 1, 2 and 3 must exist or requireNonNull throws.
        SniffWebFragment.getImageList(this.this$0).clear();
        ((SearchActivity) this.this$0.requireActivity()).sniffImageFragment.removeDataAll();
        TabLayout.Tab tabAt = ((SearchActivity) this.this$0.requireActivity()).getBinding().tabs.getTabAt(1);
        Objects.requireNonNull(tabAt);
        tabAt.setText(decryptString(""));
        SniffWebFragment.getVideoList(this.this$0).clear();
        ((SearchActivity) this.this$0.requireActivity()).sniffVideoFragment.removeDataAll();
        tabAt = ((SearchActivity) this.this$0.requireActivity()).getBinding().tabs.getTabAt(2);
        Objects.requireNonNull(tabAt);
        tabAt.setText(decryptString(""));
        SniffWebFragment.getAudioList(this.this$0).clear();
        ((SearchActivity) this.this$0.requireActivity()).sniffAudioFragment.removeDataAll();
        tabAt = ((SearchActivity) this.this$0.requireActivity()).getBinding().tabs.getTabAt(3);
        Objects.requireNonNull(tabAt);
        tabAt.setText(decryptString(""));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
    }

    /**
     * A new cached pool is created on each call, so the WebView callback returns without waiting
     * for the resource to be inspected.
     */
    @Override
    public final void onLoadResource(WebView view, String url) {
        // Each loaded resource is inspected off the main thread
        Executors.newCachedThreadPool().execute(new ResourceRunnable(0, this, url));
    }

    /**
     * Uses the same chained pair-to-byte XOR decoding as the other decoders but with this class's
     * own constants; any error returns an empty string.
     */
    public static String decryptString(String text) {
        try {
            final int length = text.length() / 2;
            final char[] charArray = text.toCharArray();
            final byte[] array = new byte[length];
            for (int i = 0; i < length; ++i) {
                array[i] = (byte)(("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[i * 2 + 1]));
            }
            final byte b = (byte) 0x35;
            array[0] ^= 0x3;
            for (int j = 1; j < length; ++j) {
                array[j] = (byte)(array[j - 1] ^ array[j] ^ b);
            }
            return new String(array, "");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
