/*
 * Holds the six views of the activity_buyer_weifare layout under a CoordinatorLayout root: two
 * buttons, a text view, an image view, a LinearLayout and a toolbar. inflate builds the tree and
 * bind looks up each view by id, returning a full binding or throwing for the first id it cannot
 * find.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.app.atlas.R;

public final class ActivityBuyerWeifareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only from bind, so all six views are non-null when stored.
   */
  private ActivityBuyerWeifareBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull AppCompatTextView content, @NonNull AppCompatImageView img, @NonNull LinearLayout linear, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.content = content;
    this.img = img;
    this.linear = linear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerWeifareBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerWeifareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result, which bind expects even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buyer_weifare, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerWeifareBinding bind(@NonNull View rootView) {
    int id;
    // Order is button1, button2, content, img, linear, toolbar; if img and toolbar are both
    // missing, id holds img's id at the break, so only img is reported.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast succeeds only if the layout's root view is a CoordinatorLayout.
      return new ActivityBuyerWeifareBinding((CoordinatorLayout) rootView, button1, button2, content, img, linear, toolbar);
    }
    // getResourceName maps the failing id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
