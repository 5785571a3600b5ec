/*
 * Handles the first-page response. It ends the refresh as success or failure, and on success
 * passes the response text to a ParseTask on the executor supplied by GameFragment.
 */
package com.app.pjs.fragment;

import app.dialog.ResponseCallback;

import com.app.pjs.databinding.FragmentMovieBinding;
import handler.ParseTask;

import java.util.concurrent.ExecutorService;

public final class GameFragmentPageCallback extends ResponseCallback {
    public final GameFragment fragment;
    private final FragmentMovieBinding binding;
    private final ExecutorService service;

    public GameFragmentPageCallback(GameFragment fragment, FragmentMovieBinding binding, ExecutorService service) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
        this.service = service;
    }

    @Override
    public final void onSuccess(int code, Object result) {
        var html = (String) result;
        // The refresh indicator is stopped as successful before parsing is queued, so a later
        // parsing failure does not change it.
        binding.srl.finishRefresh(true);
        // Parsing runs on the executor created in restartLoading, so this callback only hands the
        // work off.
        service.execute(new ParseTask(this, html, binding));
    }

    @Override
    public final void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String decodePageString(String s) {
        try {
            var c = s.toCharArray();
            int l = s.length() / 2;
            var b = new byte[l];
            for (int e = 0; e < l; e++) {
                b[e] = (byte) (("".indexOf(c[2 * e]) << 4) | "".indexOf(c[2 * e + 1]));
            }
            // Decodes like the other decoders, but the first byte uses 0x19 and each later byte is
            // XORed with 64 (0x40) and the previous decoded byte.
            b[0] = (byte) (b[0] ^ 0x19);
            for (int k = 1; k < l; k++) {
                b[k] = (byte) (b[k] ^ 64 ^ b[k - 1]);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
