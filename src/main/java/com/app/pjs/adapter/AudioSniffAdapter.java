/*
 * Binds sniffed audio entries, each held in a map, into ItemAudioSniffBinding rows. Each row shows
 * a file name guessed from a URL-like field and a human-readable size. The base adapter calls
 * getItemViewType, onCreateView and onBindView, and the keys and replacement strings come from
 * this class's own stringDecrypt.
 */
package com.app.pjs.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemAudioSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;

public class AudioSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> objects) {
        super(objects);
    }
    
    @Override public int getItemViewType(int position, HashMap<String, Object> object) {
        // The view type equals the position, so no two positions share a type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAudioSniffBinding.class;
    }
    
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemAudioSniffBinding binding = (ItemAudioSniffBinding) viewBinding;
        // Passing null for the content disposition and the MIME type makes guessFileName work from
        // the URL text alone.
        binding.name.setText(URLUtil.guessFileName(String.valueOf(object.get(stringDecrypt("", 90))), null, null));
        // The size field is turned into a string, cleaned by one replacement, parsed as a double
        // and rounded to a long before formatting. Text that is still not numeric throws
        // NumberFormatException during binding.
        binding.content.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(object.get(stringDecrypt("", 90))).replace(stringDecrypt("", 90), stringDecrypt("", 90))))));
    }
        // Decodes a hex string whose bytes are chained with XOR.
        public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0;
                index < length;
                index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte)(high | "".indexOf(chars[pos + 1]));
            }
            // This uses the same chained-XOR scheme as the other adapters but with its own
            // constants 2 and 19, so keys are not interchangeable between classes.
            byte mask = (byte)((byte)key ^ 2);
            byte previous = (byte)((byte)bytes[0] ^ 19);
            bytes[0] = previous;
            for (int next = 1;
                next < length;
                next++) {
                // The chain means that changing one stored byte alters every decoded byte after
                // it.
                byte decoded = (byte)(previous ^ (byte)bytes[next] ^ mask);
                bytes[next] = decoded;
                previous = decoded;
            }
            return new String(bytes, "");
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
}
