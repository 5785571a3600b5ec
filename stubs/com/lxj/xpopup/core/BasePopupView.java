// Small replacement for the unserved library XPopup (com.lxj.xpopup), written for this project.
// A popup shown in its own full-screen dialog: a dimmed backdrop (a tap on it dismisses) holding
// the content inflated from getImplLayoutId().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private static final int BACKDROP_COLOR = 0x80000000;

    /** The options; set before show(). */
    public PopupInfo popupInfo;

    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    /** Adds the inflated content to this view; here it is centred. */
    protected void addContent(View content) {
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.CENTER;
        addView(content, params);
    }

    /** Called each time the popup shows, after it is on screen. */
    protected void onShow() {
    }

    /** Shows the popup; nothing happens when it is already showing. */
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                // Taps on the content must not reach the backdrop.
                content.setClickable(true);
                addContent(content);
            }
            setBackgroundColor(BACKDROP_COLOR);
            // Here a tap on the backdrop always dismisses; XPopup first checks
            // popupInfo.isDismissOnTouchOutside.
            setOnClickListener(v -> dismiss());
            created = true;
            onCreate();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        Dialog shown = new Dialog(getContext());
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shown.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = shown.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (popupInfo != null && popupInfo.hasStatusBarShadow) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
        shown.setOnDismissListener(d -> onDismissed(shown));
        dialog = shown;
        // Shows and dismisses without the enter and exit animations XPopup plays.
        shown.show();
        onShow();
    }

    /** Closes the popup. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onDismissed(Dialog closed) {
        if (dialog != closed) {
            return;
        }
        dialog = null;
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            removeAllViews();
            created = false;
        }
    }
}
