/*
 * Dispatches a View click by the kind number given at construction. Kinds 0, 2 and 3, and any
 * value above 3, pass target and the view to a static handler on the class that target is cast to.
 * Kind 1 builds and starts an Intent itself.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.atlas.FirstActivity;
import com.app.atlas.ConfigCallback;
import com.app.atlas.LanzouFolderActivity;
import com.app.atlas.QqBindingActivity;
import com.app.pjs.fragment.FourFragment;

public final class MovieClickListener implements View.OnClickListener {
    public final Object target;
    public final int    kind;

    @Override
    public final void onClick(View v) {
        final Intent i;
        final Uri u;

        switch (kind) {
            case 0: MovieSearchActivity.onBackClick((MovieSearchActivity) target, v); break;
            case 1:
                final ConfigCallback listener = (ConfigCallback) target;
                try {
                    // The URI text is read from FirstActivity.config under a key resolved by
                    // decryptLookupKey, and the Intent action is resolved the same way.
                    u = Uri.parse(String.valueOf(FirstActivity.config.get(ConfigCallback.decryptLookupKey("90216b1e3b76151c40090b500f0145"))));
                    i = new Intent();
                    i.setAction(ConfigCallback.decryptLookupKey("145b5e424952591e13534e455f4e0e1b5643495255142c4b5846"));
                    i.setData(u);
                    // The activity is started from listener.this$0 rather than from the clicked
                    // view's context.
                    listener.this$0.startActivity(i);
                }
                catch (Exception exception) {
                    // A failure in the lookup, parsing or startActivity is printed and swallowed,
                    // so the click then has no visible effect.
                    exception.printStackTrace();
                }

                break;
            case 2: LanzouFolderActivity.showInfoDialog((LanzouFolderActivity) target, v); break;
            case 3: QqBindingActivity.onCopyClick((QqBindingActivity) target, v); break;
            default: FourFragment.onItemThreeClick((FourFragment) target, v);
        }
    }

    public MovieClickListener(int m, Object t) {
        kind   = m;
        target = t;
    }
}
