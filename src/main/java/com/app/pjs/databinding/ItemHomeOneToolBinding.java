package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeOneToolBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout musicBack;

  @NonNull
  public final AppCompatTextView name;

  private ItemHomeOneToolBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout musicBack,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.icon = icon;
    this.musicBack = musicBack;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOneToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOneToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_one_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOneToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.music_back;
      ConstraintLayout musicBack = ViewBindings.findChildViewById(rootView, id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemHomeOneToolBinding((MaterialCardView) rootView, card, content, icon, musicBack,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 59).concat(missingId));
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
      byte key_ = (byte) (0x04 ^ key);
      byte oldKey = (byte) (0x5B ^ res[0]);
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
