package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.LoadStageHelper;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {

    public TaskAdapter(ArrayList<HashMap<String, Object>> dataArray) {
        super(dataArray);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemTaskBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataArray) {
        ItemTaskBinding binding = (ItemTaskBinding) viewBinding;
        // There is no override() here, so Glide sizes the decode to the image view before
        // centerCrop fills it.
        LoadStageHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 48)))).centerCrop().priority(Priority.IMMEDIATE)).into(binding.image);
        // String.valueOf shows a missing value as the text "null" rather than throwing.
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 48))));
        binding.content.setText(String.valueOf(item.get(stringDecrypt("", 48))));
    }

    /**
     * Turns hex pairs into bytes, XORs the first byte with 'k', then XORs each later byte with the
     * decoded byte before it and seed key ^ 0x19. Key 48 gives 0x30 ^ 0x19 = 0x29.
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
            byte authSeed = (byte) (key ^ 0x19);

            // Decode first byte
            frame[0] = (byte) ('k' ^ frame[0]);

            // Sequential chain decoding
            for (int pos = 1; pos < segments; pos++) {
                // Each byte depends on the already-decoded byte before it, so an error in one byte
                // carries into every later byte.
                frame[pos] = (byte) (frame[pos] ^ frame[pos - 1] ^ authSeed);
            }

            return new String(frame, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are printed and turned into an empty string, so onBindView never sees an
            // exception from key building.
            return "";
        }
    }

}
