/*
 * Click listener that dispatches by kind to one of six actions, casting the stored target to the
 * type each action expects. Kind 0 walks AtlasActivity's list of maps, queues one Aria download
 * task per entry, then opens DownActivity. Kinds 1 to 4 call static handlers on other screens, and
 * any other kind hands a FragmentAppListBinding to AppListFragment.
 */
package com.app.atlas;

import android.content.Intent;
import android.view.View;

import com.app.pjs.databinding.FragmentAppListBinding;
import com.app.pjs.fragment.AppListFragment;
import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.dialog.FileUtils;

public final class GetImageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GetImageClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AtlasGetCallback callback = (AtlasGetCallback) obj;
                int i2 = 0;
                // The list size is re-read on each pass; with an empty list no task is created and
                // DownActivity opens at once.
                while (true) {
                    AtlasActivity atlasActivity = callback.outer;
                    if (i2 < AtlasActivity.getListmap(atlasActivity).size()) {
                        // The same map value, looked up under a decoded key, serves as both the
                        // download URL and the extend field. The file path joins the external
                        // storage path, a string resource, decoded pieces and the current date in
                        // a decoded pattern, then the index i2, so entries queued in one click get
                        // distinct names even when the date text is the same.
                        Aria.download(atlasActivity.context).load(String.valueOf(((HashMap) AtlasActivity.getListmap(atlasActivity).get(i2)).get(AtlasGetCallback.decryptConstant("0b425b")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(((HashMap) AtlasActivity.getListmap(atlasActivity).get(i2)).get(AtlasGetCallback.decryptConstant("0b425b")))).setFilePath(FileUtils.getExternalStoragePath() + AtlasGetCallback.decryptConstant("51") + atlasActivity.getString(2131755063) + AtlasGetCallback.decryptConstant("518f3b601c2b4bed23614943470d") + new SimpleDateFormat(AtlasGetCallback.decryptConstant("3645200545051b45")).format(new Date()) + String.valueOf(i2) + AtlasGetCallback.decryptConstant("501b5b4c")).create();
                        i2++;
                    } else {
                        atlasActivity.startActivity(new Intent(atlasActivity.context, DownActivity.class));
                        return;
                    }
                }
            case 1:
                BuyerWelfareActivity.onGetImageClick((BuyerWelfareActivity) obj, view);
                return;
            case 2:
                GameSearchActivity.onViewClick((GameSearchActivity) obj, view);
                return;
            case 3:
                MainActivity.dismissSheetFirst((BottomSheetDialog) obj, view);
                return;
            case 4:
                TaskActivity.onViewClick((TaskActivity) obj, view);
                return;
            // Reached by every kind above 4 and by any negative kind.
            default:
                AppListFragment.onLayoutClick((FragmentAppListBinding) obj, view);
                return;
        }
    }
}
