/*
 * Inflates the item_down layout and exposes its child views as final fields for one list item
 * showing a name, file size, speed, progress bar, icon and button. Both inflate overloads lead to
 * bind, which looks up each child id in a fixed order and builds the binding only when every
 * lookup succeeds. If a lookup fails, bind throws a NullPointerException naming the first missing
 * id. The root card is cast rather than looked up, so it fills both rootView and cardview.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemDownBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardview.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView speed;

  /**
   * Private, so instances come only from bind after every child view has been found.
   */
  private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView fileSize,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView imageview1,
      @NonNull AppCompatTextView name, @NonNull LinearProgressIndicator progressBar,
      @NonNull AppCompatTextView speed) {
    this.rootView = rootView;
    this.button = button;
    this.cardview = cardview;
    this.fileSize = fileSize;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent; parent then serves only for layout params.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root itself is the card; a root that is not a MaterialCardView makes this cast throw
      // ClassCastException.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.file_size;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned a view.
      return new ItemDownBinding((MaterialCardView) rootView, button, cardview, fileSize, iconCard,
          imageview1, name, progressBar, speed);
    }
    // getResourceName turns the failed id into its full resource name; for example, a missing
    // R.id.progress_bar puts that entry's name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the prefix that stringDecrypt returns.
    throw new NullPointerException(stringDecrypt("", 109).concat(missingId));
  }

  /*****************************************************************
   * Returns a decrypted string from this encrypt string
   * @param enc_str String to be decrypted
   * @param key Key used in encryption for this String
   * @return string decrypted
    ****************************************************************/
  public static String stringDecrypt(String enc_str, int key){
    try {
      // Two input characters make one byte, so an odd trailing character is ignored.
      int len = enc_str.length()/2;
      String hexString = enc_str;
      char[] hex = hexString.toCharArray();

      //put the bytes into the byte array
      byte[] res = new byte[len];
      // The first character of each pair supplies the high four bits and the second is ORed in as
      // the low four bits.
      for (int i = 0; i < len; i++)
      {
        //convert the first digit into decimal
        //pass the second location as (i * 2) + 1
        //ie 0, 2, 4, 6,
        int decimal = "".indexOf(hex[i * 2]) << 4;
        //have to "OR" in the second value, so it increments
        decimal = decimal | "".indexOf(hex[(i*2)+1]);
        //cast to byte and save
        res[i] = (byte)decimal;
      }

      //Here, It Will Remove the Chaining
      byte key_ = (byte) (0x08 ^ key);
      // The first byte depends only on a fixed constant, but every later byte also depends on the
      // byte decoded before it, so decoding must run front to back.
      byte oldKey = (byte) (0x4A ^ res[0]);
      res[0] = oldKey;
      for(int i = 1; i<res.length;i++){
        byte newKey = (byte) (key_ ^ res[i] ^ oldKey);
        res[i] = newKey;
        oldKey = newKey;
      }
      // The bytes are turned into a String using the charset named by the second argument.
      return new String(res, "");
    } catch (Exception e) {
      // Any exception, such as a bad index or an unknown charset name, is printed and an empty
      // string is returned instead of being thrown.
      e.printStackTrace();
      return "";
    }
  }
}
