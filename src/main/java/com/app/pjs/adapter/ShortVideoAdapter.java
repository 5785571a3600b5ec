package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.LoadStageHelper;
import com.app.atlas.AtlasDataRunnable;
import com.app.atlas.DispatchRunnable2;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.dialog.AppUtils;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> dataArray) {
        super(dataArray);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemShortVideoBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataArray) {
        ItemShortVideoBinding binding = (ItemShortVideoBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 38))));
        // One substring of the raw size text is replaced before it is parsed as a double.
        // Math.round then gives a long for formatFileSize, so 1536.4 becomes 1536. Text that is
        // still not numeric throws NumberFormatException.
        binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 38))).replace(stringDecrypt("", 38), stringDecrypt("", 38))))));
        if (String.valueOf(item.get(stringDecrypt("", 38))).contains(stringDecrypt("", 38))) {
            binding.content.setText(stringDecrypt("", 38));
            binding.playCard.setVisibility(View.INVISIBLE);
            LoadStageHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 38)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        }
        // Both checks run independently. If a value matches both, this block runs last, so its
        // text and its visible overlay win.
        if (String.valueOf(item.get(stringDecrypt("", 38))).contains(stringDecrypt("", 38))) {
            binding.content.setText(stringDecrypt("", 38));
            binding.playCard.setVisibility(View.VISIBLE);
            // Each match submits the work to a newly created cached thread pool. The work runs off
            // the UI thread, so the row's image may change after onBindView returns.
            Executors.newCachedThreadPool().execute(new AtlasDataRunnable(this, item, binding, 1));
        }
    }

    /**
     * Uses the same hex-pair chain as the other adapters, with 't' for the first byte and seed key
     * ^ 0x74. Key 38 gives 0x26 ^ 0x74 = 0x52.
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
            byte authSeed = (byte) (key ^ 0x74);

            // Decode first byte
            frame[0] = (byte) ('t' ^ frame[0]);

            // Sequential chain decoding
            for (int pos = 1; pos < segments; pos++) {
                // With seed 0x52, a decoded byte 0x41 followed by the raw byte 0x13 decodes to
                // 0x13 ^ 0x41 ^ 0x52 = 0x00.
                frame[pos] = (byte) (frame[pos] ^ frame[pos - 1] ^ authSeed);
            }

            return new String(frame, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gives static access to the private fetchThumbnail. The frame is fetched on the thread that
     * calls it.
     */
    public static void loadThumbnail(ShortVideoAdapter adapter, HashMap map, ItemShortVideoBinding binding) {
        adapter.fetchThumbnail(map, binding);
    }

    private void fetchThumbnail(HashMap map, ItemShortVideoBinding binding) {
        // Only the view update is posted to the UI thread. The adapter's context must be an
        // Activity for the cast that follows.
        Bitmap bitmap = AppUtils.getVideoFrame(String.valueOf(map.get(stringDecrypt("", 38))));
        ((Activity) context).runOnUiThread(new DispatchRunnable2(2, binding, bitmap));
    }

    /**
     * Gives static access to applyBitmap. Call it on the UI thread, because it touches a view.
     */
    public static void showBitmap(ItemShortVideoBinding binding, Bitmap bitmap) {
        applyBitmap(binding, bitmap);
    }

    private static void applyBitmap(ItemShortVideoBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }
}
