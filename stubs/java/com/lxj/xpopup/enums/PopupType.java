// Stand-in for XPopup's PopupType: where a popup's content sits on the screen.
package com.lxj.xpopup.enums;

public enum PopupType {
    /**
     * Only two of XPopup's types are here; the library's PopupType also has others, such as
     * AttachView.
     */
    Center, Bottom
}
