/*
 * Click handler for a single-choice dialog. The checked entry of items is placed into a request
 * URL, and the response goes to FileDownloadTask together with extras, context and anchorView.
 * ChoiceDialogTask supplies the decoder for the URL pieces and is kept as parent.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import http.HttpRequest;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String suffix;
    public final ChoiceDialogTask parent;
    public final ArrayList extras;
    public final View anchorView;
    public final ArrayList items;

    public ChoiceClickListener(ChoiceDialogTask parent, Context context, ArrayList items, String suffix, ArrayList extras, View anchorView) {
        this.parent = parent;
        this.context = context;
        this.items = items;
        this.suffix = suffix;
        this.extras = extras;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // This fails with NullPointerException if parent is null.
        this.parent.getClass();
        AlertDialog alertDialog = (AlertDialog) dialogInterface;
        // The list's checked row is read instead of which; -1 means no row is checked, and the
        // click then has no effect.
        int position = alertDialog.getListView().getCheckedItemPosition();
        if (position != -1) {
            AppUtils.showLoadingDialog(this.context);
            final HttpRequest request = new HttpRequest();
            final String PARSE_URL = ChoiceDialogTask.decodeHex("2e405c5816495c1e5e51571b19425e441d11511d1e5e51571b011005070a425e44150b10");
            // Only the first decoded segment goes through Utils.encode. The selected item, the
            // second decoded segment and suffix are appended after it unchanged, so items must
            // hold a String at position.
            request.url = PARSE_URL + Utils.encode(ChoiceDialogTask.decodeHex("335a4a4b130a525545534366620d55565a5c080407080c590b5c0e0857520a0553085e0a0f5c085b595a090c4b084f5356575e5250575d04000d55565a5c080407080c590b5c0e0857520a0553085e0a0f5c085b595a090c4b0a5e4157050a405b405144404b71624f713b4a47474747424a1950415e110a425e44150c43455a4f4b13594a47474747424a0940465b4d5a040a405b405144404b465067624f7136474343424243324141655b5355424c41475d556475421a134d4711195e4f7d60465b4d5a040a405b405144404b4d5e4f71624f713544424243434233624d476868525545534317134d47110a4d5e54565a5e777350540402511c19425e441d194046445a46565c5e4f080a4d5e54565a5e6a6652550f535c0a5d085d5b5204095b0b5b590d0e085c545d5d04090a0c0a00520b0c0b0a55515808595c580b480b1e595707080d5a0a0c0d0b5f0c52005c5e5e090f0c0c5b580a0e5d085c5c5c5d0b095e595f5a5b4c0e5155490402505d444f4b5a77765b420248184c13"))
                    + (String) this.items.get(position)
                    + ChoiceDialogTask.decodeHex("601c554143504915005c5e434d411f4909465206514a08475105")
                    + this.suffix;

            /* 执行请求 */
            request.build().enqueue(new FileDownloadTask(this.extras, this.context, this.anchorView));
        }
    }
}
