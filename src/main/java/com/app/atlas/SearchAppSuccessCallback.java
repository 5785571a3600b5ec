/*
 * Handles the first response of a search. It dismisses the shared dialog, parses the JSON text
 * into a map saved on the activity, and takes one entry as the new listmap. It then sets a fresh
 * AppListAdapter on the rv view with a slide from the bottom. Unlike SearchAppCallback, it
 * replaces the list rather than appending, and catches no exceptions from parsing. Item clicks go
 * to SearchItemClickListener with the position held by the activity callback.
 */
package com.app.atlas;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.pjs.adapter.AppListAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ActivitySearchAppBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;

import json.JsonCodec;

public final class SearchAppSuccessCallback extends ResponseCallback {

    public final SearchAppActivity.SearchCallback activityRef;

    @Override
    public final void onResponse(int code, Object response) {

        String response2 = (String) response;
        // Dismissed before parsing, so the dialog closes even if parsing then throws.
        AppUtils.dialog.dismiss();
        SearchAppActivity.SearchCallback activityRef = this.activityRef;
        SearchAppActivity.setMap(activityRef.outer, (HashMap) new JsonCodec().fromJson(response2, new ObjectMapTypeToken().type));
        // The same write-then-parse round trip as in SearchAppCallback, typed here by
        // AppListToken.
        ArrayList listV2 = ((ArrayList) new JsonCodec().fromJson(new JsonCodec().toJson(SearchAppActivity.getMap(activityRef.outer).get(decodeXorHex("252f233a"))), new AppListToken().type));
        // Replacing the list discards results from any earlier search or page.
        SearchAppActivity.setListmap(activityRef.outer, listV2);
        Slide slide = new Slide(Gravity.BOTTOM);
        slide.setDuration(400L);
        // beginDelayedTransition is called before the adapter changes, so the new contents animate
        // in with the 400 ms slide.
        TransitionManager.beginDelayedTransition(((ActivitySearchAppBinding) activityRef.outer.binding).rv, slide);
        // getListmap returns the list set just above, so the adapter shows only this response's
        // items.
        BaseAdapter adapter = new AppListAdapter(SearchAppActivity.getListmap(activityRef.outer));
        adapter.setOnItemClickListener(new SearchItemClickListener(this, activityRef.position));
        ((ActivitySearchAppBinding) activityRef.outer.binding).rv.setAdapter(adapter);
    }

    public SearchAppSuccessCallback(SearchAppActivity.SearchCallback callback) {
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
            // This copy shares key 76 with AppDetailsLoadCallback but chains with 50, so their hex
            // constants do not match.
            byte key = 76;
            byte prev = (byte) (bytes[0] ^ key);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ 50);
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
        // Only the dialog is closed; the list and adapter keep their previous contents.
        AppUtils.dialog.dismiss();
    }
}
