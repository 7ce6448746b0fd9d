// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (the library is not served by Maven Central):
// the one option the app sets on its popups.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether the back key closes the popup (true unless the caller says otherwise). */
    public Boolean isDismissOnBackPressed = true;
}
