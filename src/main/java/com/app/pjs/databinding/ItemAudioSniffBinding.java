/*
 * Binds a card item that shows an image with a name and a content line. inflate inflates a fixed
 * layout and delegates to bind. bind reuses the root as cardview and resolves four children by id,
 * stopping at the first one that is missing. It then throws a NullPointerException whose message
 * ends with that id's resource name, prefixed by the result of stringDecrypt.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemAudioSniffBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  private ItemAudioSniffBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSniffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added with addView only when attachToParent is true. A
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(2131427458, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSniffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardview is the root itself. It is never searched for, and a root of another type throws
      // ClassCastException here.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // The content and image ids come from the imported ConstraintLayout R class. iconCard and
      // name use literal ids.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131231012;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      // Lookups stop at the first null. If image is absent, name is never searched and the message
      // names image's id.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231144;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded, which keeps the @NonNull fields true.
      return new ItemAudioSniffBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, name);
    }
    // getResourceName raises Resources.NotFoundException rather than returning if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 73).concat(missingId));
  }

  public static String stringDecrypt(String str_key,int key) {
    try {
      int len = str_key.length()/2;
      char[] s1 = str_key.toCharArray();
      byte[] s2 = new byte[len];
      for (int i = 0; i < len; i++)
      {
        // Two characters become one byte, with the first character's lookup index as the high
        // nibble.
        s2[i] = (byte) ((byte) (("".indexOf(s1[i * 2]) << 4)|"".indexOf(s1[i * 2 + 1])));

      }
      // With key 73, the chaining byte is 0x49 ^ 0x01 = 0x48.
      byte s3 = (byte) (key^0x1);
      s2[0] =(byte) (s2[0] ^ (byte) (0x21));
      for (int i = 1; i < len; i++)
      {
        // Each byte depends on the decoded byte before it, so the order of the loop matters.
        s2[i] =(byte) (s2[i] ^ (byte) (s2[i - 1] ^ s3));
      }
      return new String(s2,"");
    }
    catch (Exception e)
    {
      // Prints the failure and returns the fallback rather than propagating.
      e.printStackTrace();
      return  "";
    }

  }
}
