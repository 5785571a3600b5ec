/*
 * Dispatches a click on the kind fixed at construction. Kinds 0, 1 and 3 pass the target and view
 * to a static handler on the matching screen. Kind 2 opens DownActivity from a short-video screen
 * with the clicked view as a shared element, and any other kind runs the target as a TaskHolder. A
 * target whose type does not match its kind fails with ClassCastException when clicked, not when
 * constructed.
 */
package com.app.atlas;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import task.TaskHolder;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BrowserActivity.dispatchBackClick((BrowserActivity) target, v);
                break;
            case 1:
                NewsActivity.onDownloadsClick((NewsActivity) target, v);
                break;
            case 2: {
                ShortVideoPostCallback owner = ((ShortVideoUrlCallback) target).owner;
                // The short-video activity's context must really be an Activity, since the
                // transition builder needs one.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) owner.outer.context, v,
                        ShortVideoUrlCallback.decodeString("6d72677b696e69697275"));
                // DownActivity opens with the shared-element transition built above.
                ShortVideoActivity activity = owner.outer;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownActivity.class), options.toBundle());
                break;
            }
            case 3:
                VideoParseActivity.showScaleDrawer((VideoParseActivity) target, v);
                break;
            default:
                ((TaskHolder) target).execute();
                break;
        }
    }
}
