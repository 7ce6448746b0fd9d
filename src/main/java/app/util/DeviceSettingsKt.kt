/*
 * Reads two device states: whether developer settings are enabled and whether the app is exempt
 * from battery optimization.
 */
@file:JvmName("DeviceSettingsKt")

package app.util

import android.content.Context
import android.os.PowerManager
import android.provider.Settings

/**
 * A missing setting falls back to 0, which reads as false.
 */
fun isDevelopmentEnabled(context: Context): Boolean
            = Settings.Secure.getInt(context.contentResolver,
       Settings.Global.DEVELOPMENT_SETTINGS_ENABLED , 0) != 0

/**
 * Returns false when no power service is available.
 */
fun isIgnoringBatteryOptimizations(context: Context): Boolean
        = (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)
    ?.isIgnoringBatteryOptimizations(context.packageName) ?: false
