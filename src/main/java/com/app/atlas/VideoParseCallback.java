/*
 * Handles the answer of a parse run from VideoParseActivity. On success it closes the shared
 * loading dialog, reveals the player area with an animated transition, plays the URL that was
 * found and binds both buttons to this result. On failure it closes the dialog and shows a short
 * toast.
 */
package com.app.atlas;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.databinding.ActivityVideoParsseBinding;

import app.dialog.AppUtils;
import listener.ParseResultClickListener;
import parse.ParseResult;
import parse.WebRequest;

/**
 * The parse callback of VideoParseActivity: on success it shows the player with the address the
 * parse client found and sets up the two buttons under it.
 */
public final class VideoParseCallback implements WebRequest.ParseCallback {
    public final VideoParseActivity this$0;

    public VideoParseCallback(VideoParseActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onSuccess(ParseResult parseResult) {
        ActivityVideoParsseBinding binding = this$0.binding;
        AppUtils.dialog.dismiss();
        // The transition has to begin before the visibility change, or the layout would simply
        // jump instead of animating.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.layout.setVisibility(View.VISIBLE);
        Toast.makeText(this$0.context, decodeString(""), Toast.LENGTH_SHORT).show();
        // The URL is set before start, so the player opens the new address.
        binding.videoview.setUrl(parseResult.getUrl());
        binding.videoview.start();
        // Listeners are replaced on each success, so the buttons act on the latest result and not
        // on an earlier one.
        binding.button1.setOnClickListener(new ParseResultClickListener(1, this, parseResult));
        binding.button2.setOnClickListener(new DialogClickListener4(1, this, parseResult));
    }

    @Override
    public void onFailure() {
        // The dialog is closed on failure too, so it does not stay open after a failed run.
        AppUtils.dialog.dismiss();
        Toast.makeText(this$0.context, decodeString(""), Toast.LENGTH_SHORT)
                .show();
    }

  // Decodes a hex string obfuscated with a chained XOR
  public static String decodeString(String text) {
    try {
      int len = text.length() / 2;
      char[] data = text.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int index = i * 2;
        int high = "".indexOf(data[index]) << 4;
        int low = "".indexOf(data[index + 1]);
        bytes[i] = (byte) (high | low);
      }
      byte keyByte = (byte) 66;
      // Same chained unmasking as the other decoders, with this class's own constants.
      bytes[0] = (byte) (bytes[0] ^ 0x74);
      for (int i = 1; i < len; i++) {
        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
