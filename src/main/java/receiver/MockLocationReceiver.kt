package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Placeholder so the services that register the "navi" receiver compile; w10 writes the real receiver (J20).
 */
class MockLocationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
