package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

object h_2 {
    /**
     * Shared across the process. Starts false.
     */
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)

    class a : d_2() {
        // Every created activity gets ReportFragment injected.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ReportFragment.injectIfNeededIn(activity)
        }
    }
}
