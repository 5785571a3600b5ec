/*
 * Gives typed access to the activity_music_kg layout. Under a CoordinatorLayout root it holds a
 * text input, a quality button and a RecyclerView. It also holds a bottom card containing a
 * progress indicator, a play layout, an icon, two text views, a play card and a play image.
 * inflate builds the tree and delegates to bind. bind looks up all eleven children in order and
 * builds the binding only if none is missing; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.atlas.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMusicKgBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final MaterialButton quality;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView nameOne;

  @NonNull
  public final AppCompatTextView nameTwo;

  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final AppCompatImageView play;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * null-checked.
   */
  private ActivityMusicKgBinding(@NonNull CoordinatorLayout rootView, @NonNull TextInputEditText textInputEditText1, @NonNull MaterialButton quality, @NonNull RecyclerView rv, @NonNull MaterialCardView bottom, @NonNull LinearProgressIndicator progressBar, @NonNull LinearLayout playLayout, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView nameOne, @NonNull AppCompatTextView nameTwo, @NonNull MaterialCardView playCard, @NonNull AppCompatImageView play) {
    this.rootView = rootView;
    this.textInputEditText1 = textInputEditText1;
    this.quality = quality;
    this.rv = rv;
    this.bottom = bottom;
    this.progressBar = progressBar;
    this.playLayout = playLayout;
    this.icon = icon;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.playCard = playCard;
    this.play = play;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_music_kg, parent, false);
    // Needs a non-null parent when true; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicKgBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the first lookup that returned null, which is what the
    // error reports.
    int id;
    missingId: {
      // The field is textInputEditText1 but the id is text_input_edit_text1; a rename must change
      // both the layout id and this lookup.
      id = R.id.text_input_edit_text1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.quality;
      MaterialButton quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // progress_bar must resolve to a LinearProgressIndicator, the type the result is assigned
      // to.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // play_layout is a LinearLayout child, distinct from the CoordinatorLayout root.
      id = R.id.play_layout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_one;
      AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_two;
      AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      // play_card and play are separate ids, a card and an image, and both must be present.
      id = R.id.play_card;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every field of the new binding is non-null.
      return new ActivityMusicKgBinding((CoordinatorLayout) rootView, textInputEditText1, quality, rv, bottom, progressBar, playLayout, icon, nameOne, nameTwo, playCard, play);
    }
    // Example: with name_two missing, id equals R.id.name_two, play_card and play are skipped, and
    // the message ends with a name of the form package:id/name_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
