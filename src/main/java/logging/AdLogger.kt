/*
 * A Kotlin object whose JvmStatic functions Java calls without an instance. Most public names are
 * aliases that forward to logException, requestFloatingPermission, gcj02ToWgs84 or bd09ToWgs84.
 * The GCJ-02 step computes the offset at the given point from two polynomial-and-sine series and
 * subtracts it once. The BD-09 step first turns the point back into GCJ-02 and then runs the same
 * GCJ-02 step on it.
 */
package logging

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The app's log (tag "AdLogger"), the request for the floating-window (overlay) permission, and
 * the coordinate conversions to WGS84 for points given as GCJ-02 or BD-09. Every conversion takes
 * (longitude, latitude) and returns [longitude, latitude]; points outside China are returned as
 * they are, since GCJ-02 only shifts points inside China.
 */
object AdLogger {
    private const val TAG = "AdLogger"
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val X_PI = PI * 3000.0 / 180.0

    @JvmStatic
    fun getInstance(): AdLogger = this

    @JvmStatic
    fun log(msg: String?) {
        // A null message is logged as the literal text null rather than passed on.
        Log.i(TAG, msg ?: "null")
    }

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun logException(e: Throwable?) {
        // The throwable's message becomes the log text, with "exception" as the fallback. The
        // throwable itself is passed too, so its stack trace is logged, and a null throwable logs
        // only the text.
        Log.e(TAG, e?.message ?: "exception", e)
    }

    @JvmStatic
    fun logError(e: Throwable?) = logException(e)

    @JvmStatic
    fun reportException(e: Throwable?) = logException(e)

    /** Opens the system screen that grants drawing over other apps, unless it is granted. */
    @JvmStatic
    fun requestFloatingPermission(activity: Activity) {
        // Returns at once when drawing over other apps is already allowed, so repeated calls
        // through the aliases below do not reopen the settings screen.
        if (Settings.canDrawOverlays(activity)) return
        // If no activity handles the settings intent, startActivity throws; the exception is
        // logged and the call returns normally.
        try {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Each of these entry points, whatever its name, does nothing but request the overlay
     * permission.
     */
    @JvmStatic
    fun handleFloatingPermission(activity: Activity) = requestFloatingPermission(activity)

    @JvmStatic
    fun openOverlaySettings(activity: Activity) = requestFloatingPermission(activity)

    @JvmStatic
    fun prepareMocking(activity: Activity) = requestFloatingPermission(activity)

    @JvmStatic
    fun onBatteryOptimizationIgnored(activity: Activity) = requestFloatingPermission(activity)

    @JvmStatic
    fun onPermissionPopConfirmed(activity: Activity) = requestFloatingPermission(activity)

    @JvmStatic
    fun onResult(activity: Activity) = requestFloatingPermission(activity)

    @JvmStatic
    fun gcj02ToWgs84(lng: Double, lat: Double): DoubleArray {
        // Worked example: (2.35, 48.85) falls outside the rectangle and is returned unchanged,
        // with no offset computed.
        if (outOfChina(lng, lat)) return doubleArrayOf(lng, lat)
        // Both series are evaluated on the point's offsets from longitude 105 and latitude 35.
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // The raw series values become degree offsets through the latitude-dependent factors magic
        // and sqrtMagic.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        // lng * 2 - (lng + dLng) equals lng - dLng, and likewise for latitude. The offset found at
        // the input point is subtracted in a single step, without iterating.
        return doubleArrayOf(lng * 2 - (lng + dLng), lat * 2 - (lat + dLat))
    }

    @JvmStatic
    fun bd09ToWgs84(lng: Double, lat: Double): DoubleArray {
        // The BD-09 shift is removed in polar form around the shifted origin, and the resulting
        // GCJ-02 point then goes through gcj02ToWgs84.
        val x = lng - 0.0065
        val y = lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return gcj02ToWgs84(z * cos(theta), z * sin(theta))
    }

    @JvmStatic
    fun convertGcj02(lng: Double, lat: Double) = gcj02ToWgs84(lng, lat)

    /**
     * Like its neighbours, this forwards to gcj02ToWgs84 and returns WGS84 as [longitude,
     * latitude].
     */
    @JvmStatic
    fun toGcj02(lng: Double, lat: Double) = gcj02ToWgs84(lng, lat)

    @JvmStatic
    fun convertCoordinates(lng: Double, lat: Double) = gcj02ToWgs84(lng, lat)

    @JvmStatic
    fun convertCoordinate(lng: Double, lat: Double) = gcj02ToWgs84(lng, lat)

    @JvmStatic
    fun transformCoordinates(lng: Double, lat: Double) = gcj02ToWgs84(lng, lat)

    @JvmStatic
    fun convertBd09(lng: Double, lat: Double) = bd09ToWgs84(lng, lat)

    /**
     * This forwards to bd09ToWgs84, so it also returns WGS84 as [longitude, latitude].
     */
    @JvmStatic
    fun toBd09(lng: Double, lat: Double) = bd09ToWgs84(lng, lat)

    /**
     * Only a rectangular bound is tested, so every point inside the rectangle has the offset
     * removed.
     */
    private fun outOfChina(lng: Double, lat: Double) =
        lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271

    /**
     * x and y are longitude and latitude relative to 105 and 35, and the result becomes dLat.
     */
    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    /**
     * The longitude counterpart of transformLat, built the same way from x and y; its result
     * becomes dLng.
     */
    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
