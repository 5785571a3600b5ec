/*
 * Gives typed access to the activity_movie_details layout. Under a LinearLayout root it holds a
 * toolbar, an image, two text views and a RecyclerView. inflate builds the tree and delegates to
 * bind. bind looks up the five children by id and returns a binding only when all are present;
 * otherwise it throws, naming the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMovieDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final RecyclerView rv;

  private ActivityMovieDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView image, @NonNull AppCompatTextView title, @NonNull AppCompatTextView content, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.image = image;
    this.title = title;
    this.content = content;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_movie_details, parent, false);
    // This branch needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups go toolbar, image, title, content, rv, and the scan stops at the first null.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // title and content are both AppCompatTextView but use separate ids, so each must exist on
      // its own.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Every lookup succeeded, so all five fields will be non-null.
      return new ActivityMovieDetailsBinding((LinearLayout) rootView, toolbar, image, title, content, rv);
    }
    // Example: with content missing, id is R.id.content, rv is not checked, and the message ends
    // with a name of the form package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
