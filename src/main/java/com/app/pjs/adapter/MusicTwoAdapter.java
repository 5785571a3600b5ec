package com.app.pjs.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.LoadStageHelper;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMusicTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.gson.Gson;
import app.reflect.TypeHolder;

public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> dataArray) {
        super(dataArray);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataArray) {
        ItemMusicTwoBinding binding = (ItemMusicTwoBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 24))));
        // The value is serialised to JSON and parsed back as ArrayList<String>, so any list-like
        // value becomes a list of strings. It must be present and serialise to a JSON array of
        // strings, because Gson parses "null" to null.
        ArrayList<String> nameList = new Gson().fromJson(new Gson().toJson(item.get(stringDecrypt("", 24))), new TypeHolder<ArrayList<String>>() {
        }.type);
        // Arrays.toString renders a list holding a and b as "[a, b]".
        binding.content.setText(Arrays.toString(nameList.toArray(new String[0])));
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at source
        // size before centerCrop. The request passes through LoadStageHelper.crossFade with 300
        // and true before into().
        LoadStageHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 24)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
    }

    /**
     * Maps each pair of characters to its index in the alphabet string as a high and a low nibble.
     * It XORs the first byte with 'h', then each later byte with the decoded byte before it and
     * the seed. Key 24 gives seed 0x18 ^ 0x79 = 0x61.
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
            byte authSeed = (byte) (key ^ 0x79);

            // Decode first byte
            frame[0] = (byte) ('h' ^ frame[0]);

            // Sequential chain decoding
            for (int pos = 1; pos < segments; pos++) {
                frame[pos] = (byte) (frame[pos] ^ frame[pos - 1] ^ authSeed);
            }

            // Any exception, such as an unknown charset name, is printed and an empty string is
            // returned, so callers never see it thrown.
            return new String(frame, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
