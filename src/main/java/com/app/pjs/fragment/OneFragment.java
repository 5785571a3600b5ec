/*
 * Builds the home screen from data held statically in FirstActivity: config texts in onInitView,
 * then the banner, the tools grid and the notice content in lazyLoad. Tapping a tool opens its
 * link either in BrowserActivity or through an implicit intent, depending on a field of the row.
 * shareApp sends a config text through the system chooser. Every key, action and type comes from
 * stringDecrypt with index 22.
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
import com.app.atlas.FirstActivity;
import com.app.atlas.SearchAppActivity;
import com.app.pjs.adapter.BannerAdapter;
import com.app.pjs.adapter.HomeToolsAdapter;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentOneBinding;

import app.banner.BannerItem;
import app.dialog.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OneFragment extends BaseFragment<FragmentOneBinding> {

    @Override
    public void lazyLoad() {
        // Any exception, such as a null static list, is printed and the views after that point
        // stay unset.
        try {
            ArrayList<BannerItem> listPage = new ArrayList<>();
            int i = 0;
            // The banner is set up again on each pass with the growing list, so after the loop it
            // holds one page per entry. With no entries it is never set.
            while (i < FirstActivity.banner.size()) {
                BannerItem page1 = new BannerItem();
                // Each value goes through String.valueOf, so a missing key yields the text "null"
                // instead of throwing.
                page1.imageUrl = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 22)));
                page1.title = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 22)));
                page1.type = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 22)));
                page1.url = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 22)));
                listPage.add(page1);
                binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(getLifecycle()).create(listPage);
                i++;
            }
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            HomeToolsAdapter shareadapter = new HomeToolsAdapter(FirstActivity.homeTools);
            // The click's first argument is passed on as the view, and the row map decides the
            // target.
            shareadapter.setOnItemClickListener((parent, x, HashMap, postion) ->
                    onBannerClick(parent, HashMap, postion));
            binding.rv.setAdapter(shareadapter);
            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentOneBinding binding, FragmentActivity activity) {
        // Config values also go through String.valueOf, so a missing key shows the text "null".
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))));
        binding.text.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))));
        AppUtils.setCardCorners(context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCardCorners(context, binding.cardTwo, 24, 24, 24, 24);

        binding.iconCard.setOnClickListener(new com.app.movie.activity.ViewClickListener(2, this));
        binding.searchCard.setOnClickListener(v -> startActivity(new Intent(context, SearchAppActivity.class)));
    }

    private void onBannerClick(View itemView, HashMap item, int position) {
        // Rows whose field equals the decoded constant open in BrowserActivity with two string
        // extras. Every other row goes through an implicit intent.
        if (String.valueOf(item.get(stringDecrypt("", 22))).equals(stringDecrypt("", 22))) {
            Intent intent = new Intent(itemView.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 22), String.valueOf(item.get(stringDecrypt("", 22))));
            intent.putExtra(stringDecrypt("", 22), String.valueOf(item.get(stringDecrypt("", 22))));
            startActivity(intent);
        } else {
            try {
                // The row's link becomes the intent data under a decoded action. An exception such
                // as no matching activity is printed instead of being thrown further.
                Uri uri = Uri.parse(String.valueOf(item.get(stringDecrypt("", 22))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 22));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Static entry point of the share card's click
    public static void shareApp(OneFragment fragment, View view) {
        fragment.shareApp(view);
    }

    /**
     * A plain intent with a decoded action, one text extra from config and a decoded type, wrapped
     * in a chooser whose title is another decoded string.
     */
    private void shareApp(View view) {
        Intent share_intent = new Intent();
        share_intent.setAction(stringDecrypt("", 22));
        share_intent.putExtra(stringDecrypt("", 22), String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))));
        share_intent.setType(stringDecrypt("", 22));
        startActivity(Intent.createChooser(share_intent, stringDecrypt("", 22)));
    }

    // Decodes a hex string and undoes an XOR chain keyed by the given index.
    public static String stringDecrypt(String str, int currentIndex) {
        try {
            int length = str.length() / 2;
            char[] texts = str.toCharArray();
            byte[] textBytes = new byte[length];
            int onChar;
            for (int i = 0; i < length; i++) {
                onChar = i * 2;
                textBytes[i] = (byte) ("".indexOf(texts[onChar]) << 4 | "".indexOf(texts[onChar + 1]));
            }
            // For index 22 the key is 0x16 ^ 0x19 = 0x0F.
            byte key = (byte) (currentIndex ^ 0x19);
            // This is the same chained XOR as in MusicTwoFragment, but with 43 as the first-byte
            // mask and 0x19 folded into the key.
            textBytes[0] = (byte) (43 ^ textBytes[0]);
            for (int i = 1; i < length; i++) {
                textBytes[i] = (byte) (textBytes[i - 1] ^ textBytes[i] ^ key);
            }
            return new String(textBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
