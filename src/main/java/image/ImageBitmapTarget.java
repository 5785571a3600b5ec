/*
 * Adapts Glide's view target to a simpler callback: a subclass implements onResourceReady(Bitmap),
 * and Glide's two-argument callback forwards the bitmap to it and drops the transition.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target bound to an image view that hands the loaded bitmap to onResourceReady(Bitmap).
 */
public abstract class ImageBitmapTarget extends CustomViewTarget<ImageView, Bitmap> {

    public ImageBitmapTarget(ImageView view) {
        super(view);
    }

    public abstract void onResourceReady(Bitmap bmp);

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onResourceReady(resource);
    }

    /**
     * Failure and clearing are left empty, so the view keeps whatever it showed; a subclass that
     * needs an error or placeholder image must override them.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
    }
}
