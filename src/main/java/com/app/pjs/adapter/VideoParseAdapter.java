/*
 * Shows each map-backed item as one image card with a title and a picture loaded through Glide,
 * using a single layout and a single view type. The map key is produced at runtime by
 * stringDecrypt. That method rebuilds bytes from pairs of characters, then unchains them with an
 * XOR seeded from its key argument.
 */
package com.app.pjs.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.LoadStageHelper;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemImageOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter< HashMap<String,Object>>{

    public VideoParseAdapter(ArrayList<HashMap<String,Object>> data){
        super(data);

    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        // Every row inflates this same binding class, because getItemViewType below always answers
        // 0.
        return ItemImageOneBinding.class;
    }

    
    @Override
    public int getItemViewType(int position, HashMap<String,Object> itemX) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> itemX, int position, int viewType, ArrayList<HashMap<String,Object>> datas) {
        ItemImageOneBinding binding = (ItemImageOneBinding) viewBinding;
        // String.valueOf turns a missing key into the text "null" rather than failing.
        binding.title.setText(String.valueOf(itemX.get(stringDecrypt("", 43))));
        // The same lookup feeds Glide, and the request is center-cropped and marked IMMEDIATE. It
        // is passed with 300 and true to LoadStageHelper.crossFade, and the result is loaded into
        // binding.image.
        LoadStageHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(itemX.get(stringDecrypt("", 43)))).centerCrop().priority(Priority.IMMEDIATE)).into(binding.image);

    }

    // Decodes hex-encoded text that was obfuscated with a chained XOR key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Two input characters make one byte, and an odd trailing character is dropped by the
            // integer division.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With key 43 (0x2B), keyByte is 0x2B ^ 0x44 = 0x6F.
            byte keyByte = (byte) (key ^ 0x44);
            byte current = (byte) (bytes[0] ^ 0x46);
            bytes[0] = current;
            // Each output byte depends on the byte decoded before it, so decoding must run
            // strictly left to right.
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ keyByte);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
