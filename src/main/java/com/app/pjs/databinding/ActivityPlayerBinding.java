/*
 * Binds the activity_player layout behind a FrameLayout root. inflate builds the view tree and
 * bind resolves the four required children under that root. The private constructor stores them
 * with the root that getRoot returns, so a binding exists only if all four children were found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoview;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView speed;

  @NonNull
  public final AppCompatTextView scale;

  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoview, @NonNull AppCompatImageView back, @NonNull AppCompatTextView speed, @NonNull AppCompatTextView scale) {
    this.rootView = rootView;
    this.videoview = videoview;
    this.back = back;
    this.speed = speed;
    this.scale = scale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false are passed, so the root gets no parent-derived layout params and the
    // addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true; attaching it by hand
    // afterwards keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // If videoview is absent, id still names it when the block is left, so the message reports
      // videoview and the remaining three are never looked up.
      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.scale;
      AppCompatTextView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, or the cast throws ClassCastException.
      return new ActivityPlayerBinding((FrameLayout) rootView, videoview, back, speed, scale);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which keeps
    // the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
