/*
 * Handles a further page of search results. It dismisses the shared dialog, parses the JSON text
 * into a map stored on the activity, and turns one entry of that map into a list. That list is
 * then appended to the activity's accumulated listmap. JSON syntax errors and null pointers are
 * caught and printed, and a list setup task is posted on the UI thread afterwards. A failed
 * request posts DismissDialogRunnable instead.
 */
package com.app.atlas;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

import com.app.pjs.AppListSetupTask;
import com.app.pjs.fragment.ListTypeToken;
import com.google.gson.JsonSyntaxException;

import json.JsonCodec;

public final class SearchAppCallback extends ResponseCallback {

    public final SearchAppActivity.LoadMoreCallback activityRef;

    @Override
    public final void onResponse(int code, Object response) {

        String response2 = (String) response;
        SearchAppActivity.LoadMoreCallback activityRef = this.activityRef;
        try {
            AppUtils.dialog.dismiss();
            // The map type comes from ParamMapToken, and the parsed map replaces any map stored by
            // an earlier response.
            SearchAppActivity.setMap(activityRef.outer, (HashMap) new JsonCodec().fromJson(response2, new ParamMapToken().type));
            // The entry is written back to JSON and parsed again, so it takes the list type named
            // by ListTypeToken instead of the generic form it has inside the map.
            SearchAppActivity.setList(activityRef.outer, (ArrayList) new JsonCodec().fromJson(new JsonCodec().toJson(SearchAppActivity.getMap(activityRef.outer).get(decodeXorHex("7f393524"))), new ListTypeToken().getType()));
            // Appends rather than replaces, so earlier pages stay. If the parsed list is null,
            // addAll throws NullPointerException, the catch takes it, and listmap keeps its old
            // items.
            SearchAppActivity.getListmap(activityRef.outer).addAll(SearchAppActivity.getList(activityRef.outer));
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }

        // Sits after the try, so the setup task is posted even when parsing failed.
        this.activityRef.outer.runOnUiThread(new AppListSetupTask(0, this));
    }

    public SearchAppCallback(SearchAppActivity.LoadMoreCallback callback) {
        super(1);
        this.activityRef = callback;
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
            // This copy uses key 11 and chain constant 40.
            byte key = 11;
            byte prev = (byte) (bytes[0] ^ key);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ 40);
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
        this.activityRef.outer.runOnUiThread(new DismissDialogRunnable());
    }
}
