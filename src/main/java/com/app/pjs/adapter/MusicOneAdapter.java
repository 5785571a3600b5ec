/*
 * Binds song rows for a list: each row is a HashMap whose values, looked up under keys built at
 * runtime by stringDecrypt, fill the song and singer text views of an ItemMusicOneBinding.
 */
package com.app.pjs.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicOneAdapter(ArrayList<HashMap<String, Object>> dataArray) {
        super(dataArray);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position reports its own view type, so rows at different positions never share one.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataArray) {
        ItemMusicOneBinding binding = (ItemMusicOneBinding) viewBinding;
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        binding.song.setText(String.valueOf(item.get(stringDecrypt("", 95))));
        binding.singer.setText(String.valueOf(item.get(stringDecrypt("", 95))));
    }

    /**
     * Rebuilds a string from hex pairs: each pair becomes one byte, the first byte is XORed with a
     * fixed constant, and each later byte is XORed with the byte before it and a seed. With key 95
     * the seed is 0x5F ^ 0x75 = 0x2A.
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
            byte authSeed = (byte) (key ^ 0x75);

            // Decode first byte
            frame[0] = (byte) (0x19 ^ frame[0]);

            // Sequential chain decoding
            for (int pos = 1; pos < segments; pos++) {
                // frame[pos - 1] has already been replaced by its decoded value, so the loop must
                // run left to right.
                frame[pos] = (byte) (frame[pos] ^ frame[pos - 1] ^ authSeed);
            }

            return new String(frame, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
