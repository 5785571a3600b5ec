/*
 * Handles the reply to a search request made for MusicKgActivity. It closes the shared loading
 * dialog and parses the JSON body into a map and then into a row list. It stores both on the
 * activity through its static setters, and shows the rows in the activity's RecyclerView with item
 * and more-button listeners bound to this callback. A failed request only closes the dialog.
 */
package com.app.atlas;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.adapter.MusicKgAdapter;
import com.app.pjs.databinding.ActivityMusicKgBinding;

import java.util.ArrayList;
import java.util.HashMap;

import json.JsonCodec;
import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import com.google.gson.JsonSyntaxException;
import listener.BangItemClickListener;
import listener.RowClickListener;

public final class MusicKgSearchCallback extends ResponseCallback {
    public final MusicKgActivity outer;

    public MusicKgSearchCallback(MusicKgActivity activity) {
        super(1);
        outer = activity;
    }

    @Override
    public final void handleResponse(int statusCode, Object response) {
        String string = (String) response;
        // Closed before parsing, so the dialog goes away even when parsing throws below.
        AppUtils.loadingDialog.dismiss();
        try {
            MusicKgActivity.setResponseMap(
                    outer,
                    (HashMap<String, Object>) JsonCodec.getInstance().fromJson(string, new MapResultType().type));
            // One value of the parsed map is re-serialized and parsed again as a list of maps. If
            // this step throws, the map from the call above is already stored, but the list and
            // adapter stay as they were.
            MusicKgActivity.setItemList(
                    outer,
                    (ArrayList<HashMap<String, Object>>) JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(MusicKgActivity.getResponseMap(outer).get(decryptString("")
                    )), new MapListResultType().type));
            // Started before setAdapter so the swap of rows is animated with AutoTransition.
            TransitionManager.beginDelayedTransition(((ActivityMusicKgBinding) outer.binding).rv,
                    new AutoTransition());
            MusicKgAdapter musicKgAdapter = new MusicKgAdapter(MusicKgActivity.getItemList(outer));
            musicKgAdapter.setOnItemClickListener(new RowClickListener(2, this));
            musicKgAdapter.setOnMoreClickListener(new BangItemClickListener(2, this));
            ((ActivityMusicKgBinding) outer.binding).rv.setAdapter(musicKgAdapter);
        } catch (JsonSyntaxException |
                 NullPointerException e) {
            // Only malformed JSON or a null along the way is caught and logged; a response that is
            // not a String fails the cast above, outside this try.
            e.printStackTrace();
        }
    }

    @Override
    public final void onRequestFailed(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }

    // Decodes the hex input and undoes the chained XOR.
    public static String decryptString(String input) {
        String decryptedString = "";
        try {
            String constantString = "";
            byte[] byteArray = new byte[input.length() / 2];
            char[] charArray = input.toCharArray();
            for (int i = 0; i < byteArray.length; i++) {
                byteArray[i] = (byte) ((constantString.indexOf(charArray[i * 2]) << 4) |
                        constantString.indexOf(charArray[i * 2 + 1]));
            }
            // Unlike the activity versions, the chain key is fixed at 34 and the first byte is
            // masked with 0x08.
            byte key2 = (byte) (34);
            byteArray[0] ^= 0x08;
            for (int i = 1; i < byteArray.length; i++) {
                byteArray[i] ^= byteArray[i - 1] ^ key2;
            }
            decryptedString = new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedString;
    }
}
