/*
 * Gives typed access to the activity_music layout. Under a CoordinatorLayout root it holds a text
 * input, a TabLayout, a ViewPager2, and a bottom card with title and artist text and play and next
 * images. inflate builds the tree and passes it to bind. bind looks up the eight children in a
 * fixed order and returns a binding only if every one is present. On the first missing id it
 * throws, with that id's resource name in the message.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMusicBinding implements ViewBinding {
  /**
   * The root here is a CoordinatorLayout, not a LinearLayout; bind casts to it and throws
   * ClassCastException for any other type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView artist;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView next;

  private ActivityMusicBinding(@NonNull CoordinatorLayout rootView, @NonNull TextInputEditText search, @NonNull TabLayout tab, @NonNull ViewPager2 vp, @NonNull MaterialCardView bottom, @NonNull AppCompatTextView title, @NonNull AppCompatTextView artist, @NonNull AppCompatImageView play, @NonNull AppCompatImageView next) {
    this.rootView = rootView;
    this.search = search;
    this.tab = tab;
    this.vp = vp;
    this.bottom = bottom;
    this.title = title;
    this.artist = artist;
    this.play = play;
    this.next = next;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on this call; a non-null parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // search must be a TextInputEditText, since the lookup result is assigned to that type.
      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // bottom, title, artist, play and next are checked only after the search, tab and vp lookups
      // succeed.
      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.artist;
      AppCompatTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      // play and next are the last two checks, so they are reported only when all earlier views
      // exist.
      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to CoordinatorLayout here.
      return new ActivityMusicBinding((CoordinatorLayout) rootView, search, tab, vp, bottom, title, artist, play, next);
    }
    // Example: with artist missing, id is R.id.artist, play and next are never looked up, and the
    // message ends with a name of the form package:id/artist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
