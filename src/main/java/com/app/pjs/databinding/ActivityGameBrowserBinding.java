/*
 * Binds the activity_game_browser layout, a LinearLayout holding a back image and a WebView. It
 * follows the inflate-then-bind path: inflate builds the tree, and bind returns a binding only
 * when both children exist, otherwise it throws.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ActivityGameBrowserBinding implements ViewBinding {
  /**
   * A root that is not a LinearLayout makes bind throw ClassCastException at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView web;

  private ActivityGameBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull WebView web) {
    this.rootView = rootView;
    this.back = back;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_game_browser, parent, false);
    // This branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBrowserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // back is checked before web, so if both are missing the error names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Only reached with both views non-null.
      return new ActivityGameBrowserBinding((LinearLayout) rootView, back, web);
    }
    // Example: a layout lacking web leaves id = R.id.web here, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
