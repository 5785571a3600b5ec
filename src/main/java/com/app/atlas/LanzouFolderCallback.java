/*
 * Handles the response of a folder first-page request for LanzouFolderActivity. On success it
 * stops the refresh indicator and parses the string payload into a map stored on the activity. It
 * then re-encodes one entry of that map and decodes it as a list of maps, which is appended to the
 * activity's accumulated list. Finally it binds a new AppListAdapter with an item click listener
 * to the RecyclerView. On failure it only ends the refresh as unsuccessful.
 */
package com.app.atlas;

import com.app.movie.activity.MovieItemClickListener;
import com.app.pjs.adapter.AppListAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ActivityLanzouFolderBinding;

import app.dialog.ResponseCallback;
import com.app.pjs.MapType;
import com.google.gson.JsonSyntaxException;

import json.JsonCodec;

import java.util.ArrayList;
import java.util.HashMap;

public final class LanzouFolderCallback extends ResponseCallback {
    public final LanzouFolderFirstPageRequest owner;

    public LanzouFolderCallback(LanzouFolderFirstPageRequest owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int number, Object result) {
        String payload = (String) result;
        LanzouFolderFirstPageRequest tokens = owner;
        // If parsing fails or any step hits a null, the exception is logged and execution
        // continues, so the adapter below is still built from the list as it already stands.
        try {
            LanzouFolderActivity mainAPK = tokens.this$0;
            ActivityLanzouFolderBinding binding = (ActivityLanzouFolderBinding) mainAPK.binding;
            binding.srl.finishRefresh(true);
            HashMap data = (HashMap) new JsonCodec().fromJson(payload, new MapType().type);
            LanzouFolderActivity.setMap(mainAPK, data);
            Object raw = LanzouFolderActivity.getMap(mainAPK).get(decodeString("4c373b2a"));
            // The entry is serialized back to JSON so that it can be decoded again with the
            // list-of-maps type held by RecordListToken.
            String json = new JsonCodec().toJson(raw);
            ArrayList statistics = (ArrayList) new JsonCodec().fromJson(json, new RecordListToken().type);
            LanzouFolderActivity.setList(mainAPK, statistics);
            // addAll appends, so each successful response adds to the items already in the list
            // rather than replacing them.
            LanzouFolderActivity.getListmap(mainAPK).addAll(LanzouFolderActivity.getList(mainAPK));
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        BaseAdapter nav = new AppListAdapter(LanzouFolderActivity.getListmap(tokens.this$0));
        MovieItemClickListener nuxi = new MovieItemClickListener(3, this);
        nav.setOnItemClickListener(nuxi);
        ActivityLanzouFolderBinding avail = (ActivityLanzouFolderBinding) tokens.this$0.binding;
        avail.rv.setAdapter(nav);
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeString(String hexString) {
        // Each pair of lowercase hex digits becomes one byte. The first byte is XORed with 0x38,
        // and each later byte is XORed with the previous decoded byte and with 38, so the bytes
        // must be processed in order.
        try {
            int length = hexString.length() / 2;
            char[] chars = hexString.toCharArray();
            byte[] d = new byte[length];
            int index = 0;
            while (index < length) {
                int pos = index * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                d[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
                index++;
            }
            byte key = (byte) 38;
            // An empty input leaves d with length 0, so d[0] throws and the catch returns an empty
            // string. An odd-length input drops its last digit, because length is rounded down.
            byte current = (byte) (d[0] ^ 0x38);
            d[0] = current;
            for (int k = 1; k < length; k++) {
                current = (byte) (current ^ d[k] ^ key);
                d[k] = current;
            }
            // The decoded bytes are read as UTF-8.
            String finalString = new String(d, "UTF-8");
            return finalString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception e) {
        LanzouFolderFirstPageRequest ref = owner;
        LanzouFolderActivity activityRef = ref.this$0;
        ActivityLanzouFolderBinding binding = (ActivityLanzouFolderBinding) activityRef.binding;
        binding.srl.finishRefresh(false);
    }
}
