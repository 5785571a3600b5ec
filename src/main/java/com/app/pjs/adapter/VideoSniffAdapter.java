/*
 * Binds each map-backed item to a row showing a name, a fixed content text, a formatted file size
 * and a video thumbnail. The thumbnail is built off the main thread: a background task grabs a
 * frame with AppUtils.getVideoFrame. It then posts a SniffRunnable to the UI thread through the
 * context, which therefore must be an Activity. Keys and texts come from stringDecrypt, the same
 * chained XOR decoder as the sibling adapters but with its own constants.
 */
package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemVideoSniffBinding;
import com.app.atlas.SniffRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.dialog.AppUtils;

public class VideoSniffAdapter extends BaseAdapter< HashMap<String,Object>>{
    public VideoSniffAdapter(ArrayList<HashMap<String,Object>> data){
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemVideoSniffBinding.class;
    }

    
    @Override
    public int getItemViewType(int position, HashMap<String,Object> itemX) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // that same position.
        return position;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> itemX, int position, int viewType, ArrayList<HashMap<String,Object>> datas) {
        ItemVideoSniffBinding binding = (ItemVideoSniffBinding) viewBinding;
        
        
		// Captures binding and itemX from this call, so that decoding the frame happens away from
		// the UI thread. The cast to Activity throws ClassCastException on the worker thread if
		// context is anything else.
		Runnable runnable = ()-> {
			Bitmap map = AppUtils.getVideoFrame(String.valueOf(itemX.get(stringDecrypt("", 43))));
			((Activity)context).runOnUiThread(new SniffRunnable(1,binding, map));
		};
		// Each bind creates a new cached thread pool and hands the task to it.
		Executors.newCachedThreadPool().execute(runnable);
		binding.name.setText(String.valueOf(itemX.get(stringDecrypt("", 43))));
        // content gets decoded constant text, not a value from the map.
        binding.content.setText(stringDecrypt("", 43));
        // The stored value is turned into a string, has one substring replaced, is parsed as a
        // double, rounded to a long and formatted. A value that does not parse throws
        // NumberFormatException here, because nothing catches it.
        binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(itemX.get(stringDecrypt("", 43))).replace(stringDecrypt("", 43), stringDecrypt("", 43)) ))));
    }

    /**
     * Static so a row's binding can receive the bitmap without an adapter instance.
     */
    public static void setBindingBitmap(ItemVideoSniffBinding binding,Bitmap bitmap){
        binding.image.setImageBitmap(bitmap);
    }

    // Decodes hex-encoded text that was obfuscated with a chained XOR key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With key 43 (0x2B), keyByte is 0x2B ^ 0x08 = 0x23.
            byte keyByte = (byte) (key ^ 8);
            // The first byte is unmasked with its own constant, and every later byte is unchained
            // from the byte before it.
            byte current = (byte) (bytes[0] ^ 0x34);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ keyByte);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or charset failure is printed and yields an empty string.
            return "";
        }
    }
}
