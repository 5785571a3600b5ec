package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMusicTwoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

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

  private ItemMusicTwoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name) {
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
  public static ItemMusicTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the view is added manually, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_music_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by returning the binding or by a break, after which id
    // names the missing child.
    missingId: {
      // Throws ClassCastException for a root that is not a MaterialCardView.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ItemMusicTwoBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is stringDecrypt's output with the missing view's resource name appended.
    throw new NullPointerException(stringDecrypt("",65).concat(missingId));
  }

  /**
   * Decodes hex-like character pairs through a lookup string into bytes, undoes a chained XOR, and
   * returns the bytes as a String. Any exception is printed and an empty string is returned.
   */
  public static String stringDecrypt(String str, int key) {
    try {
      int length = str.length() / 2;
      char[] charArray = str.toCharArray();
      byte[] bytes = new byte[length];
      // Each pair of characters is turned into one byte
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        // The first character of each pair supplies the high four bits and the second the low
        // four.
        int high = "".indexOf(charArray[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(charArray[pos + 1]) | high);
      }
      // Undo the chained XOR over the bytes
      byte mask = (byte) (key ^ 43);
      // Here the mask is key ^ 43, so key 65 gives 0x6A, and the first byte is XORed with 0x74.
      // Example: raw 0x74 and 0x6A give 0x00, then 0x00^0x6A^0x6A=0x00. Each output depends on all
      // bytes before it.
      byte previous = (byte) (bytes[0] ^ 116);
      bytes[0] = previous;
      for (int index = 1; index < length; index++) {
        previous = (byte) (previous ^ bytes[index] ^ mask);
        bytes[index] = previous;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
