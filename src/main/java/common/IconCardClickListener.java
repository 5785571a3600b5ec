package common;

import android.view.View;

import com.app.atlas.BrowserActivity;

/**
 * Click listener of the floating icon card; kind 1 opens BrowserActivity's switch panel.
 */
public final class IconCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IconCardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // kind is not checked, so every click opens the switch panel; target must be a
        // BrowserActivity.
        BrowserActivity.dispatchShowSwitch((BrowserActivity) target, v);
    }
}
