// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnCancelListener (library not served by Maven Central).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
