package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager

import com.lxj.xpopup.core.PopupInfo
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.ConnectService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.GpsAndFloatingService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.ServiceInterruptionPop
import callback.Callback2

import java.util.Locale
import java.util.Objects

/**
 * Below API 23 overlay permission is granted at install, so only newer versions need the runtime
 * check.
 */
fun hasOverlayPermission(context: Context): Boolean {
    Objects.requireNonNull(
        context,
        "Utils#checkFloatWindow: context is null"
    )
    return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context.applicationContext)
}


// 读取历史标记
fun isHistoryFlagSet(context: Context): Boolean {
    return context.getSharedPreferences("flag", Context.MODE_PRIVATE)
        .getBoolean("history", false)
}
/**
 * With no stored timestamp this returns the current time, so time elapsed since it reads as zero.
 */
fun getRateTimestamp(context: Context): Long {
    return context.getSharedPreferences("rate", Context.MODE_PRIVATE)
        .getLong("timestamp", System.currentTimeMillis())
}

/**
 * Same result as hasOverlayPermission, but checks the passed context instead of the application
 * context.
 */
fun canDrawOverlay(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return Settings.canDrawOverlays(context)
    }
    return true
}

// 通过注册并移除一个测试定位源来判断是否允许模拟位置
@SuppressLint("WrongConstant")
fun isMockLocationEnabled(context: Context): Boolean {
    // Up to API 22 mock locations are a global secure setting, read directly here.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
        return Settings.Secure.getInt(
            context.applicationContext.contentResolver,
            "mock_location",
            0
        ) != 0
    }
    // Newer versions have no such setting, so adding a test provider is used as the probe.
    try {
        val systemService =
            context.applicationContext.getSystemService("location") as LocationManager
        val provider = systemService.getProvider("gps")
        if (provider != null) {
            systemService.addTestProvider(
                provider.name,
                provider.requiresNetwork(),
                provider.requiresSatellite(),
                provider.requiresCell(),
                provider.hasMonetaryCost(),
                provider.supportsAltitude(),
                provider.supportsSpeed(),
                provider.supportsBearing(),
                provider.powerRequirement,
                provider.accuracy
            )
        } else {
            systemService.addTestProvider(
                "gps",
                true,
                true,
                false,
                false,
                true,
                true,
                true,
                3,
                1
            )
        }
        systemService.setTestProviderEnabled("gps", true)
        systemService.setTestProviderStatus(
            "gps",
            2,
            null,
            System.currentTimeMillis()
        )
        // Disabling and removing the test provider keeps the probe from leaving a fake gps source
        // behind.
        systemService.setTestProviderEnabled("gps", false)
        systemService.removeTestProvider("gps")
        return true
    } catch (ignored: IllegalArgumentException) {
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

// 连接服务是否在运行
fun isConnectServiceRunning(context: Context): Boolean {
    // On API 26 and later getRunningServices lists only this app's own services, which is all this
    // check needs. orEmpty covers a null result.
    for (runningServiceInfo in (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(
        Int.MAX_VALUE
    ).orEmpty()) {
        if (runningServiceInfo.service.className == ConnectService::class.java.name) {
            return true
        }
    }
    return false
}

// 获取抖动状态
fun isFluctuationEnabled(context: Context): Boolean {
    return context.getSharedPreferences("fluctuation", Context.MODE_PRIVATE)
        .getBoolean("fluctuation", false)
}

// joystick功能是否在运行
fun isJoystickServiceRunning(context: Context): Boolean {
    for (runningServiceInfo in (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(
        Int.MAX_VALUE
    ).orEmpty()) {
        if (runningServiceInfo.service.className == JoystickService::class.java.name) {
            return true
        }
    }
    return false
}

// 获取浮窗是否启用
fun isOverlayEnabled(context: Context): Boolean {
    return context.getSharedPreferences("overlay", Context.MODE_PRIVATE)
        .getBoolean("overlay", false)
}

// routeservice是否在运行
fun isRouteServiceRunning(context: Context): Boolean {
    for (runningServiceInfo in (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(
        Int.MAX_VALUE
    ).orEmpty()) {
        if (runningServiceInfo.service.className == RouteService::class.java.name) {
            return true
        }
    }
    return false
}

// 浮窗服务是否在运行
fun isGpsAndFloatingServiceRunning(context: Context): Boolean {
    for (runningServiceInfo in (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(
        Int.MAX_VALUE
    ).orEmpty()) {
        if (runningServiceInfo.service.className == GpsAndFloatingService::class.java.name) {
            return true
        }
    }
    return false
}

// teleportservice
// is service running
fun isTeleportServiceRunning(context: Context): Boolean {
    for (runningServiceInfo in (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(
        Int.MAX_VALUE
    ).orEmpty()) {
        if (runningServiceInfo.service.className == TeleportService::class.java.name) {
            return true
        }
    }
    return false
}

// 在应用商店打开应用
fun openStorePage(context: Context) {
    // The market scheme needs a store app. Without one, startActivity throws and the error is only
    // logged.
    val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
    // NEW_TASK lets this start from a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// 关闭抖动
fun disableFluctuation(context: Context) {
    context.getSharedPreferences("fluctuation", Context.MODE_PRIVATE).edit()
        .putBoolean("fluctuation", false).apply()
}

// 设置历史标记
fun setHistoryFlag(context: Context) {
    context.getSharedPreferences("flag", Context.MODE_PRIVATE).edit().putBoolean("history", true)
        .apply()
}

fun isFavorite(context: Context): Boolean {
    return context.getSharedPreferences("flag", Context.MODE_PRIVATE).getBoolean("fav", false)
}
/**
 * Keys never written read as 0.
 */
fun getUsageCount(context: Context,key:String): Int {
    return context.getSharedPreferences("usage", Context.MODE_PRIVATE).getInt(key,0)
}

// 设置浮窗可用
fun setOverlayEnabled(context: Context) {
    context.getSharedPreferences("overlay", Context.MODE_PRIVATE).edit().putBoolean("overlay", true)
        .apply()
}
fun isRated(context: Context): Boolean {
    return context.getSharedPreferences("rate", Context.MODE_PRIVATE)
        .getBoolean("rated", false)
}
fun setRated(context: Context) {
    context.getSharedPreferences("rate", Context.MODE_PRIVATE).edit().putBoolean("rated", true).apply()
}
fun isRateShown(context: Context): Boolean {
    return context.getSharedPreferences("rate", Context.MODE_PRIVATE)
        .getBoolean("shown", false)
}
fun setRateShown(context: Context) {
    context.getSharedPreferences("rate", Context.MODE_PRIVATE).edit().putBoolean("shown", true).apply()
}

fun getBrandKey(): String {
    val brand = Build.BRAND

    // Locale.ROOT keeps lowercasing stable under locales such as Turkish, where the dotted and
    // dotless i differ.
    return when (brand.lowercase(Locale.ROOT)) {
        "samsung" -> if (Locale.getDefault().language == "hi") "XuFtb43MDJc" else "Dy3l-xezoqg"
        "xiaoxi" -> "D0fsIjT0jwk"
        "google" -> "7F11pJePJpI"
        "huawei" -> if (Locale.getDefault().language == "hi") "Fq-si8IoC8E" else "82v4ppC1mp0"
        "oppo".lowercase(Locale.ROOT) -> "VEadzy-LBIY"
        "vivo".lowercase(Locale.ROOT) -> "3fDRCbP2F10"
        "lenovo".lowercase(Locale.ROOT) -> "XDnsZEaX9k8"
        "meizu".lowercase(Locale.ROOT) -> "JeRu87MTx5g"
        "motorola" -> "5XUEcP22Tfw"
        "realme" -> "2EWmHDACri4"
        "poco" -> "TEjmZgHOqX8"
        "oneplus" -> if (Locale.getDefault().language == "hi") "ntW5jFChLKs" else "Ej_5T8Roi-4"
        else -> "Dy3l-xezoqg"  // Unknown brand, default to Dy3l-xezoqg
    }
}

fun clearTranslucentFlag(activity: Activity) {
    val window = activity.window
    val attributes = window.attributes
    // 清除 FLAG_TRANSLUCENT_STATUS
    attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
    // The attributes object must be assigned back to the window for the cleared flag to take
    // effect.
    window.attributes = attributes
}

/**
 * The callback runs only on confirm. Cancelling does nothing.
 */
fun showInterruptionPopup(context: Context, message: String, callback: Callback2) {
   val flag=PopupInfo().apply {
        isDismissOnBackPressed =false;
    }
    val popup = ServiceInterruptionPop(context, message, object : ServiceInterruptionPop.ConfirmListener {
        override fun onConfirm() {
            callback.call()
        }
        override fun onCancel() {
        }
    });
    popup.popupInfo=flag
    popup.show()
}
