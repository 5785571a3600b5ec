/*
 * Receives a loaded bitmap for an image view on the buyer welfare screen. When the bitmap is
 * non-null, it starts an automatic transition on the binding root and then posts a
 * DispatchRunnable4 carrying the bitmap to the UI thread.
 */
package com.app.atlas;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.databinding.ActivityBuyerWeifareBinding;

import image.ImageBitmapTarget;

public final class BuyerBitmapTarget extends ImageBitmapTarget {

    public final BuyerWelfareActivity.Callback owner;

    public BuyerBitmapTarget(BuyerWelfareActivity.Callback outerRef, AppCompatImageView view) {
        super(view);
        this.owner = outerRef;
    }

    @Override
    public final void onResourceReady(Bitmap bmp) {
        // A null bitmap is ignored, so nothing is animated or posted.
        if (bmp != null) {
            ActivityBuyerWeifareBinding binding = owner.activity.binding;
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            owner.activity.runOnUiThread(new DispatchRunnable4(0, this, bmp));
        }
    }
}
