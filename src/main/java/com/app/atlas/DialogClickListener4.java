/*
 * Click handler with two roles chosen by kind. One role forwards the click and the dialog to a
 * download-dialog method on an app details screen. The other opens the URL of a parse result as
 * the data of an intent, started from the callback's owning activity.
 */
package com.app.atlas;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import parse.ParseResult;

/**
 * Kind 0 expects an AppDetailsActivity and an AlertDialog; any other kind expects a
 * VideoParseCallback and a ParseResult in the dialog slot.
 */
public final class DialogClickListener4 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public DialogClickListener4(int kind, Object target, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AppDetailsActivity activity = (AppDetailsActivity) target;
                AlertDialog dialog = (AlertDialog) this.dialog;
                AppDetailsActivity.showDownloadDialog(activity, dialog, v);
                break;
            }
            default: {
                VideoParseCallback listener = (VideoParseCallback) target;
                ParseResult source = (ParseResult) dialog;
                try {
                    Intent intent = new Intent();
                    // The action string is decoded on every click, and the URI comes from the
                    // parse result's URL.
                    intent.setAction(VideoParseCallback.decodeString("154d48545f444f08054558534958180d40555f4443023a5d4e50"));
                    intent.setData(Uri.parse(source.getUrl()));
                    listener.this$0.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
