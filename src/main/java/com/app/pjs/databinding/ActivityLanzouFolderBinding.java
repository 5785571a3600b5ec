/*
 * Binds the activity_lanzou_folder layout. Under a LinearLayout root it holds two MaterialCardView
 * views, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and delegates to bind.
 * bind finds the four children by id and returns a binding, or throws naming the first missing id.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.app.atlas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLanzouFolderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final MaterialCardView info;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityLanzouFolderBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView back, @NonNull MaterialCardView info, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.back = back;
    this.info = info;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanzouFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanzouFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes layout params because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_lanzou_folder, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanzouFolderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it names the view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.info;
      MaterialCardView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      // The type argument is fixed to View and the result is cast to SmartRefreshLayout. A view of
      // another type under srl throws ClassCastException. A null result passes the cast unchanged,
      // so the null check still works.
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.<View>findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Reached only when back, info, rv and srl were all found.
      return new ActivityLanzouFolderBinding((LinearLayout) rootView, back, info, rv, srl);
    }
    // Example: with srl absent, id equals R.id.srl and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
