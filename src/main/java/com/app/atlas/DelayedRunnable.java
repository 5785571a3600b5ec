/*
 * Runnable that does one of two jobs picked by kind. Kind 0 is one countdown tick: the target is a
 * CountdownTask whose FirstActivity duration is decremented and shown on materialbutton1 with a
 * decoded suffix, and once it falls below 2 the activity's timer is cancelled and MainActivity is
 * started. Kind 1 passes the target to SearchAppActivity.runSearch; any other kind does nothing.
 */
package com.app.atlas;

import android.content.Intent;
import android.widget.TextView;

import com.app.pjs.databinding.ActivityFirstBinding;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                FirstActivity firstActivity = ((CountdownTask) obj).this$0;
                // The decrement comes before the text update, so a duration of 3 shows 2 on this
                // tick; the next tick shows 1, then cancels the timer and starts MainActivity.
                FirstActivity.setDuration(firstActivity, FirstActivity.getDuration(firstActivity) - 1);
                TextView materialbutton1 = ((ActivityFirstBinding) firstActivity.binding).materialbutton1;
                String suffix;
                try {
                    // The suffix is rebuilt on every tick: 20 hex digits, two per byte, become 10
                    // bytes read as UTF-8.
                    char[] chars = "e0483de69c570c535f30".toCharArray();
                    byte[] bytes = new byte[10];
                    for (int j = 0; j < 10; j++) {
                        int hi = "0123456789abcdef".indexOf(chars[j * 2]) << 4;
                        int lo = "0123456789abcdef".indexOf(chars[(j * 2) + 1]);
                        bytes[j] = (byte) (hi | lo);
                    }
                    // The first byte has no earlier byte to chain from, so it is XORed with 7
                    // alone.
                    bytes[0] = (byte) (bytes[0] ^ 7);
                    // each byte is XORed with the previous decoded byte and the key
                    for (int j = 1; j < 10; j++) {
                        bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ 8);
                    }
                    suffix = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    // If building the suffix throws, only the number is shown.
                    suffix = "";
                }
                materialbutton1.setText(String.valueOf(FirstActivity.getDuration(firstActivity)) + suffix);
                if (FirstActivity.getDuration(firstActivity) < 2) {
                    FirstActivity.getTimer(firstActivity).cancel();
                    firstActivity.startActivity(new Intent(firstActivity.context, MainActivity.class));
                    return;
                }
                return;
            }
            case 1:
                SearchAppActivity.runSearch((SearchAppActivity) obj);
                return;
        }
    }
}
