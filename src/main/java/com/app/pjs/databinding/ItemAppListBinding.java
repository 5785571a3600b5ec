/*
 * Binds a list-item card that holds an icon, several text views, a button and a slanted label.
 * inflate inflates a fixed layout and passes the root to bind. bind treats the root card as
 * cardview, then resolves the seven child views one by one by id. The first child that is missing
 * stops the search and raises a NullPointerException with that id's resource name. stringDecrypt
 * supplies the message prefix.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.haozhang.lib.SlantedTextView;

public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind passes the root card for both.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final SlantedTextView st;

  private ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView imageview1, @NonNull MaterialButton materialbutton1,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView size,
      @NonNull SlantedTextView st) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.materialbutton1 = materialbutton1;
    this.name = name;
    this.size = size;
    this.st = st;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and addView attaches it only when asked. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(2131427456, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardview is the root itself rather than a lookup, so it can never be the missing view. Any
      // root that is not a MaterialCardView fails this cast with ClassCastException.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // Unlike the literal ids below, this id comes from the imported ConstraintLayout R class.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131231012;
      // Lookups run in a fixed order and stop at the first null. For example, if iconCard is
      // absent, the remaining five are never searched and the message names iconCard's id.
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = 2131231021;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = 2131231099;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = 2131231144;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131231287;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = 2131231319;
      // st is the last view checked. Reaching the return means all seven lookups succeeded, so
      // every public field is non-null, as annotated.
      SlantedTextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      return new ItemAppListBinding((MaterialCardView) rootView, cardview, content, iconCard,
          imageview1, materialbutton1, name, size, st);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 44).concat(missingId));
  }

  public static String stringDecrypt(String str_key,int key) {
    try {
      int len = str_key.length()/2;
      char[] s1 = str_key.toCharArray();
      byte[] s2 = new byte[len];
      for (int i = 0; i < len; i++)
      {
        // Each pair of characters yields one byte, the first giving the high nibble and the second
        // the low nibble.
        s2[i] = (byte) ((byte) (("".indexOf(s1[i * 2]) << 4)|"".indexOf(s1[i * 2 + 1])));

      }
      // With key 44, the chaining byte is 0x2C ^ 0x3E = 0x12.
      byte s3 = (byte) (key^0x3e);
      s2[0] =(byte) (s2[0] ^ (byte) (0x44));
      for (int i = 1; i < len; i++)
      {
        // Each byte is XORed with s3 and with the already-decoded byte before it.
        s2[i] =(byte) (s2[i] ^ (byte) (s2[i - 1] ^ s3));
      }
      return new String(s2,"");
    }
    catch (Exception e)
    {
      // Exceptions are swallowed after printing, and the method returns the fallback string.
      e.printStackTrace();
      return  "";
    }

  }
}
