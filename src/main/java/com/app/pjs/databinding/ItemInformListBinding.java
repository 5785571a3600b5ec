/*
 * Binds the item_inform_list card layout, whose root card plus date, icon_card, imageview_1 and
 * name children become public final fields. Callers get an instance through inflate, which
 * inflates and optionally attaches the layout, or through bind on an already inflated root. bind
 * checks each child in that order and throws on the first absent one, naming it after a prefix
 * from stringDecrypt.
 */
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

public final class ItemInformListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Every argument comes from bind's successful lookups and is never null; the first two are the
   * same card.
   */
  private ItemInformListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView date,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView imageview1,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.date = date;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: root layout attributes that need a parent are not
    // applied, and the card stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inform_list, parent, false);
    // Attaching after inflation rather than through inflate keeps the returned root the card
    // itself; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      MaterialCardView cardview = (MaterialCardView) rootView;

      // First check: when several children are missing, only the date id is reported.
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageview_1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemInformListBinding((MaterialCardView) rootView, cardview, date, iconCard,
          imageview1, name);
    }
    // id still holds the value from the failed lookup, since each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 23).concat(missingId));
  }

  // Decodes a hex string whose bytes are XOR-chained with a key derived from len.
  public static String stringDecrypt(String key, int len) {
  	String decrypted_value = "";
  	try {
  		int __decrypt_sum = 100;
  		int __decrypt_i = 0;
  		// Number of bytes to decode, one per two key characters.
  		int __decrypt_len = key.length() / 2;
  		char[] __decrypt_chars = key.toCharArray();
  		byte[] __decrypt_bytes = new byte[__decrypt_len];
  		while (__decrypt_i < __decrypt_len) {
  			__decrypt_bytes[__decrypt_i] = (byte) ("".indexOf(__decrypt_chars[__decrypt_i * 2]) << 4 | "".indexOf(__decrypt_chars[__decrypt_i * 2 + 1]));
  			__decrypt_i++;
  		}
  		// 100 ^ 23 = 115 is the mask XORed into every byte after the first.
  		__decrypt_sum = __decrypt_sum ^ len;
  		__decrypt_bytes[0] = (byte) (__decrypt_bytes[0] ^ 48);
  		__decrypt_i = 1;
  		while (__decrypt_i < __decrypt_len) {
  			// Uses the already decoded previous byte, so decoding has to run front to back.
  			__decrypt_bytes[__decrypt_i] = (byte) (__decrypt_bytes[__decrypt_i] ^ __decrypt_bytes[__decrypt_i - 1] ^ __decrypt_sum);
  			__decrypt_i++;
  		}
  		// Result string built from the decoded bytes; reached only if nothing above threw.
  		decrypted_value = new String(__decrypt_bytes, "");
  	} catch (Exception e) {
  		e.printStackTrace();
  		decrypted_value = "";
  	}
  	return decrypted_value;
  }
}
