/*
 * Loads a web page into the details screen's WebView from a text response, building the URL from
 * two substrings cut out between fixed markers. If that step throws, it falls back to an intent
 * whose action is decoded at runtime, with the URI passed to the activity as an extra. The marker
 * strings and the intent action are stored as hex and turned into text by decodeXorHex on each
 * call. A failed request only dismisses the shared AppUtils dialog.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.app.pjs.databinding.ActivityAppDetailsBinding;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

public final class AppDetailsLoadCallback extends ResponseCallback {

    public final AppDetailsActivity.LoadCallback activityRef;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResponse(int i, Object response) {
        // The cast is outside the try, so a response of any other type throws ClassCastException
        // here rather than reaching the fallback.
        String response2 = (String) response;
        AppDetailsActivity.LoadCallback activityRef = this.activityRef;
        try {
            WebView webView = ((ActivityAppDetailsBinding) activityRef.outer.binding).webview;
            Context context = activityRef.outer.context;
            // The URL is the first extracted piece followed by the second. Each piece has its own
            // start marker, and both use the same end marker.
            webView.loadUrl(AppUtils.substringBetween(response2, decodeXorHex("3a545011155e4251574b075e5e44"), decodeXorHex("6b5f"))
                    + AppUtils.substringBetween(response2, decodeXorHex("3a5450110b525d434d4e075e5e44"), decodeXorHex("6b5f")));
        }
        catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            // String.valueOf turns a missing extra into the text "null", so Uri.parse never gets a
            // null argument.
            String string = activityRef.outer.getIntent().getStringExtra(decodeXorHex("39445d"));
            Uri parse = Uri.parse(String.valueOf(string));
            intent.setAction(decodeXorHex("2d4c49555e454e09044459524859190c41545e4542033b5c4f51"));
            intent.setData(parse);
            activityRef.outer.startActivity(intent);
        }
    }

    public AppDetailsLoadCallback(AppDetailsActivity.LoadCallback callback) {
        // Passes 1 to ResponseCallback, the same value the two search callbacks pass;
        // AtlasListCallback passes 0.
        super(1);
        this.activityRef = callback;
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static java.lang.String decodeXorHex(String hexStr) {
        try {
            // Two hex characters make one byte, so an odd trailing character is ignored.
            int length = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Only lowercase hex digits are found; indexOf returns -1 for any other character.
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            byte key = 76;
            // The first byte is XORed with the key alone. Each later byte is XORed with the
            // previous decoded byte and 67, so every output byte depends on all the bytes before
            // it.
            byte prev = (byte) (bytes[0] ^ key);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                // Example: if the first decoded byte is 77 and the next input byte is 2, the next
                // output is 77 ^ 2 ^ 67 = 12.
                prev = (byte) (prev ^ bytes[i] ^ 67);
                bytes[i] = prev;
            }
            return new String(bytes, "UTF-8");
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure returns the empty string, including empty input, where reading bytes[0]
            // throws.
            return "";
        }
    }


    @Override
    public final void onFailure(Exception error) {
        // The dialog is the shared static one in AppUtils, so this closes whatever dialog was last
        // stored there.
        AppUtils.dialog.dismiss();
    }
}
