/*
 * Receives the result of a resource request made for one URL and hands it to the UI thread. A
 * successful response is cast to a String array and passed, together with this callback and the
 * URL, to a UiRunnable that runs on the activity's UI thread. Failures are ignored.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;

import app.dialog.ResponseCallback;
import tasks.UiRunnable;

public final class SniffResourceCallback extends ResponseCallback {
    public final SniffWebViewClient this$1;
    /**
     * URL whose response this callback handles; it is passed on to the UiRunnable.
     */
    public final String val$url;

    public SniffResourceCallback(SniffWebViewClient client, String str) {
        super(0);
        this.this$1 = client;
        this.val$url = str;
    }

    @Override
    @SuppressLint({"", "NotifyDataSetChanged"})
    public final void onResponse(int i, Object object) {
        // The response object must be a String array; any other type throws ClassCastException
        // here.
        String[] result = (String[]) object;
        this.this$1.this$0.context.runOnUiThread(new UiRunnable(this, result, this.val$url));
    }

    @Override
    public final void onFailure(Exception exception) {
    }

    /**
     * Uses the same chained pair-to-byte XOR decoding as the fragment decoders but with its own
     * constants; any error returns an empty string.
     */
    public static String decryptString(String text) {
        try {
            final int length = text.length() / 2;
            final char[] charArray = text.toCharArray();
            final byte[] array = new byte[length];
            for (int i = 0; i < length; ++i) {
                array[i] = (byte)(("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[i * 2 + 1]));
            }
            final byte b = (byte) 0x6F;
            array[0] ^= 0x6E;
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
