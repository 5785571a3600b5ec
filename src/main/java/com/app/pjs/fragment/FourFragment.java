/*
 * Fills this screen with text from the static maps on FirstActivity and wires its views to click
 * listeners, which reach back into the fragment through the public static bridges at the end.
 * onInitView reads header text from FirstActivity.config and up to four entries from
 * FirstActivity.fourItem, so both must be filled before the view is built. Item clicks open either
 * BrowserActivity or an implicit intent built from the entry's parsed Uri. Share clicks send one
 * config value through a chooser, and startDownload measures the cache before handing work to a
 * background CacheDirTask. Every map key, intent action, extra name and type comes from
 * stringDecrypt at run time.
 */
package com.app.pjs.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.atlas.BrowserActivity;
import com.app.pjs.MultiActionClickListener;
import com.app.atlas.DownActivity;
import com.app.atlas.FirstActivity;
import com.app.atlas.ItemTwoClickListener;
import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentFourBinding;
import com.app.pjs.listener.ButtonClickListener;
import com.app.pjs.listener.ItemOneClickListener;
import action.ShowSwitchClickListener;
import app.cache.CacheUtil;
import app.dialog.ActivityHolder;
import app.dialog.AppUtils;
import app.dialog.CacheDirTask;
import com.app.movie.activity.ActivityClickListener;
import com.app.movie.activity.MovieClickListener;
import com.app.movie.activity.NavClickListener;

