/*
 * Binds each map-backed row of an app list into an ItemAppListBinding layout. Each row gets name,
 * size and content text, a thumbnail loaded through Glide, and a slanted corner label whose text
 * and color depend on string tests against the row's values. The base adapter supplies the context
 * and calls getItemViewType, onCreateView and onBindView, and every row shares one view type and
 * one binding class. Every map key and literal compared here comes from stringDecrypt, so the
 * fields read are fixed by that decoder at runtime.
 */
package com.app.pjs.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.LoadStageHelper;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;
import com.px.R;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AppListAdapter(ArrayList<HashMap<String, Object>> objects) {
        super(objects);
    }
    
    /**
     * Every row reports type 0, so any row view can be reused for any position.
     */
    @Override public int getItemViewType(int position, HashMap<String, Object> object) {
        return 0;
    }

    /**
     * The caller receives the binding class, not an inflated view.
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }
    
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemAppListBinding binding = (ItemAppListBinding) viewBinding;
        // The name is the field's text with every occurrence of a second decoded substring
        // removed; String.valueOf turns a missing key into the text "null" instead of throwing.
        binding.name.setText(String.valueOf(object.get(stringDecrypt("", 84))).replace(stringDecrypt("", 84), ""));
        // The direct cast to CharSequence means a stored value that is not text throws
        // ClassCastException while binding.
        binding.size.setText((CharSequence)object.get(stringDecrypt("", 84)));
        // When this field differs from the decoded marker, the content text is set and a substring
        // test picks the thumbnail source; otherwise the else branch loads a prefixed path.
        if (!String.valueOf(object.get(stringDecrypt("", 84))).equals(stringDecrypt("", 84))) {
            binding.content.setText(String.valueOf(object.get(stringDecrypt("", 84))));
            if (String.valueOf(object.get(stringDecrypt("", 84))).contains(stringDecrypt("", 84))) {
                // The Glide request is passed through LoadStageHelper.crossFade with 300 and true
                // before it targets imageview1.
                LoadStageHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(object.get(stringDecrypt("", 84)))).centerCrop()).into(binding.imageview1);
            }
            else Glide.with(context).load(stringDecrypt("", 84) + object.get(stringDecrypt("", 84))).apply(new RequestOptions().centerCrop().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
        }
        else Glide.with(context).load(stringDecrypt("", 84) + object.get(stringDecrypt("", 84))).apply(new RequestOptions().centerCrop().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
        // This label block runs after the image block, so a match here starts a second Glide load
        // into imageview1, which replaces the earlier request on that target.
        if (String.valueOf(object.get(stringDecrypt("", 84))).equals(stringDecrypt("", 84))
                && !String.valueOf(object.get(stringDecrypt("", 84))).contains(stringDecrypt("", 84))) {
            Glide.with(context).load(String.valueOf(object.get(stringDecrypt("", 84)))).apply(new RequestOptions().centerCrop().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
            binding.st.setVisibility(View.VISIBLE);
            binding.st.setText(stringDecrypt("", 84));
            binding.st.postInvalidate();
            binding.st.setSlantedBackgroundColor(ContextCompat.getColor(context, (int)2131034736));
        }
        else {
            // Either of two substring matches shows the label in the slanted_folder color.
            if ((String.valueOf(object.get(stringDecrypt("", 84))).contains(stringDecrypt("", 84))) || (String.valueOf(object.get(stringDecrypt("", 84))).contains(stringDecrypt("", 84)))) {
                binding.st.setVisibility(View.VISIBLE);
                binding.st.setText(stringDecrypt("", 84));
                binding.st.postInvalidate();
                binding.st.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.slanted_folder));
            }
            else {
                // Recycled rows may still show a label from an earlier binding, so it must be
                // hidden explicitly.
                binding.st.setVisibility(View.GONE);
            }
        }
    }
        // Decodes a hex string whose bytes are chained with XOR.
        public static String stringDecrypt(String encoded, int key) {
        try {
            // Two input characters make one byte, so a trailing odd character is dropped by the
            // integer division.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0;
                index < length;
                index++) {
                int pos = index * 2;
                // Each character's position in the lookup string gives a 4-bit value, and the
                // first character of a pair becomes the high nibble.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte)(high | "".indexOf(chars[pos + 1]));
            }
            // The mask mixes the caller's key with a per-class constant (46 here), so the same key
            // decodes differently in each adapter.
            byte mask = (byte)((byte)key ^ 46);
            byte previous = (byte)((byte)bytes[0] ^ 123);
            bytes[0] = previous;
            for (int next = 1;
                next < length;
                next++) {
                // Each byte is the previous decoded byte XOR the stored byte XOR the mask, so
                // decoding must run left to right; for example, previous 0x41, stored 0x10 and
                // mask 0x05 give 0x54.
                byte decoded = (byte)(previous ^ (byte)bytes[next] ^ mask);
                bytes[next] = decoded;
                previous = decoded;
            }
            return new String(bytes, "");
        }
        catch (Exception e) {
            // Any failure while decoding, including the charset lookup, is printed and turned into
            // the fallback return.
            e.printStackTrace();
            return "";
        }
    }
    
}
