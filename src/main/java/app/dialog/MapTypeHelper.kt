package app.dialog

import android.app.Dialog
import android.content.Context
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R

/** The progress dialog shown while a search or a directions request runs. */
class MapTypeHelper(context: Context) : Dialog(context, R.style.LoadingDialog) {
    init {
        setContentView(R.layout.loading_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }
}
