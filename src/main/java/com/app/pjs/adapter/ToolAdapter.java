package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemHomeOneToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ToolAdapter(ArrayList<HashMap<String, Object>> dataArray) {
        super(dataArray);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeOneToolBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataArray) {
        ItemHomeOneToolBinding binding = (ItemHomeOneToolBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 44))));
        binding.content.setText(String.valueOf(item.get(stringDecrypt("", 44))));
        // The stored value must already be a Drawable, or the cast throws ClassCastException. A
        // null value leaves the icon empty.
        binding.icon.setImageDrawable((Drawable) item.get(stringDecrypt("", 44)));
        // The colour string is split with a separator that String.split treats as a regular
        // expression. Parts 0 and 1 go to Color.parseColor, so "#FF5722" then "#3F51B5" runs from
        // top-left to bottom-right. Fewer than two parts, or an unparseable code, throws.
        binding.musicBack.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(String.valueOf(item.get(stringDecrypt("", 44))).split(stringDecrypt("", 44))[0]), Color.parseColor(String.valueOf(item.get(stringDecrypt("", 44))).split(stringDecrypt("", 44))[1])}));
    }

    /**
     * Same hex-pair chain scheme, with '+' for the first byte and seed key ^ 0xc. Key 44 gives
     * 0x2C ^ 0x0C = 0x20.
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
            byte authSeed = (byte) (key ^ 0xc);

            // Decode first byte
            frame[0] = (byte) ('+' ^ frame[0]);

            // Sequential chain decoding
            for (int pos = 1; pos < segments; pos++) {
                // Because each byte depends on the decoded one before it, a wrong first byte
                // changes every later byte.
                frame[pos] = (byte) (frame[pos] ^ frame[pos - 1] ^ authSeed);
            }

            return new String(frame, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
