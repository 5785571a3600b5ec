/*
 * Takes a String[] result and hands it to an AddDataRunnable, together with the URL given at
 * construction. That runnable is posted on the UI thread of the activity reached through
 * outer.outer. Request failures are ignored.
 */
package com.app.atlas;

import app.dialog.ResponseCallback;

public final class AtlasListCallback extends ResponseCallback {

    public final AtlasActivity.Callback outer;
    public final String url;

    @Override
    public final void onResponse(int code, Object response) {

        String[] response2 = (String[]) response;
            // runOnUiThread keeps the list update on the main thread, whichever thread delivers
            // the response.
            this.outer.outer.runOnUiThread(new AddDataRunnable(this, url, response2));
    }

    public AtlasListCallback(AtlasActivity.Callback callback, String str) {
        super(0);
        this.outer = callback;
        this.url = str;
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static java.lang.String decodeXorHex(String hexStr) {
        try {
            int length = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // This copy uses key 39 and chain constant 99, so its hex constants only decode
            // correctly here and not with other classes' decoders.
            byte key = 39;
            byte prev = (byte) (bytes[0] ^ key);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ 99);
                bytes[i] = prev;
            }
            return new String(bytes, "UTF-8");
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
