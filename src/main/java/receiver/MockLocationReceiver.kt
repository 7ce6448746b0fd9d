package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Registered at runtime by each mock service for the action "com.huolala.mockgps.navi" while the
 * service runs; it logs the navigation broadcasts that reach the running service.
 */
class MockLocationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.i("MockLocationReceiver", "${intent.action} ${intent.extras}")
    }
}
