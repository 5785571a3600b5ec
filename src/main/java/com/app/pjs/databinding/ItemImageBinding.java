package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  private ItemImageBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview1,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemImageBinding((MaterialCardView) rootView, cardview1, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 36).concat(missingId));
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
      byte key_ = (byte) (0x1D ^ key);
      byte oldKey = (byte) (0x5D ^ res[0]);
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
