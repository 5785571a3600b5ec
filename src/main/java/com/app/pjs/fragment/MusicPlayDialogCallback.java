/*
 * Handles the reply for a track picked in MusicTwoFragment. It dismisses the shared dialog, parses
 * the reply into a map and builds a bottom sheet from DialogMusicPlayBinding. The sheet's title
 * and subtitle come from the params map given at construction. The fragment's MediaPlayer gets a
 * string entry of the reply as its data source and is prepared asynchronously, with
 * OnPreparedCallback and OnCompletionCallback attached. Show, dismiss and button handling go to
 * DialogShowHandler, OnDismissCallback and MultiActionClickListener.
 */
package com.app.pjs.fragment;

import android.view.LayoutInflater;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import listener.OnCompletionCallback;
import listener.OnDismissCallback;
import listener.OnPreparedCallback;
import com.app.pjs.DialogShowHandler;
import com.app.pjs.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class MusicPlayDialogCallback extends ResponseCallback {
    public final MusicTwoFragment.ItemListener outer;
    /**
     * Raw map of the picked item; it is read as HashMap<String, Object> for the title and the
     * subtitle list.
     */
    public final HashMap params;
    
    @Override
    public final void onSuccess(int code, Object response) {
        String content = (String) response;
        HashMap<String, Object> params = this.params;
        final MusicTwoFragment.ItemListener outer = this.outer;
        // Dismissed before parsing, so the dialog closes even when the reply cannot be parsed.
        AppUtils.dialog.dismiss();
        try {
            HashMap<String, Object> data = new Gson().fromJson(content, new MapTypeToken().getType());
            final MusicTwoFragment frag = outer.outer;
            DialogMusicPlayBinding bind = DialogMusicPlayBinding.inflate(LayoutInflater.from(frag.context));
            BottomSheetDialog dialog = new BottomSheetDialog(frag.context, 2131820815);
            dialog.setContentView(bind.getRoot());
            dialog.setOnShowListener(
                new DialogShowHandler(this, dialog, bind, 1)
            );
            dialog.setOnDismissListener(new OnDismissCallback(this));
            dialog.show();
            dialog.getWindow().setWindowAnimations(2131820814);
            AppUtils.setCardCorners(frag.context, bind.getRoot(), 24, 24, 0, 0);
            bind.title.setText(String.valueOf(params.get(decodeString("00292a2e"))));
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(params.get(decodeString("0f35203b3c21"))), new ListTypeToken().getType());
            // Arrays.toString prints each map in brackets, e.g. "[{k=v}, {k=w}]". A missing entry
            // leaves list null, so toArray throws and the catch ends the method after the sheet is
            // already showing.
            bind.subTitle.setText(Arrays.toString(list.toArray()));
            // The seek bar is stored on the fragment before the player is prepared.
            MusicTwoFragment.setSeekBar(frag, bind.seekbar);
            try {
                // The fragment's player is reused across picks, and MediaPlayer accepts
                // setDataSource only in the idle state that reset returns it to.
                MusicTwoFragment.getMediaPlayer(frag).reset();
                MusicTwoFragment.getMediaPlayer(frag).setDataSource(String.valueOf(data.get(decodeString("033e203c2c"))));
                MusicTwoFragment.getMediaPlayer(frag).prepareAsync();
                MusicTwoFragment.getMediaPlayer(frag).setOnPreparedListener(new OnPreparedCallback(this));
                MusicTwoFragment.getMediaPlayer(frag).setOnCompletionListener(new OnCompletionCallback(dialog));
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            bind.button1.setOnClickListener(new com.app.pjs.MultiActionClickListener(5, dialog));
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
    
    public MusicPlayDialogCallback(final MusicTwoFragment.ItemListener outer, final HashMap params) {
        super(1);
        this.outer = outer;
        this.params = params;
    }
    
    @Override
    public final void onFailure(final Exception error) {
        AppUtils.dialog.dismiss();
    }
    
    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeString(String a) {
        try {
            char[] aArray = a.toCharArray();
            int bLength = aArray.length / 2;
            byte[] b = new byte[bLength];
            String table = "0123456789abcdef";
            int i = 0;
            while (i < bLength) {
                b[i] = (byte) (((table.indexOf(aArray[i * 2]) << 4) | table.indexOf(aArray[i * 2 + 1])));
                i += 1;
            }
            // The first byte is XORed with 110, and each later byte with the previous decoded byte
            // and then 38.
            b[0] = (byte) (b[0] ^ 110);
            byte prev = b[0];
            i = 1;
            while (i < bLength) {
                b[i] = (byte) (b[i] ^ prev);
                b[i] = (byte) (b[i] ^ 38);
                prev = b[i];
                i += 1;
            }
            return new String(b, "UTF-8");
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
