/*
 * Response callback that hands a result to the UI thread. onResult posts a DispatchRunnable of
 * kind 0 carrying this callback, the result and the stored url, and errors are dropped.
 * decodeString is a standalone helper that turns a hex string into text.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.dialog.ResponseCallback;

public final class ShortVideoListCallback extends ResponseCallback {
    public final ShortVideoGetCallback owner;
    public final String url;

    public ShortVideoListCallback(ShortVideoGetCallback o, String s) {
        super(0);
        this.owner = o;
        this.url = s;
    }

    @Override
    public final void onError(Exception p) {
    }

    /**
     * The result must be a String[] and the owner's context an Activity, or the casts throw before
     * anything is posted.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onResult(int code, Object res) {
        ((Activity) owner.this$0.context).runOnUiThread(new DispatchRunnable(this, (String[]) res, url, 0));
    }

    /**
     * Each pair of hex digits becomes one byte, and the bytes are read as UTF-8.
     */
    public static String decodeString(String s) {
        try {
            // Input must be lowercase hex, since indexOf gives -1 for any other char. An odd
            // length drops the last char, and an empty string fails at buffer[0], so the method
            // returns an empty string.
            int count = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] buffer = new byte[count];
            for (int i = 0; i < count; i++) {
                int hi = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int lo = "0123456789abcdef".indexOf(chars[(i * 2) + 1]);
                buffer[i] = (byte) (hi | lo);
            }
            byte[] bytes = new byte[buffer.length];
            byte b = buffer[0];
            byte b2 = (byte) 17;
            // The two XORs with 17 cancel out, so the first byte is XORed only with 38.
            bytes[0] = (byte) ((b ^ 38) ^ 17 ^ 17);
            // each byte is XORed with the previous decoded byte and the key
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) ((bytes[i - 1] ^ buffer[i]) ^ b2);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
