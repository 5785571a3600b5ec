/*
 * Binds the views of the item_image_sniff card layout to typed fields. inflate creates the view
 * tree and hands its root to bind, which looks up five child views by id and builds the binding
 * only when all of them are found. The root card itself also serves as the cardview field. If a
 * child is missing, bind throws with the resource name of the first id it could not find, after a
 * message prefix that stringDecrypt produces from a hex key.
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

public final class ItemImageSniffBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind passes the cast root for both arguments, so changing this card's
   * look changes the root.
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

  @NonNull
  public final AppCompatTextView size;

  private ItemImageSniffBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent's layout params
    // apply while the add is done explicitly below; parent must be non-null in that case or
    // addView fails.
    View root = inflater.inflate(R.layout.item_image_sniff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSniffBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails here with a ClassCastException before any
      // lookup runs.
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

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new ItemImageSniffBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, name, size);
    }
    // The id of the first lookup that returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 124).concat(missingId));
  }

  // Decodes a hex string whose bytes are XOR-chained with a key derived from len.
  public static String stringDecrypt(String key, int len) {
  	String decrypted_value = "";
  	try {
  		int __decrypt_sum = 37;
  		int __decrypt_i = 0;
  		int __decrypt_len = key.length() / 2;
  		char[] __decrypt_chars = key.toCharArray();
  		byte[] __decrypt_bytes = new byte[__decrypt_len];
  		while (__decrypt_i < __decrypt_len) {
  			__decrypt_bytes[__decrypt_i] = (byte) ("".indexOf(__decrypt_chars[__decrypt_i * 2]) << 4 | "".indexOf(__decrypt_chars[__decrypt_i * 2 + 1]));
  			__decrypt_i++;
  		}
  		// Chaining mask for the bytes after the first; here 37 ^ 124 = 89.
  		__decrypt_sum = __decrypt_sum ^ len;
  		__decrypt_bytes[0] = (byte) (__decrypt_bytes[0] ^ 103);
  		__decrypt_i = 1;
  		while (__decrypt_i < __decrypt_len) {
  			// Each byte is XORed with the already decoded previous byte and the mask, so one wrong
  			// input byte alters every byte that follows it.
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