public class FourFragment extends BaseFragment<FragmentFourBinding> {

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding binding, FragmentActivity activity) {

        // String.valueOf turns a missing key's null into the text "null" rather than throwing, so
        // an absent config entry shows as that word.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 110))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 110))));
        binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 110))));
        binding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 110))));
        binding.size.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 110))));

        AppUtils.setCardCorners(context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCardCorners(context, binding.cardTwo, 24, 24, 24, 24);

        // Each listener receives this fragment, so it can call the private handlers through the
        // static bridges below.
        binding.one.setOnClickListener(new ShowSwitchClickListener(6, this));
        binding.two.setOnClickListener(new ActivityClickListener(6, this));
        binding.three.setOnClickListener(new ButtonClickListener(5, this));

        // Each of the four entries sets its name, content and listener in turn, so a failure at
        // entry N leaves entries before N fully wired.
        try {

            binding.oneName.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 110))));
            binding.oneContent.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 110))));
            binding.itemOne.setOnClickListener(new ItemOneClickListener(4, this));

            binding.twoName.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 110))));
            binding.twoContent.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 110))));
            binding.itemTwo.setOnClickListener(new ItemTwoClickListener(4, this));

            binding.threeName.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 110))));
            binding.threeContent.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 110))));
            binding.itemThree.setOnClickListener(new MovieClickListener(4, this));

            binding.fourName.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 110))));
            binding.fourContent.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 110))));
            binding.itemFour.setOnClickListener(new MultiActionClickListener(4, this));

        } catch (IndexOutOfBoundsException | NullPointerException e) {
            // A fourItem list shorter than four, or a null list or entry, ends up here. The
            // remaining rows keep whatever the layout gave them and get no listener.
            e.printStackTrace();
        }

        // Placed after the try so the icon card gets its listener even when the item rows fail.
        binding.iconCard.setOnClickListener(new NavClickListener(2, this));

    }

    /**
     * Measures the cache, shows a loading dialog, then clears or scans the cache on a new thread
     * through CacheDirTask.
     */
    private void startDownload(View view) {

        try {

            // Stored before the thread starts, so code reading it through getStr on the worker
            // thread already sees the measured size.
            cacheSize = CacheUtil.getTotalCacheSize(context);

        } catch (Exception e) {

            // A failure here propagates as unchecked from the click, so neither the dialog nor the
            // task is started.
            throw new RuntimeException(e);

        }

        AppUtils.showLoadingDialog(context);

        // The holder carries this fragment and context across to the worker thread.
        ActivityHolder holder = new CacheClearHolder(this, context);

        new Thread(new CacheDirTask(0, holder)).start();

    }

    /**
     * Opens DownActivity with an explicit intent and no extras.
     */
    private void openDownloads(View view) {

        Intent intent = new Intent(context, DownActivity.class);
        startActivity(intent);

    }

    private void shareConfig(View view) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(stringDecrypt("", 110));
        shareIntent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.config.get(stringDecrypt("", 110))));
        shareIntent.setType(stringDecrypt("", 110));

        startActivity(Intent.createChooser(shareIntent, stringDecrypt("", 110)));
    }

    /**
     * Entry 0 decides the target. If one of its fields equals a fixed value, two of its fields are
     * passed as extras to BrowserActivity. Otherwise another field is parsed as a Uri and sent
     * with an implicit action.
     */
    private void onItemOneClick(View view) {

        // This lookup is outside the try, so a fourItem list with no entry 0 throws from the click
        // itself.
        if (String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 110))).equals(stringDecrypt("", 110))) {

            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 110))));
            intent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 110))));
            startActivity(intent);

        } else {

            // startActivity throws ActivityNotFoundException when no installed app handles the
            // action and Uri. That is caught and logged, so the click does nothing.
            try {

                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 110))));

                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 110));
                intent.setData(uri);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same logic as onItemOneClick, applied to entry 1.
     */
    private void onItemTwoClick(View view) {

        if (String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 110))).equals(stringDecrypt("", 110))) {

            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 110))));
            intent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 110))));
            startActivity(intent);

        } else {

            try {

                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 110))));

                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 110));
                intent.setData(uri);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same logic as onItemOneClick, applied to entry 2.
     */
    private void onItemThreeClick(View view) {

        if (String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 110))).equals(stringDecrypt("", 110))) {

            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 110))));
            intent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 110))));
            startActivity(intent);

        } else {

            try {

                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 110))));

                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 110));
                intent.setData(uri);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same logic as onItemOneClick, applied to entry 3.
     */
    private void onItemFourClick(View view) {

        if (String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 110))).equals(stringDecrypt("", 110))) {

            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 110))));
            intent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 110))));
            startActivity(intent);

        } else {

            try {

                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 110))));

                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 110));
                intent.setData(uri);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Written only by startDownload and read only through getStr. It stays null until the first
     * startDownload call.
     */
    private String cacheSize;

    /**
     * Builds the same share intent as shareConfig, from the same config lookup.
     */
    private void shareConfigAlt(View view) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(stringDecrypt("", 110));
        shareIntent.putExtra(stringDecrypt("", 110), String.valueOf(FirstActivity.config.get(stringDecrypt("", 110))));
        shareIntent.setType(stringDecrypt("", 110));

        startActivity(Intent.createChooser(shareIntent, stringDecrypt("", 110)));
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read as a colour, so
     * both arguments must be valid colour strings.
     */
    private void setGradientDrawable(View view, String start, String end) {

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{
                        Color.parseColor(start),
                        Color.parseColor(end)
                });

        view.setBackground(gradientDrawable);

    }

    /**
     * Turns each pair of input characters into one byte, then undoes a chained XOR over those
     * bytes and decodes them with a named charset.
     */
    public static String stringDecrypt(String encrypted, int a) {
        String result = "";
        var mask = 119;

        try {
            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] out = new byte[len];
            int i = 0;
            while (i < len) {
                int x = 2 * i;
                // The first character's position in the lookup string gives the high four bits and
                // the second's gives the low four. A character not found yields -1, which sets all
                // bits.
                out[i] = (byte) (("".indexOf(chars[x]) << 4) | "".indexOf(chars[x + 1]));
                i++;
            }
            // For a = 110 the key is 110 ^ 119 = 25, and every call here passes 110.
            byte key = (byte) (a ^ mask);
            // The first byte is fixed with its own constant instead of the key, because no earlier
            // byte exists to chain from.
            byte prev = (byte) (out[0] ^ 49);
            out[0] = prev;
            i = 1;
            while (i < len) {
                // Each result byte is the previous result XOR the current input XOR the key. Every
                // output byte therefore depends on all bytes before it, and a changed input byte
                // alters the rest of the string.
                prev = (byte) (prev ^ out[i] ^ key);
                out[i] = prev;
                i++;
            }
            result = new String(out, "");
        } catch (Exception e) {
            // Any failure, such as an odd-length input or an unknown charset name, leaves result
            // at its initial value.
            e.printStackTrace();
        }
        return result;
    }

    // Static bridges used by the click listener classes
    public static void onItemFourClick(FourFragment fragment, View view) {
        fragment.onItemFourClick(view);
    }

    public static void shareConfigAlt(FourFragment fragment, View view) {
        fragment.shareConfigAlt(view);
    }

    public static void onItemThreeClick(FourFragment fragment, View view) {
        fragment.onItemThreeClick(view);
    }

    public static void onItemTwoClick(FourFragment fragment, View view) {
        fragment.onItemTwoClick(view);
    }

    public static void onItemOneClick(FourFragment fragment, View view) {
        fragment.onItemOneClick(view);
    }

    public static void shareConfig(FourFragment fragment, View view) {
        fragment.shareConfig(view);
    }

    public static void openDownloads(FourFragment fragment, View view) {
        fragment.openDownloads(view);
    }

    public static void startDownload(FourFragment fragment, View view) {
        fragment.startDownload(view);
    }

    /**
     * Gives the listener and holder classes read access to the private cache size. It returns null
     * before startDownload has run.
     */
    public static String getStr(FourFragment fragment) {
        return fragment.cacheSize;
    }

}
