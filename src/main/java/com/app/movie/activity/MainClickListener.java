/*
 * Routes a click to one of six handlers picked by kind. Kinds 0, 2, 3 and 4 forward to
 * MovieActivity, SearchActivity, ShortVideoActivity and TaskActivity, and any other value forwards
 * to TwoFragment. Kind 1 queues an Aria download for each row of an AtlasActivity list and then
 * opens DownActivity. Each branch casts target without checking, so target must be the type its
 * kind expects.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.atlas.AtlasActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.SearchActivity;
import com.app.atlas.ShortVideoActivity;
import com.app.atlas.TaskActivity;
import com.app.pjs.fragment.TwoFragment;
import com.arialyy.aria.core.Aria;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.dialog.FileUtils;

public final class MainClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MainClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MovieActivity.onViewClick((MovieActivity) target, view);
                break;
            }
            case 1: {
                int i = 0;

                // The condition is tested before the first pass, so an empty list queues nothing
                // and still opens DownActivity.
                boolean proceed = i < AtlasActivity.getListmap(((AtlasActivity.Callback) target).outer).size();
                AtlasActivity parent = ((AtlasActivity.Callback) target).outer;

                // Queue a download for every entry, then open the downloads screen.
                while (proceed) {
                    // The same value from each row is used as both the download source and the
                    // extend field. The file path joins the external storage path, decoded
                    // constants, a string resource, the current time in a decoded pattern, and the
                    // index i. Appending i keeps the names distinct when several rows are queued
                    // within the same formatted time.
                    Aria.download(parent.context).load(String.valueOf(AtlasActivity.getListmap(parent).get((int) (i)).get(AtlasActivity.Callback.decryptConstant("636c75")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(AtlasActivity.getListmap(parent).get((int) (i)).get(AtlasActivity.Callback.decryptConstant("636c75")))).setFilePath(FileUtils.getExternalStoragePath() + AtlasActivity.Callback.decryptConstant("39") + parent.getString(2131755063) + AtlasActivity.Callback.decryptConstant("39a1154e320565c30d4f676d6923") + new SimpleDateFormat(AtlasActivity.Callback.decryptConstant("5e6b0e2b6b2b356b")).format(new Date()) + i + AtlasActivity.Callback.decryptConstant("38357562")).create();
                    i++;
                    // The list size is read again on every pass rather than cached, so the loop
                    // stops at whatever size the list has at that moment.
                    proceed = i < AtlasActivity.getListmap(((AtlasActivity.Callback) target).outer).size();
                }
                // The downloads screen opens only after every task has been created.
                parent.startActivity(new Intent(parent.context, DownActivity.class));
                break;
            }
            case 2: {
                SearchActivity.onSearchTextClick((SearchActivity) target, view);
                break;
            }
            case 3: {
                ShortVideoActivity.onPasteClick((ShortVideoActivity) target, view);
                break;
            }
            case 4: {
                TaskActivity.onTaskClick((TaskActivity) target, view);
                break;
            }
            default: {
                TwoFragment.openSearch((TwoFragment) target, view);
                break;
            }
        }
    }
}
