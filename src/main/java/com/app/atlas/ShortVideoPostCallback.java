/*
 * Receives the text body of a POST parse request. If the body contains a marker, the text that
 * AppUtils.substringBetween cuts out after that marker is split into items, and each item goes to
 * its own SniffRunnable along with this callback, which holds the activity in outer. Request
 * failures and exceptions while splitting are dropped without notice.
 */
package com.app.atlas;

import java.util.concurrent.Executors;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

/**
 * The answer of a POST parse line: each item it lists is looked up by SniffRunnable.
 */
public final class ShortVideoPostCallback extends ResponseCallback {
    public final ShortVideoActivity outer;

    public ShortVideoPostCallback(ShortVideoActivity outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final void onResponse(int tag, Object msg) {
        // The cast sits outside the try, so a non-String body throws past the catch below.
        String result = (String) msg;
        try {
            if (result.contains(decodeString(""))) {
                String[] items = AppUtils.substringBetween(result, decodeString(""), "").split(decodeString(""));
                for (String shm : items) {
                    // A new cached thread pool is made for each item, so all items are processed
                    // at once.
                    Executors.newCachedThreadPool().execute(new SniffRunnable(0, this, shm));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed POST is ignored, and the user gets no message from this line.
     */
    @Override
    public final void onFailure(Exception e) {
    }

    // Decodes a hex string obfuscated with a chained XOR
    public static String decodeString(String text) {
        try {
            int len = text.length() / 2;
            char[] data = text.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(data[i * 2]) << 4;
                int low = "".indexOf(data[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            byte keyByte = (byte) 93;
            // Chained unmasking with this class's own constants; a failure returns an empty
            // string.
            bytes[0] = (byte) (bytes[0] ^ 0x4c);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
