package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemSwitchListBinding;
import com.px.R;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.material.color.MaterialColors;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Holds the index recorded by setSelection. It starts at the first row and is never
     * range-checked.
     */
    private int selected = 0;

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> dataArray) {
        super(dataArray);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSwitchListBinding.class;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataArray) {
        ItemSwitchListBinding binding = (ItemSwitchListBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 83))));
        binding.content.setText(String.valueOf(item.get(stringDecrypt("", 83))));
        // Colours are resolved from theme attributes on each bind, so recycled rows follow the
        // active theme. The third argument is the fallback used when the attribute cannot be
        // resolved.
        binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurface, android.R.color.white));
        binding.name.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, android.R.color.black));
        binding.content.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, android.R.color.black));
    }

    /**
     * Same hex-pair chain scheme, with 0x12 for the first byte and seed key ^ 0x76. Key 83 gives
     * 0x53 ^ 0x76 = 0x25.
     */
    public static String stringDecrypt(String encryptedHex, int key) {
        try {
            int segments = encryptedHex.length() / 2;
            byte[] frame = new byte[segments];
            char[] hexChars = encryptedHex.toCharArray();
            for (int idx = 0; idx < segments; idx++) {
                frame[idx] = (byte) (("".indexOf(hexChars[idx * 2]) << 4) | "".indexOf(hexChars[(idx * 2) + 1]));
            }

            // Derive the chain key from the key argument
            byte authSeed = (byte) (key ^ 0x76);

            // Decode first byte
            frame[0] = (byte) ('\u0012' ^ frame[0]);

            // Sequential chain decoding
            for (int pos = 1; pos < segments; pos++) {
                frame[pos] = (byte) (frame[pos] ^ frame[pos - 1] ^ authSeed);
            }

            // Passing a charset name throws UnsupportedEncodingException for an unknown name, and
            // the catch below handles it.
            return new String(frame, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        selected = position;
        // Rebinds every row, not just the old and new selection, and accepts any position value.
        notifyDataSetChanged();
    }
}
