/*
 * Builds a grid of ten tool tiles and turns a tile click into the launch of a matching screen.
 * onInitView fills a list of maps, each holding three decoded text entries and one drawable, hands
 * it to ToolAdapter and attaches that adapter to the RecyclerView with a click listener built
 * around this fragment. The static onToolItemClick forwards a click's data map to openTool, which
 * reads one decoded key from the map and starts the activity whose decoded name it equals. Every
 * key and label comes from stringDecrypt, a static decoder called here with key 17.
 */
package com.app.pjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.app.atlas.BuyerWelfareActivity;
import com.app.atlas.GameActivity;
import com.app.atlas.MusicKgActivity;
import com.app.atlas.NewsActivity;
import com.app.atlas.QqBindingActivity;
import com.app.atlas.R;
import com.app.atlas.RandomBeautiesActivity;
import com.app.atlas.ShortVideoActivity;
import com.app.atlas.VideoParseActivity;
import com.app.pjs.adapter.ToolAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentToolBinding;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {

    public AgentWeb mAgentWeb;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * lazyLoad does nothing, so all set-up of this screen happens in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentToolBinding viewBind,
                           FragmentActivity activity) {

        // Each tile is one HashMap with four entries, and ten tiles are added in display order;
        // map is reassigned to a fresh HashMap before each tile so that no two tiles share
        // entries.
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        // The fourth entry holds a Drawable rather than a string, which is why the map values are
        // typed as Object.
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.net));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.kgyy));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.nanguapro));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.sparsequity));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.xjapp));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.lsxw));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.jgbl));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.xiaotu));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.qqbd));
        list.add(map);
        map = new HashMap<>();
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), stringDecrypt("", 17));
        map.put(stringDecrypt("", 17), ContextCompat.getDrawable(context, R.mipmap.qqyx));
        list.add(map);
        // The adapter is held as BaseAdapter, which supplies the setOnItemClickListener used on
        // the next line.
        BaseAdapter adapter = new ToolAdapter(list);
        // The listener is constructed with this fragment, giving it the instance that the static
        // onToolItemClick needs.
        adapter.setOnItemClickListener(new com.app.movie.activity.MovieActivityCallback(1, this));
        // Up to 999 off-screen item views are kept cached, so with ten tiles every view stays
        // built once created and is not rebound while scrolling.
        viewBind.rv.setItemViewCacheSize(999);
        viewBind.rv.setAdapter(adapter);
    }

    // Starts the screen of the tile clicked
    private void openTool(View view, HashMap<String, Object> data) {
            // String.valueOf turns a missing entry into the text "null" instead of throwing, so a
            // map without this key simply matches no screen.
            String name = String.valueOf(data.get(stringDecrypt("", 17)));
            // The checks are separate ifs, not else-if, so every comparison runs: a name matching
            // none starts nothing, and a name equal to several decoded values would start each
            // matching screen in turn.
            if (name.equals(stringDecrypt("", 17))) {
                startActivity(new Intent(context, MusicActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {
                startActivity(new Intent(context, MusicKgActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {

                startActivity(new Intent(context, MovieActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {
                startActivity(new Intent(context, VideoParseActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {

                startActivity(new Intent(context, ShortVideoActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {

                startActivity(new Intent(context, NewsActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {

                startActivity(new Intent(context, BuyerWelfareActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {

                startActivity(new Intent(context, RandomBeautiesActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {

                startActivity(new Intent(context, QqBindingActivity.class));
            }
            if (name.equals(stringDecrypt("", 17))) {

                startActivity(new Intent(context, GameActivity.class));
            }
    }

    // Static entry point of the tiles' click
    public static void onToolItemClick(ToolFragment fragment, View view, HashMap<String, Object> data, int position) {
        // The view and position are passed along unused; only the tile's data map decides which
        // screen opens.
        fragment.openTool(view, data);
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String ciphertextHex, int key) {
        // Any exception during decoding, such as an index out of range or an unknown charset name,
        // is caught and printed, and an empty string is returned in place of a result.
        try {
            String customTable = "";
            // Two characters make one byte, so integer division drops an odd trailing character.
            int len = ciphertextHex.length() / 2;
            byte[] bytes = new byte[len];
            char[] chars = ciphertextHex.toCharArray();

            for (int i = 0; i < len; i++) {
                // A character's position in the lookup table gives a 4-bit value, and the first of
                // each pair is shifted into the high nibble, e.g. positions 3 and 10 give 0x3A.
                int high = customTable.indexOf(chars[i * 2]) << 4;
                int low = customTable.indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }

            // With key 17 the mask is 0x11 ^ 0x61 = 0x70, applied to every byte after the first.
            byte xorKey = (byte) (key ^ 0x61);
            byte prev = bytes[0];
            // The first byte is unmasked with the fixed value 110 alone and becomes the seed of
            // the chain.
            prev ^= 110;

            bytes[0] = (byte) prev;
            // Each output byte is the previous output XOR the current input XOR the mask, e.g.
            // previous 0x41, input 0x20 and mask 0x70 give 0x31; because prev carries every
            // earlier result, bytes must be handled in order, and a change to one input byte
            // changes every output after it.
            for (int i = 1; i < len; i++) {
                prev ^= bytes[i];
                prev ^= xorKey;
                bytes[i] = (byte) prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
