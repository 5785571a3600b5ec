/*
 * Fills the banner's pages from BannerItem data. Each page loads the item's image at source size
 * with a 300 ms crossfade, shows its title, and gets a MultiActionClickListener built with code 3
 * and the item. onCardClick is the public entry to the click handling. Items whose type matches
 * one decoded value open BrowserActivity with title and url extras, and all other items become an
 * implicit intent carrying the parsed URL.
 */
package com.app.pjs.adapter;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.atlas.BrowserActivity;
import com.app.pjs.MultiActionClickListener;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.px.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.banner.BannerItem;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {
    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout, whatever its viewType.
        return R.layout.item_banner_3_modern;
    }

    @Override
    public void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        MaterialCardView cardView = holder.findViewById(R.id.card_view);
        AppCompatImageView imageView = holder.findViewById(R.id.image_view);
        AppCompatTextView titleView = holder.findViewById(R.id.title);

        // Glide.with(imageView) ties the request to the view's lifecycle, and SIZE_ORIGINAL loads
        // the image at source resolution instead of the view's size.
        Glide.with(imageView)
                .load(data.imageUrl)
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(imageView);

        titleView.setText(data.title);

        // The listener holds the item itself, so a click acts on the data bound at this position.
        cardView.setOnClickListener(new MultiActionClickListener(3, data));
    }

    private static void handleCardClick(BannerItem data, View v) {
        // String.valueOf turns a null type into the text "null" instead of throwing.
        if (String.valueOf(data.type).equals(stringDecrypt("", 43))) {
            Context context = v.getContext();
            Intent intent = new Intent(context, BrowserActivity.class);
            // The two extras go under separate decoded keys, with the title first and the url
            // second.
            intent.putExtra(stringDecrypt("", 43), String.valueOf(data.title));
            intent.putExtra(stringDecrypt("", 43), String.valueOf(data.url));
            context.startActivity(intent);
        }
        else {
            // Only this branch is guarded: if starting the activity fails, the error is printed
            // and the click has no effect.
            try {
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 43));
                intent.setData(Uri.parse(data.url));
                v.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This public static wrapper exposes the private handler to callers outside the class.
     */
    public static void onCardClick(BannerItem data, View v) {
        handleCardClick(data, v);
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0;
                index < length;
                index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte)(high | "".indexOf(chars[pos + 1]));
            }
            // The constants 39 and 38 differ from the other adapters' constants, so encoded
            // strings only decode correctly with this class's method.
            byte mask = (byte)((byte)key ^ 39);
            byte previous = (byte)((byte)bytes[0] ^ 38);
            bytes[0] = previous;
            for (int next = 1;
                next < length;
                next++) {
                // For example, previous 0x20, stored 0x31 and mask 0x07 decode to 0x16.
                byte decoded = (byte)(previous ^ (byte)bytes[next] ^ mask);
                bytes[next] = decoded;
                previous = decoded;
            }
            return new String(bytes, "");
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
}
