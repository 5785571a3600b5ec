// Small replacement for the unserved library XPopup (com.lxj.xpopup), written for this project.
// The side a popup comes from; the app only uses Right (a drawer without it opens on the left).
package com.lxj.xpopup.enums;

/**
 * Only Right exists here; XPopup's enum also has Left, Top and Bottom.
 */
public enum PopupPosition {
    Right
}
