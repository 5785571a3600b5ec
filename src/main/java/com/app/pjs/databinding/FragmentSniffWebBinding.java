/*
 * Wraps the fragment_sniff_web layout, whose LinearLayout root is the only view it exposes. The
 * inflate overloads build the tree and hand it to bind, which checks for null and casts the root.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import android.widget.LinearLayout;

public final class FragmentSniffWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSniffWebBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and it is attached only below. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sniff_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSniffWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No children are looked up, and a root that is not a LinearLayout throws ClassCastException.
    return new FragmentSniffWebBinding((LinearLayout) rootView);
  }
}
