/*
 * Turns a JSON response into a single-choice dialog. The shared progress dialog is dismissed
 * first, then the response is parsed into a map whose value under one key becomes a list of maps.
 * The text of the first map decides which of up to four options appear. Two lists are filled in
 * step: the labels shown and the values handed to ChoiceClickListener, together with the payload,
 * the parsed list and the view. Every literal passes through decodeHex before use. If parsing
 * fails with one of the caught types, the trace is printed and no dialog is shown.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonSyntaxException;
import json.JsonCodec;

/**
 * The fields are set once in the constructor and passed unchanged to the click listener.
 */
public final class ChoiceDialogTask extends ResponseCallback {
    public final Context context;
    public final String payload;
    public final View view;

    @Override
    public final void onResult(int responseCode, Object object) {
        final String resultJson = (String) object;
        AppUtils.dialog.dismiss();
        try {
            ArrayList listArchetype;
            // The value under the chosen key is serialized back to JSON and parsed again, so it
            // comes back as a list of maps typed by HashMapListType.
            HashMap dataMap = (HashMap) JsonCodec.getInstance().fromJson(resultJson, new MapTypeToken().type);
            listArchetype = (ArrayList) JsonCodec.getInstance().fromJson(JsonCodec.getInstance().toJson(dataMap.get(decodeHex("35405d5548"))), new HashMapListType().type);
            // Only the first entry is read. An empty list throws IndexOutOfBoundsException, which
            // the catch below handles, so no dialog appears.
            String msg = String.valueOf(((HashMap) listArchetype.get(0)).get(decodeHex("0b585b5455")));
            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> list2 = new ArrayList<>();
            // Each of the four checks that follow adds a label to list and a value to list2 at the
            // same position, so dialog item i maps to list2.get(i). If no marker is found, the
            // dialog has no items.
            boolean containsFirst = msg.contains(decodeHex("2457415a4f494d03545e5c5c"));
            Context context = this.context;
            if (containsFirst) {
                // The label is a fixed prefix, then the text that AppUtils.substringBetween
                // returns for the two markers, then a fixed suffix.
                list.add(decodeHex("a02d6b1a374eeb") + AppUtils.substringBetween(msg, decodeHex("2457415a4f494d03545e5c5c40165541435049120056515e1303464f4303"), decodeHex("24")) + decodeHex("2417"));
                list2.add(decodeHex("745e5c5c075156515e"));
            }
            if (msg.contains(decodeHex("2457415a4f494d03555d5e"))) {
                list.add(decodeHex("af1e6f212a4ef5") + AppUtils.substringBetween(msg, decodeHex("2457415a4f494d03555d5e40165541435049120b411f4303464f4303"), decodeHex("24")) + decodeHex("2417"));
                list2.add(decodeHex("755d5e075a411f"));
            }
            if (msg.contains(decodeHex("2457415a4f494d03575f56"))) {
                list.add(decodeHex("a01a7b3e3e5df2") + AppUtils.substringBetween(msg, decodeHex("2457415a4f494d03575f5648165541435049120b411f4303464f4303"), decodeHex("24")) + decodeHex("2417"));
                list2.add(decodeHex("775f560f565c5e"));
            }
            if (msg.contains(decodeHex("2457415a4f494d035250"))) {
                list.add(decodeHex("a00f683a2e4cf1") + AppUtils.substringBetween(msg, decodeHex("2457415a4f494d0352504816554143504912075c5e1303464f4303"), decodeHex("24")) + decodeHex("2417"));
                list2.add(decodeHex("72500f565c5e"));
            }
            // Passing a zero-length array makes toArray allocate a String[] of the right size.
            String[] listOfLabels = (String[]) list.toArray(new String[0]);
            ChoiceClickListener listener = new ChoiceClickListener(this, context, list2, payload, listArchetype, view);
            // Item 0 is preselected and picking an item has no callback. Only the positive button
            // reacts, through the listener; the negative button just closes the dialog.
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(decodeHex("a2006f3f095c"), listener)
                    .setNegativeButton(decodeHex("a336452c0c62"), null)
                    .setSingleChoiceItems(listOfLabels, 0, null)
                    .create();
            alertDialog.setTitle(decodeHex("af2a700700401d355533317e"));
            alertDialog.show();
            // The width is changed after show(), on the window's current attributes, and written
            // back with setAttributes.
            WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
            // Dividing before multiplying drops the remainder. A 1080-pixel screen gives 108 * 9 =
            // 972, and so does a 1089-pixel one.
            attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            alertDialog.getWindow().setAttributes(attributes);

        } catch (JsonSyntaxException | NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    // hex-decodes the given string and undoes its chained xor
    public static String decodeHex(String hexIn) {
        // Each pair of lowercase hex digits becomes one byte, and an odd final character is
        // dropped. The first byte is XORed with 0x46. Each later byte becomes the previous result
        // XOR itself XOR 0x5c, so every output byte depends on all the bytes before it. For
        // example, "4600" gives {0x46, 0x00}, then b[0] = 0x00 and b[1] = 0x00 ^ 0x00 ^ 0x5c =
        // 0x5c. The bytes are read as UTF-8, and any exception returns "".
        try {
            int n = hexIn.length() / 2;          // byte count
            char[] c = hexIn.toCharArray();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                char hi = c[i << 1];
                char lo = c[(i << 1) + 1];
                int idx = ("0123456789abcdef".indexOf(hi) << 4)
                        | ("0123456789abcdef".indexOf(lo));
                b[i] = (byte) idx;
            }
            byte key = (byte) 0x5c;
            byte t;
            t = (byte) (b[0] ^ 0x46);
            b[0] = t;
            for (int i2 = 1; i2 < n; i2++) {
                t = (byte) (t ^ b[i2] ^ key);
                b[i2] = t;
            }
            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * On error the shared progress dialog is closed and nothing else happens.
     */
    @Override
    public final void onError(Exception error) {
        AppUtils.dialog.dismiss();
    }

    /**
     * The CoordinatorLayout is stored only as a View, which is all the click listener needs.
     */
    public ChoiceDialogTask(Context context, String payload, CoordinatorLayout view) {
        super(1);
        this.context = context;
        this.payload = payload;
        this.view = view;
    }
}
