package app.dialog

import android.app.Dialog
import android.content.Context
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R

/** The progress dialog that search and route requests show while they wait for the server. */
class MapTypeHelper(context: Context) : Dialog(context, R.style.LoadingDialog) {
    init {
        setContentView(R.layout.loading_dialog)
        setCancelable(false)
    }
}
