/*
 * Routes a view click to one of three actions chosen by the kind fixed at construction. The target
 * is cast to whatever type that kind expects. Kind 0 closes a welfare screen from its toolbar, and
 * kind 1 runs a search screen's back handler. Any other kind opens DownActivity from a short-video
 * list, using the clicked view as a shared element.
 */
package com.app.atlas;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.finishFromToolbar((BuyerWelfareActivity) target, v);
                break;
            case 1:
                GameSearchActivity.onBackClick((GameSearchActivity) target, v);
                break;
            default: {
                ShortVideoGetCallback owner = ((ShortVideoListCallback) target).owner;
                // The owner's context is cast to Activity because the scene transition needs one,
                // so a context that is not an Activity throws ClassCastException here.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) owner.this$0.context, v,
                        ShortVideoListCallback.decodeString("5217021e0c0b0c0c1710"));
                // DownActivity opens with the shared-element transition built above.
                ShortVideoActivity activity = owner.this$0;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownActivity.class), options.toBundle());
                break;
            }
        }
    }
}
