/*
 * Binds the activity_game_search layout. Under a LinearLayout root it holds a back image, an
 * AndroidX SearchView, a MaterialButton and a FrameLayout container. inflate creates the tree and
 * delegates to bind, which finds the four children by id. bind either returns a binding holding
 * all four or throws, naming the first id it did not find.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import com.google.android.material.button.MaterialButton;

public final class ActivityGameSearchBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SearchView search;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout container;

  private ActivityGameSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SearchView search, @NonNull MaterialButton button, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.back = back;
    this.search = search;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_game_search, parent, false);
    // parent may be null only while this flag is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order back, search, button, container decides which id is reported when several are
      // missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only if back and search were both found.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // All four lookups succeeded at this point.
      return new ActivityGameSearchBinding((LinearLayout) rootView, back, search, button, container);
    }
    // Example: with button absent, id is R.id.button, container is never looked up, and the
    // message names button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
