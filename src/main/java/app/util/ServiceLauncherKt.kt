/*
 * Starts a service, using a foreground start on Android O and later, and returns whether a
 * matching service component was found.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.os.Build

fun Context.startServiceCompat(intent: Intent): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent) != null
        } else {
            startService(intent) != null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // When the first attempt throws, a plain startService is tried; false means both attempts
        // threw or no service matched.
        try {
            startService(intent) != null
        } catch (e1: Exception) {
            e1.printStackTrace()
            false
        }
    }
}
