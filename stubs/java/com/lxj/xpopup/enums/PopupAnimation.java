// Stand-in for XPopup's PopupAnimation: how a popup's content enters and leaves.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * Only three of XPopup's animations are here; the library's PopupAnimation has more,
     * NoAnimation among them.
     */
    ScaleAlphaFromCenter, ScrollAlphaFromBottom, TranslateAlphaFromBottom
}
