package com.app.pjs.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.app.pjs.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the player sheet fully open: a drag that leaves it half open expands it again, and the
 * handle fades as the sheet is pulled down.
 */
public final class MusicSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MusicPlayDialogCallback callback;
    public final DialogMusicPlayBinding binding;

    public MusicSheetCallback(MusicPlayDialogCallback callback, DialogMusicPlayBinding binding) {
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // A collapsed sheet is pushed straight back to expanded, so the only stops left are fully
        // open and hidden.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Offset 0 gives alpha 1, -0.5 gives 0.5 and -1 gives 0. The min keeps alpha at most 1 if the
     * offset goes positive.
     */
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // slideOffset runs from 0 (collapsed) down to -1 (hidden).
        binding.line.setAlpha(Math.min(1f, 1f + slideOffset));
    }
}
