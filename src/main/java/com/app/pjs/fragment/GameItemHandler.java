/*
 * Runs on the main thread after ParseTask has filled GameFragment's row list, and puts those rows
 * on screen. It wraps the list in a new VxatAppAdapter, sends row clicks to a GameFragmentListener
 * that is given this handler, and sets the adapter on the binding's list view. Each run installs a
 * fresh adapter, which replaces the one that an earlier reload set.
 */
package com.app.pjs.fragment;

import com.app.pjs.GameFragmentListener;
import com.app.pjs.adapter.VxatAppAdapter;
import com.app.pjs.databinding.FragmentMovieBinding;

/**
 * Shows a GameFragment's parsed rows; a row click goes to GameFragmentListener, which opens the
 * game's page.
 */
public final class GameItemHandler implements Runnable {
    public final GameFragment outer;
    public final FragmentMovieBinding binding;

    public GameItemHandler(GameFragment outer, FragmentMovieBinding binding) {
        this.outer = outer;
        this.binding = binding;
    }

    @Override
    public final void run() {
        VxatAppAdapter adapter = new VxatAppAdapter(GameFragment.getListmap(outer));
        adapter.setOnItemClickListener(new GameFragmentListener(this));
        binding.rv.setAdapter(adapter);
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String xorDecrypt(String s) {
        try {
            var c = s.toCharArray();
            int l = s.length() / 2;
            var b = new byte[l];
            for (int e = 0; e < l; e++) {
                b[e] = (byte) (("".indexOf(c[2 * e]) << 4) | "".indexOf(c[2 * e + 1]));
            }
            b[0] = (byte) (b[0] ^ 0x1f);
            for (int k = 1; k < l; k++) {
                b[k] = (byte) (b[k] ^ 0x2e ^ b[k - 1]);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
