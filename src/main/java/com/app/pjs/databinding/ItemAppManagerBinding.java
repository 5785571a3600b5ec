/*
 * Binds an item card for managing apps, made of two nested cards, a constraint container, texts,
 * an image and a slanted label. inflate turns a fixed layout into views and calls bind. bind
 * reuses the root card as cardview and resolves the other seven children by id in a fixed order.
 * The first one not found ends the search with a NullPointerException carrying that id's resource
 * name. stringDecrypt builds the message prefix.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.haozhang.lib.SlantedTextView;

public final class ItemAppManagerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, because bind passes the root card for both.
   */
  @NonNull
  public final MaterialCardView cardview;

  /**
   * A separate card found inside the root, distinct from cardview.
   */
  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final ConstraintLayout linear2;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final SlantedTextView st;

  private ItemAppManagerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull MaterialCardView cardview2,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView imageview1,
      @NonNull ConstraintLayout linear2, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView size, @NonNull SlantedTextView st) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.cardview2 = cardview2;
    this.content = content;
    this.imageview1 = imageview1;
    this.linear2 = linear2;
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
  public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent provides only layout params. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(2131427457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not looked up, so it is never reported missing. A non-card
      // root throws ClassCastException.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // id is reassigned before every lookup so that, after a break, the exception names exactly
      // the view that failed.
      id = 2131230858;
      MaterialCardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      // This id is read from the imported ConstraintLayout R class, while the other ids are
      // literals.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131231021;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = 2131231063;
      // The container is typed as ConstraintLayout. findChildViewById casts to the target type, so
      // a view of another type under this id would throw ClassCastException.
      ConstraintLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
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
      // The final lookup. Reaching the return guarantees that all nine constructor arguments are
      // non-null.
      SlantedTextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      return new ItemAppManagerBinding((MaterialCardView) rootView, cardview, cardview2, content,
          imageview1, linear2, name, size, st);
    }
    // Throws Resources.NotFoundException instead if the id cannot be resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 19).concat(missingId));
  }

  public static String stringDecrypt(String str_key,int key) {
    try {
      int len = str_key.length()/2;
      char[] s1 = str_key.toCharArray();
      byte[] s2 = new byte[len];
      for (int i = 0; i < len; i++)
      {
        // Converts each pair of characters into one byte, using their lookup-string indexes as the
        // high and low nibbles.
        s2[i] = (byte) ((byte) (("".indexOf(s1[i * 2]) << 4)|"".indexOf(s1[i * 2 + 1])));

      }
      // With key 19, the chaining byte is 0x13 ^ 0x69 = 0x7A.
      byte s3 = (byte) (key^0x69);
      s2[0] =(byte) (s2[0] ^ (byte) (0x54));
      for (int i = 1; i < len; i++)
      {
        // Every byte after the first is XORed with the decoded byte before it and with s3.
        s2[i] =(byte) (s2[i] ^ (byte) (s2[i - 1] ^ s3));
      }
      return new String(s2,"");
    }
    catch (Exception e)
    {
      // Any exception is printed, and the fallback is returned instead.
      e.printStackTrace();
      return  "";
    }

  }
}
