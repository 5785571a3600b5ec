/*
 * Shows a list handed in through fragment arguments as a JSON string, with no network request. A
 * row click either opens BrowserActivity with two values from the row, or builds an intent whose
 * data URI comes from the row and starts it. The static onItemClick bridge gives the row-click
 * listener access to the private handler.
 */
package com.app.pjs.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.pjs.adapter.InformListAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentInformBinding;

import app.reflect.TypeHolder;
import json.JsonCodec;
import listener.RowClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class InformFragment extends BaseFragment<FragmentInformBinding> {

    /**
     * Stays empty when the fragment has no arguments.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformBinding fragmentInformBinding, FragmentActivity fragmentActivity) {
        fragmentInformBinding.rv.setItemViewCacheSize(9999);
        // Without arguments no adapter is set and the list stays blank.
        if (getArguments() != null) {
            String arg = getArguments().getString(stringDecrypt("", 57));
            JsonCodec jsonMapper = new JsonCodec();
            // The anonymous TypeHolder subclass captures the generic list-of-maps type for
            // parsing.
            listmap = jsonMapper.fromJson(arg, new TypeHolder<ArrayList<HashMap<String, Object>>>() {
            }.type);

            TransitionManager.beginDelayedTransition(fragmentInformBinding.rv, new AutoTransition());
            BaseAdapter baseAdapter = new InformListAdapter(listmap);
            baseAdapter.setOnItemClickListener(new RowClickListener(3, this));
            fragmentInformBinding.rv.setAdapter(baseAdapter);
        }

    }

    private void handleItemClick(View root, HashMap map, int position) {
        // A fixed field value picks the in-app browser; any other value falls through to an
        // external intent.
        if (String.valueOf(map.get(stringDecrypt("", 57))).equals(stringDecrypt("", 57))) {
            Intent intent = new Intent(root.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 57), String.valueOf(map.get(stringDecrypt("", 57))));
            intent.putExtra(stringDecrypt("", 57), String.valueOf(map.get(stringDecrypt("", 57))));
            startActivity(intent);
        } else {
            // Failures here, such as ActivityNotFoundException when no app handles the intent, are
            // logged and the click does nothing.
            try {
                Uri uri = Uri.parse(String.valueOf(map.get(stringDecrypt("", 57))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 57));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }    @Override
    public void lazyLoad() {

    }

    /**
     * Same pair-to-byte scheme as the list fragment's helper, but the first byte is XORed with 46
     * and later bytes with 44 ^ i; for i = 57 that key is 21.
     */
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = i2 * 2;
                bArr[i2] = (byte) (("".indexOf(toCharArray[i3]) << 4) | "".indexOf(toCharArray[i3 + 1]));
            }
            byte b = (byte) (44 ^ i);
            bArr[0] = (byte) (bArr[0] ^ ((byte) 46));
            for (int i5 = 1; i5 < length; i5++) {
                bArr[i5] = (byte) (((byte) (bArr[i5] ^ bArr[i5 - 1])) ^ b);
            }
            return new String(bArr,"");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * Static bridge that lets the RowClickListener reach handleItemClick.
     */
    public static void onItemClick(InformFragment informFragment, View view, HashMap hashMap, int i) {
        informFragment.handleItemClick(view, hashMap, i);
    }

}
