/*
 * Abstract base that keeps the activity subclasses use, for example to run work on its UI thread.
 */
package app.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(FragmentActivity activity) {
        this.activity = activity;
    }
}
