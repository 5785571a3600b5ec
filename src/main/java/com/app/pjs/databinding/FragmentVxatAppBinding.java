/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView, giving callers typed
 * fields for both. inflate builds the view tree from a fixed layout resource and passes its root
 * to bind. bind looks up the list by id and either returns a binding or throws an exception naming
 * the id it could not find. stringDecrypt produces the text that prefixes that exception message.
 */
package com.app.pjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVxatAppBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentVxatAppBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVxatAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVxatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params, and attaches
    // by hand below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131427454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVxatAppBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one throw site. id holds the last id
    // tried, so the message names the view that was missing.
    missingId: {
      id = 2131231235;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root itself serves as srl. The cast throws ClassCastException if the inflated root is
      // some other type.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentVxatAppBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 97).concat(missingId));
  }

  public static String stringDecrypt(String str_key,int key) {
    try {
      // Each pair of characters becomes one byte: the first character's position in the lookup
      // string gives the high nibble and the second gives the low nibble. An odd trailing
      // character is dropped by the integer division.
      int len = str_key.length()/2;
      char[] s1 = str_key.toCharArray();
      byte[] s2 = new byte[len];
      for (int i = 0; i < len; i++)
      {
        s2[i] = (byte) ((byte) (("".indexOf(s1[i * 2]) << 4)|"".indexOf(s1[i * 2 + 1])));

      }
      // With key 97, the chaining byte is 0x61 ^ 0x66 = 0x07.
      byte s3 = (byte) (key^0x66);
      s2[0] =(byte) (s2[0] ^ (byte) (0x56));
      for (int i = 1; i < len; i++)
      {
        // Each byte is XORed with the previous byte, which has already been decoded, and with s3.
        // The loop must therefore run left to right.
        s2[i] =(byte) (s2[i] ^ (byte) (s2[i - 1] ^ s3));
      }
      return new String(s2,"");
    }
    catch (Exception e)
    {
      // Any exception is printed and the fallback string is returned, so bind never gets an
      // exception from here.
      e.printStackTrace();
      return  "";
    }

  }
}
