/*
 * Wraps the item_movie_hot layout: a LinearLayout root with two text views, new_go and title, and
 * a nested RecyclerView. The inflate overloads create the tree and call bind. bind finds the three
 * children by id and returns a binding only when each one is present.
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
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemMovieHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView newGo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView title;

  private ItemMovieHotBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView newGo, @NonNull RecyclerView rv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.newGo = newGo;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and addView attaches the view only when the flag is
    // true. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieHotBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.new_go;
      AppCompatTextView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Children are checked in the order new_go, rv, title, so a missing new_go is reported even
      // if others are also absent. The root is cast to LinearLayout.
      return new ItemMovieHotBinding((LinearLayout) rootView, newGo, rv, title);
    }
    // The numeric id is turned into its resource name so the exception states which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
