package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import com.google.android.material.chip.Chip;

public final class ItemChipRoundBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChipRoundBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;

    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipRoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(stringDecrypt("", 57));
    }
    Chip chip = (Chip) rootView;

    return new ItemChipRoundBinding((Chip) rootView, chip);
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
      byte key_ = (byte) (0x0D ^ key);
      byte oldKey = (byte) (0x14 ^ res[0]);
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
