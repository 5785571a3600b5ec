/*
 * Binds the item_movie_button layout, a card whose only bound child is the text view. inflate
 * creates the layout, optionally adds it to a parent, and passes the root to bind, which finds the
 * text child and casts the root to MaterialCardView. A missing text child makes bind throw with
 * its resource name after a prefix from stringDecrypt.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMovieButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The single bound child; the card itself is reached through getRoot, as there is no cardview
   * field.
   */
  @NonNull
  public final AppCompatTextView text;

  private ItemMovieButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new card, not the parent, is returned; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only here, after the lookup, so a root of another type that has the
      // child fails with ClassCastException.
      return new ItemMovieButtonBinding((MaterialCardView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 37).concat(missingId));
  }

  // Decodes a hex string whose bytes are XOR-chained with a key derived from len.
  public static String stringDecrypt(String key, int len) {
  	String decrypted_value = "";
  	try {
  		int __decrypt_sum = 77;
  		int __decrypt_i = 0;
  		int __decrypt_len = key.length() / 2;
  		char[] __decrypt_chars = key.toCharArray();
  		byte[] __decrypt_bytes = new byte[__decrypt_len];
  		while (__decrypt_i < __decrypt_len) {
  			__decrypt_bytes[__decrypt_i] = (byte) ("".indexOf(__decrypt_chars[__decrypt_i * 2]) << 4 | "".indexOf(__decrypt_chars[__decrypt_i * 2 + 1]));
  			__decrypt_i++;
  		}
  		// 77 ^ 37 = 104, the mask for every byte after the first; the first byte uses 26.
  		__decrypt_sum = __decrypt_sum ^ len;
  		__decrypt_bytes[0] = (byte) (__decrypt_bytes[0] ^ 26);
  		__decrypt_i = 1;
  		while (__decrypt_i < __decrypt_len) {
  			__decrypt_bytes[__decrypt_i] = (byte) (__decrypt_bytes[__decrypt_i] ^ __decrypt_bytes[__decrypt_i - 1] ^ __decrypt_sum);
  			__decrypt_i++;
  		}
  		decrypted_value = new String(__decrypt_bytes, "");
  	} catch (Exception e) {
  		e.printStackTrace();
  		decrypted_value = "";
  	}
  	return decrypted_value;
  }
}
