package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

object h_2 {
    /**
     * Shared across the process. Starts false.
     */
    @JvmField
    val a: AtomicBoolean = AtomicBoolean(false)

    class a : d_2() {
        // Every created activity is handed to v_2.c.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val instance = v_2.c
            instance.b(activity)
        }
    }
}
