/*
 * Shows a paged list of items fetched over HTTP for the keyword given at construction, using the
 * refresh layout's pull-to-refresh and load-more gestures. lazyLoad starts an automatic refresh.
 * The refresh callback resets the page offset, parses the JSON response, takes the list stored
 * under a decoded key and installs a new adapter. Load-more advances the offset by 20, appends the
 * next page to the same list field and tells the current adapter which range was inserted. Request
 * URLs are assembled at run time by the decoding routine at the bottom. A MediaPlayer lives from
 * onInitView to onDestroyView.
 */
package com.app.pjs.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.adapter.HlxAppAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;

import app.dialog.ResponseCallback;
import http.HttpRequest;
import com.google.gson.JsonSyntaxException;
import json.JsonCodec;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Current items: replaced wholesale on refresh, extended on load-more, and handed to the
     * adapter that refresh creates.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    
    /**
     * Items of the latest load-more page; its size sets the count of the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    
    /**
     * Offset of the page to request: refresh sets 0, load-more adds 20 before sending and a failed
     * load-more subtracts 20, so the retry asks for the same page (0 → 20, failure → 0, retry →
     * 20).
     */
    private int pageOffset = 0;
    
    /**
     * Keyword appended to the end of every request URL.
     */
    private String string;
    
    /**
     * Created in onInitView and released in onDestroyView, so it is tied to the view rather than
     * to the fragment.
     */
    private MediaPlayer mediaPlayer;
    private Handler handler;
    
    private boolean seekEnabled = true;
    
    private Slider seekBar;
    
    public HlxAppFragment() {
    }

    /**
     * Only this constructor creates the handler, bound to the constructing thread's looper; the
     * no-argument one leaves handler and keyword null.
     */
    public HlxAppFragment(String keyword) {
        handler = new Handler(Looper.myLooper());
        
        string = keyword;
        
    }
    
    @Override
    public void lazyLoad() {
        // Firing auto-refresh runs the refresh listener set in onInitView, so the first load goes
        // through refreshData.
        binding.srl.autoRefresh();
        
    }
    
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity requireActivity) {
        // A large view cache keeps built item views instead of rebinding them; load-more later
        // sets it to the list size.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer =  new MediaPlayer();
        // Both listeners pass the binding through, so the callbacks update the same views the
        // fragment owns.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release after super so the player is freed along with the view; the next onInitView
        // makes a fresh one.
        mediaPlayer.release();
    }
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mp = mediaPlayer;
            if (mp.isPlaying()) {
                int currentPosition = mp.getCurrentPosition();
                if (seekEnabled) {
                    seekBar.setValue(currentPosition);
                } 
            }
            handler.postDelayed(this, 1000);
        }
    };
    private String formatTime(int milliseconds) {
        Date date = new Date((long) milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 125));
        return sdf.format(date);
    }
    
    private void loadMoreData(FragmentMusicTwoBinding binding,RefreshLayout refreshLayout) {
        // Incremented before building the URL so the request carries the next page's offset.
        pageOffset += 20;
        
        HttpRequest header = new HttpRequest();
        // URL is a decoded prefix, the offset, a decoded separator and then the keyword.
        header.url = stringDecrypt("", 125) + pageOffset + stringDecrypt("", 125) + string;
        
        header.build()
            .enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int durantion, Object data) {
                String response = (String) data;
                // Load-more is reported as successful once any response arrives, even if parsing
                // below fails.
                binding.getRoot().finishLoadMore(true);
                
                try {
                    HashMap<String, Object> _item = new JsonCodec()
                        .fromJson(response, new MapTypeToken().type);
                    
                    // The value under the key comes back as a generic object; serialising it and
                    // parsing again with the list type token yields a list of maps.
                    morelistmap = new JsonCodec().fromJson(
                        new JsonCodec().toJson(_item.get(listKey())), new ListTypeToken().type);
                    
                    listmap.addAll(morelistmap);
                    
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // Start index is the new size minus the page size: 20 existing plus 20 new
                    // gives start 20, count 20. A missing adapter throws here and is caught below.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(),
                        morelistmap.size());
                    
                } catch (JsonSyntaxException | NullPointerException e) {
                    // Parse errors and a missing key or adapter are only logged; the offset keeps
                    // its increment and the list keeps whatever was added.
                    e.printStackTrace();
                }
            }
            
            // Decodes the key under which the response holds the item list
            public static String listKey() {
                // Turns 16 characters into 8 bytes, using each character's position in a lookup
                // alphabet as a nibble, then unchains them: byte 0 is XORed with 0x57, and each
                // later byte with the previous decoded byte and the mask 1.
                try {
                    char[] keyChars = "".toCharArray();
                    byte[] keyBytes = new byte[8];
                    for (int i = 0; i < 8; i++) {
                        int highNibble = "".indexOf(keyChars[i * 2]) << 4;
                        keyBytes[i] = (byte) ("".indexOf(keyChars[i * 2 + 1]) | highNibble);
                    }
                    byte mask = (byte) 1;
                    byte currentByte = (byte) (keyBytes[0] ^ 0x57);
                    keyBytes[0] = currentByte;
                    for (int i = 1; i < 8; i++) {
                        currentByte = (byte) (keyBytes[i] ^ currentByte ^ mask);
                        keyBytes[i] = currentByte;
                    }
                    return new String(keyBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            
            @Override
            public void onFailure(Exception e) {
                // Undo the increment so the offset points at the page that failed.
                pageOffset -= 20;
                binding.getRoot().finishLoadMore(false);
            }
        });
    }
    
    private void refreshData(FragmentMusicTwoBinding binding,RefreshLayout refreshLayout) {
        // Back to the first page; a later load-more then requests offset 20.
        pageOffset = 0;
        
        HttpRequest header = new HttpRequest();
        // Unlike load-more, the URL carries no offset, only the decoded prefix and the keyword.
        header.url = stringDecrypt("", 125) + string;

        
        header.build()
            .enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int duration, Object data) {
                    String response = (String) data;
                    
                    binding.getRoot().finishRefresh(true);
                    
                    try {
                        HashMap<String, Object> _item = new JsonCodec()
                            .fromJson(response, new MapTypeToken().type);
                        
                        // Replaces the list rather than clearing it, so the old adapter keeps its
                        // old list.
                        listmap = new JsonCodec().fromJson(
                            new JsonCodec().toJson(_item.get(listKey())), new ListTypeToken().type);
                        
                        // Animates the adapter swap on the recycler view.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        
                        BaseAdapter adapter = new HlxAppAdapter(listmap);
                        adapter.setOnItemClickListener((itemBinding, position) -> {
                        });
                        binding.rv.setAdapter(adapter);
                        
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                
                // Decodes the key under which the response holds the item list
                public static String listKey() {
                    try {
                        char[] keyChars = "".toCharArray();
                        byte[] keyBytes = new byte[8];
                        for (int i = 0; i < 8; i++) {
                            int highNibble = "".indexOf(keyChars[i * 2]) << 4;
                            keyBytes[i] = (byte) ("".indexOf(keyChars[i * 2 + 1]) | highNibble);
                        }
                        // Same nibble-and-chain scheme as load-more's key, but with start constant
                        // 0x4b and mask 74.
                        byte mask = (byte) 74;
                        byte currentByte = (byte) (keyBytes[0] ^ 0x4b);
                        keyBytes[0] = currentByte;
                        for (int i = 1; i < 8; i++) {
                            currentByte = (byte) (currentByte ^ keyBytes[i] ^ mask);
                            keyBytes[i] = currentByte;
                        }
                        return new String(keyBytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            
                @Override
                public void onFailure(Exception e) {
                   
                    // No offset to undo: refresh already set it to 0.
                    binding.getRoot().finishRefresh(false);
                }
            });
        
    }
    
    /**
     * Lets other code refresh a given fragment; completion is reported on binding.getRoot(), not
     * on the passed layout.
     */
    public static void refreshList(HlxAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        fragment.refreshData(binding, refreshLayout);
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String s, int key) {
        try {
            // Two characters make one byte, so a trailing odd character is ignored: 7 characters
            // give 3 bytes.
            int stringLength = s.length() / 2;
            char[] encryptedChars = s.toCharArray();
            byte[] encryptedBytes = new byte[stringLength];
            
            for (int i = 0; i < stringLength; i++) {
                int highNibble = "".indexOf(encryptedChars[i * 2]) << 4;
                int lowNibble = "".indexOf(encryptedChars[i * 2 + 1]);
                encryptedBytes[i] = (byte) (highNibble | lowNibble);
            }
            
            // With key 125 this is 0x35 ^ 0x7D = 0x48.
            byte decryptionKey = (byte) (0x35 ^ key);
            byte currentByte = encryptedBytes[0];
            // Only the first byte is unmasked with 0x0C alone; every later byte depends on the one
            // before it.
            currentByte ^= 0x0C;
            encryptedBytes[0] = currentByte;
            
            for (int i = 1; i < stringLength; i++) {
                // Chained decode: d1 = d0 ^ b1 ^ key, d2 = d1 ^ b2 ^ key, so the bytes must be
                // processed in order from the front.
                currentByte = (byte) (currentByte ^ encryptedBytes[i] ^ decryptionKey);
                encryptedBytes[i] = currentByte;
            }
            
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            // Input shorter than two characters fails on the first-byte access and ends here, as
            // do unknown charset names.
            e.printStackTrace();
            return ""; // Return empty string in case of error
        }
    }
}
