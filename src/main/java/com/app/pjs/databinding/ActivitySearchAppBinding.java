/*
 * Binds the activity_search_app layout, whose LinearLayout root holds five required children
 * including a SmartRefreshLayout. inflate builds the view tree and calls bind, which looks up each
 * child by id in a fixed order. bind throws NullPointerException naming the first id not found, so
 * a binding is built only when all five resolve.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.app.atlas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Reached only from bind after all null checks pass, so no public field is ever null.
   */
  private ActivitySearchAppBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView back, @NonNull AppCompatEditText edit, @NonNull RecyclerView rv, @NonNull MaterialButton search, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.rv = rv;
    this.search = search;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the addView branch is skipped and the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that parent only supplies layout params; the later addView
    // keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup; if back is missing the block exits here and the
      // message names back.
      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.srl;
      // Here the type argument is fixed to View and the result is cast explicitly; a view of
      // another type with this id throws ClassCastException at the cast, before the null check.
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.<View>findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new ActivitySearchAppBinding((LinearLayout) rootView, back, edit, rv, search, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
