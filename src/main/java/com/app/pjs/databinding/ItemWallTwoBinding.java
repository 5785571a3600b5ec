/*
 * Wraps the item_wall_two layout, whose root is an ImageView returned both by getRoot and as
 * image. Both inflate overloads end in bind, which rejects a null view and casts the rest.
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

public final class ItemWallTwoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemWallTwoBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment follows the flag. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_wall_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No children are searched, and a root of any type other than ImageView throws
    // ClassCastException.
    ImageView image = (ImageView) rootView;
    return new ItemWallTwoBinding((ImageView) rootView, image);
  }
}
