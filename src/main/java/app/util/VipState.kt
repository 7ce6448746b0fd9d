package app.util

import android.app.ActivityManager
import android.content.Context

// 是否VIP: the flag the purchase flow writes (same read as VIPFeatureController)
fun isVip(context: Context): Boolean {
    return context.getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)
}

// the given service is running
fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        .getRunningServices(Int.MAX_VALUE).orEmpty()
        .any { it.service.className == serviceClass.name }
}
