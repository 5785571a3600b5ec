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

public final class ItemImageOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ItemImageOneBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.iconCard = iconCard;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      MaterialCardView cardview = (MaterialCardView) rootView;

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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemImageOneBinding((MaterialCardView) rootView, cardview, iconCard, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 18).concat(missingId));
  }

  /*****************************************************************
   * Returns a decrypted string from this encrypt string
   * @param enc_str String to be decrypted
   * @param key Key used in encryption for this String
   * @return string decrypted
    ****************************************************************/
  public static String stringDecrypt(String enc_str, int key){
    try {
      int len = enc_str.length()/2;
      String hexString = enc_str;
      char[] hex = hexString.toCharArray();

      //put the bytes into the byte array
      byte[] res = new byte[len];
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
      byte key_ = (byte) (0x32 ^ key);
      byte oldKey = (byte) (0x61 ^ res[0]);
      res[0] = oldKey;
      for(int i = 1; i<res.length;i++){
        byte newKey = (byte) (key_ ^ res[i] ^ oldKey);
        res[i] = newKey;
        oldKey = newKey;
      }
      return new String(res, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
