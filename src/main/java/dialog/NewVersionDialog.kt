package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import util.ListUtils

/** Tells of a new version (Remote Config new_version): update opens the store page, later closes. */
class NewVersionDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_new_version)
        findViewById<View>(R.id.update_button).setOnClickListener {
            ListUtils.openAppInStore(context, context.packageName)
            dismiss()
        }
        findViewById<View>(R.id.later_button).setOnClickListener { dismiss() }
    }
}
