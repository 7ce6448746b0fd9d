/*
 * Shows and hides a single non-cancelable progress dialog for one activity, and reuses the same
 * Dialog across calls once it is built.
 */
package e4

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The loading dialog of a BaseActivity screen. */
class ActivityHelper(private val activity: Activity) {
    private var loading: Dialog? = null

    fun showLoading() {
        // Nothing is built or shown once the activity is finishing.
        if (activity.isFinishing) return
        val dialog = loading ?: Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
        }
        loading = dialog
        dialog.show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }
}
