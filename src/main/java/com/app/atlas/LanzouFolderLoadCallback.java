/*
 * Completes one load-more page of LanzouFolderActivity's folder list. The response string is
 * parsed into the activity's map1, the entry under a decoded key becomes listmap1, that page is
 * appended to listmap, and the RecyclerView is told only about the appended rows. A request error,
 * or null or malformed data during parsing, ends the refresh layout's load-more as failed.
 */
package com.app.atlas;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.pjs.databinding.ActivityLanzouFolderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.dialog.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class LanzouFolderLoadCallback extends ResponseCallback {
    public final LanzouFolderLoadMoreRequest owner;

    public LanzouFolderLoadCallback(LanzouFolderLoadMoreRequest o) {
        super(1);
        this.owner = o;
    }

    @Override
    public final void onError(Exception p) {
        ((ActivityLanzouFolderBinding) owner.this$0.binding).srl.finishLoadMore(false);
    }

    @Override
    public final void onResult(int code, Object res) {
        String str = (String) res;
        LanzouFolderLoadMoreRequest lanzouFolderActivity$1 = owner;
        try {
            // Load-more is marked successful before any parsing; if parsing then fails, the catch
            // calls finishLoadMore again with false.
            LanzouFolderActivity lanzouFolderActivity = lanzouFolderActivity$1.this$0;
            ((ActivityLanzouFolderBinding) lanzouFolderActivity.binding).srl.finishLoadMore(true);
            LanzouFolderActivity.setMap1(lanzouFolderActivity, (HashMap) new Gson().fromJson(str, new ObjectMapTypeToken().getType()));
            // Writing the map entry back to JSON and parsing it with FavoriteListToken turns
            // Gson's loosely typed value into a typed list. A missing key yields null here, so
            // addAll below throws NullPointerException and the catch handles it.
            LanzouFolderActivity.setListmap1(lanzouFolderActivity, (ArrayList) new Gson().fromJson(new Gson().toJson(LanzouFolderActivity.getMap1(lanzouFolderActivity).get(decodeKey())), new FavoriteListToken().getType()));
            // Slide(80) uses Gravity.BOTTOM, so the new rows slide in from the bottom over 400 ms.
            TransitionManager.beginDelayedTransition(((ActivityLanzouFolderBinding) lanzouFolderActivity.binding).rv, new Slide(80).setDuration(400));
            LanzouFolderActivity.getListmap(lanzouFolderActivity).addAll(LanzouFolderActivity.getListmap1(lanzouFolderActivity));
            RecyclerView recyclerView = ((ActivityLanzouFolderBinding) lanzouFolderActivity.binding).rv;
            // A RecyclerView with no adapter throws here and is handled the same way as bad data.
            Objects.requireNonNull(recyclerView.getAdapter());
            // The range starts at the old size: a 10-row list plus 5 new rows inserts 5 items at 10.
            recyclerView.getAdapter().notifyItemRangeInserted(LanzouFolderActivity.getListmap(lanzouFolderActivity).size() - LanzouFolderActivity.getListmap1(lanzouFolderActivity).size(), LanzouFolderActivity.getListmap1(lanzouFolderActivity).size());
        } catch (NullPointerException | JsonSyntaxException e) {
            e.printStackTrace();
            ((ActivityLanzouFolderBinding) lanzouFolderActivity$1.this$0.binding).srl.finishLoadMore(false);
        }
    }

    /**
     * Rebuilds a short map key from 8 fixed hex digits: each pair becomes one byte, giving 4 bytes
     * read as UTF-8. Any exception returns an empty string instead.
     */
    public static String decodeKey() {
        try {
            char[] chars = "5f000c1d".toCharArray();
            byte[] buffer = new byte[4];
            for (int i = 0; i < 4; i++) {
                int hi = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int lo = "0123456789abcdef".indexOf(chars[(i * 2) + 1]);
                buffer[i] = (byte) (hi | lo);
            }
            byte[] bytes = new byte[buffer.length];
            byte b = buffer[0];
            byte b2 = (byte) 17;
            // The two XORs with 17 cancel out, so the first byte is XORed only with 43.
            bytes[0] = (byte) ((b ^ 43) ^ 17 ^ 17);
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
