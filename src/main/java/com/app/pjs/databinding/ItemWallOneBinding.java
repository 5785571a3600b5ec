/*
 * Wraps the item_wall_one layout, whose root is a single ImageView exposed both as getRoot and as
 * image. The inflate overloads create the view and pass it to bind, which checks for null and
 * casts.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import android.widget.ImageView;

public final class ItemWallOneBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemWallOneBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and when the flag is true addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_wall_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallOneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is used as the image itself, with no child lookup. Any view that is not an
    // ImageView throws ClassCastException.
    ImageView image = (ImageView) rootView;
    return new ItemWallOneBinding((ImageView) rootView, image);
  }
}
