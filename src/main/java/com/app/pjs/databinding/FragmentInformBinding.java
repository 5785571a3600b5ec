/*
 * Wraps the fragment_inform layout, whose root is itself a RecyclerView, so the binding has no
 * children to look up and both inflate overloads end in a bind that only casts.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.atlas.R;

public final class FragmentInformBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * rv points to the same object as rootView, so rv and getRoot() can be used interchangeably.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentInformBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformBinding bind(@NonNull View rootView) {
    // No id search happens here, so bind cannot throw the missing-view error. If the root is not a
    // RecyclerView, this cast throws ClassCastException instead.
    RecyclerView rv = (RecyclerView) rootView;
    return new FragmentInformBinding((RecyclerView) rootView, rv);
  }
}
