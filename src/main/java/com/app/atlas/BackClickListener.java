/*
 * Routes a click to one of several screen handlers, chosen by the kind fixed at construction. The
 * stored context doubles as the target: each numbered kind casts it to the matching activity
 * before calling that activity's static handler, so pairing a kind with a context of another type
 * fails with ClassCastException.
 */
package com.app.atlas;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public BackClickListener(Context context2, int i) {
        this.kind = i;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Context context2 = this.context;
        switch (i) {
            case 0:
                DownActivity.onBackClick((DownActivity) context2, view);
                return;
            case 1:
                LanzouActivity.onBackClick((LanzouActivity) context2, view);
                return;
            case 2:
                MainActivity.copyConfigText((MainActivity) context2, view);
                return;
            case 3:
                VideoParseActivity.onBackClick((VideoParseActivity) context2, view);
                return;
            // Any kind outside 0 to 3 opens DownActivity from whatever context was given, with no
            // cast.
            default:
                context2.startActivity(new Intent(context2, DownActivity.class));
                return;
        }
    }
}
