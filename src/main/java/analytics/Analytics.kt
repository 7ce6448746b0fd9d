package analytics

import android.os.Bundle
import android.util.Log
import com.vt.lib.reporter.enumeration.PlatformType
import org.json.JSONObject
import reporter.FirebaseAnalyticsHolder

/**
 * Logs the app's events to each platform in platforms (set by MyApp): to Firebase Analytics with
 * the JSON parameters as a Bundle, and to the log for the others, which have no SDK here.
 */
class Analytics {
    var platforms: Array<PlatformType> = emptyArray()

    fun logEvent(name: String, params: JSONObject?) {
        for (platform in platforms) {
            if (platform == PlatformType.PLATFORM_FIREBASE) {
                FirebaseAnalyticsHolder.getInstance().firebaseAnalytics?.logEvent(name, toBundle(params))
            } else {
                Log.i("Analytics", "$platform $name ${params ?: ""}")
            }
        }
    }

    fun track(name: String, params: JSONObject?) = logEvent(name, params)

    private fun toBundle(params: JSONObject?): Bundle {
        val bundle = Bundle()
        params?.keys()?.forEach { key ->
            when (val value = params.opt(key)) {
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
