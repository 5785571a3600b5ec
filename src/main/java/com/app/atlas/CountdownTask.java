/*
 * Timer task for the splash countdown. Each tick moves to the UI thread, lowers FirstActivity's
 * duration and shows it. Once the duration drops below one, the task stops the timer and opens
 * MainActivity.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.app.pjs.base.BaseActivity;

import java.util.TimerTask;

/**
 * FirstActivity's countdown: each second it lowers the shown duration and opens MainActivity when
 * it runs out; this$0 is the activity.
 */
public final class CountdownTask extends TimerTask {
    public final FirstActivity this$0;

    public CountdownTask(FirstActivity activity) {
        this.this$0 = activity;
    }

    @Override
    @SuppressLint("")
    public final void run() {
        // Timer runs this on its own thread, so the view work is posted to the UI thread.
        this$0.runOnUiThread(
                new Runnable() {
                    @Override
                    @SuppressLint({"", ""})
                    public void run() {
                        {
                            // Lowered before it is shown: a duration of 3 shows 2, then 1, then 0,
                            // and the tick that shows 0 opens MainActivity.
                            this$0.duration--;
                            this$0.binding.date.setText(String.valueOf(this$0.duration));
                            if (this$0.duration < 1) {
                                // Cancelling stops later ticks, so MainActivity is opened only
                                // once.
                                this$0.timer.cancel();
                                Intent intent = new Intent();
                                intent.setClass(this$0.context, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                this$0.startActivity(intent);
                                this$0.setTransitionAnimation(BaseActivity.AppAnimation.IOS);
                            }
                        }
                    }
                });
    }
}
