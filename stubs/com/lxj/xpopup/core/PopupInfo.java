// Small replacement for the unserved library XPopup (com.lxj.xpopup), written for this project.
// The options of one popup, as the app sets them before show().
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * XPopup's PopupInfo holds many more options; only these three are kept here.
 */
public class PopupInfo {

    /** The side the popup comes from. */
    public PopupPosition popupPosition;

    /** The dimmed backdrop also covers the status bar. */
    public boolean hasStatusBarShadow;

    /** The content is thrown away on dismiss; the next show() inflates it and runs onCreate() again. */
    public boolean isDestroyOnDismiss;
}
