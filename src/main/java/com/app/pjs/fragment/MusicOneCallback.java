/*
 * Handles the reply for a single music item in MusicOneFragment. The reply text is parsed into a
 * map, one entry is parsed again as a map, and an entry of that is parsed as the item map. That
 * item is passed to MusicOneFragment.playMusicItem on the fragment reached through the
 * ItemListener. Bad JSON or a missing entry prints a trace and nothing is played, while a failed
 * request only dismisses the shared AppUtils dialog.
 */
package com.app.pjs.fragment;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public final class MusicOneCallback extends ResponseCallback {
    public final MusicOneFragment.ItemListener outer;
    
    @Override
    public final void onSuccess(int code, Object response) {
        String content = (String) response;
        final MusicOneFragment.ItemListener outer = this.outer;
        try {
            HashMap<String, Object> data = new Gson().fromJson(content, new HashMapTokenB().getType());
            // Each nesting level is written back to JSON and parsed again, because Gson first
            // returns nested values as generic objects.
            data = new Gson().fromJson(new Gson().toJson(data.get(decodeString("51051515"))), new MapTypeToken().getType());
            HashMap<String, Object> map = new Gson().fromJson(new Gson().toJson(data.get(decodeString("461c01090e070809"))), new MapTokenI().getType());
            MusicOneFragment.playMusicItem(outer.outer, map);
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
    
    public MusicOneCallback(final MusicOneFragment.ItemListener outer) {
        super(1);
        this.outer = outer;
    }
    
    @Override
    public final void onFailure(final Exception error) {
        // Only dismisses the shared dialog, so the error itself is not shown to the user.
        AppUtils.dialog.dismiss();
    }
    
    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeString(String a) {
        try {
            char[] aArray = a.toCharArray();
            int bLength = aArray.length / 2;
            byte[] b = new byte[bLength];
            String table = "0123456789abcdef";
            int i = 0;
            while (i < bLength) {
                b[i] = (byte) (((table.indexOf(aArray[i * 2]) << 4) | table.indexOf(aArray[i * 2 + 1])));
                i += 1;
            }
            // The first byte is XORed with 53. The later XOR with 0 leaves a byte unchanged, so
            // each later byte is XORed only with the previous decoded byte.
            b[0] = (byte) (b[0] ^ 53);
            byte prev = b[0];
            i = 1;
            while (i < bLength) {
                b[i] = (byte) (b[i] ^ prev);
                b[i] = (byte) (b[i] ^ 0);
                prev = b[i];
                i += 1;
            }
            return new String(b, "UTF-8");
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
