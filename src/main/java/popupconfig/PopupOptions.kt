package popupconfig

import com.lxj.xpopup.core.PopupInfo

/** Popup settings the map screens hand to a popup; dismissible = may be closed with Back. */
class PopupOptions : PopupInfo() {
    var dismissible: Boolean
        get() = isDismissOnBackPressed != false
        set(value) {
            isDismissOnBackPressed = value
        }
}
