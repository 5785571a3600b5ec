/*
 * Binds a banner item, a RelativeLayout root that holds a card, an image and a title. inflate
 * inflates a fixed layout and passes the root to bind. bind resolves all three children by id, in
 * order, and throws with the first missing id's resource name. Unlike the card-rooted items, the
 * card here is a looked-up child, not the root.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id, not the root. rootView is a separate RelativeLayout.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final AppCompatTextView title;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatImageView imageview1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageview1 = imageview1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(2131427459, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the root is a RelativeLayout, even the card must be found by lookup. A missing
      // card is reported before the image or title are searched.
      id = 2131230856;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = 2131231021;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      // The title id is taken from the imported androidx.media R class rather than written as a
      // literal.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ItemBannerBinding((RelativeLayout) rootView, cardview, imageview1, title);
    }
    // Uses the id of the failed lookup. If that id has no resource entry,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 109).concat(missingId));
  }

  public static String stringDecrypt(String str_key,int key) {
    try {
      int len = str_key.length()/2;
      char[] s1 = str_key.toCharArray();
      byte[] s2 = new byte[len];
      for (int i = 0; i < len; i++)
      {
        // Each character pair maps to one byte through its lookup-string indexes, high nibble
        // first.
        s2[i] = (byte) ((byte) (("".indexOf(s1[i * 2]) << 4)|"".indexOf(s1[i * 2 + 1])));

      }
      // With key 109, the chaining byte is 0x6D ^ 0x18 = 0x75.
      byte s3 = (byte) (key^0x18);
      s2[0] =(byte) (s2[0] ^ (byte) (0x66));
      for (int i = 1; i < len; i++)
      {
        // XORs each byte with s3 and with the decoded byte before it.
        s2[i] =(byte) (s2[i] ^ (byte) (s2[i - 1] ^ s3));
      }
      return new String(s2,"");
    }
    catch (Exception e)
    {
      // Exceptions are printed and the fallback string is returned.
      e.printStackTrace();
      return  "";
    }

  }
}
