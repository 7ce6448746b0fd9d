/*
 * Bootstraps the app process. After the base class setup it registers three analytics platforms
 * and sets up clients for Firebase and mPaaS. When mock location is enabled it removes the GPS and
 * network test providers. Last, it passes the application to the shared AdManager for ad setup.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer

import android.content.Context
import android.location.LocationManager
import com.fentefen.common.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.mpaas.core.MP
import com.vt.lib.reporter.enumeration.PlatformType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.manager.AdManager
import logging.AdLogger
import analytics.Analytics
import reporter.FirebaseAnalyticsHolder
import app.util.isMockLocationEnabled

class MyApp : AppInstance() {
    override fun onCreate() {
        val mpaas = PlatformType.PLATFORM_ALIPAY
        val firebase = PlatformType.PLATFORM_FIREBASE
        super.onCreate()
        val analytics: Analytics = Analytics.getInstance()
        // The loop visits platforms in this order; the DataRangers entry is set on Analytics but
        // gets no extra setup in the loop.
        val platforms = arrayOf(firebase, PlatformType.PLATFORM_DATARANGERS, mpaas)
        analytics.platforms = platforms
        for (i in platforms.indices) {
            val platformType = platforms[i]
            if (platformType == firebase) {
                // The Firebase client is built from the application context and stored in the
                // shared holder.
                FirebaseAnalyticsHolder.getInstance().firebaseAnalytics =
                    FirebaseAnalytics.getInstance(applicationContext)
            } else if (platformType == mpaas) {
                AdLogger.getInstance()
                // An exception from MP.init is caught and ignored, so the mock location check and
                // ad setup below still run.
                try {
                    MP.init(this)
                } catch (e: Exception) {
                }
            }
        }
        if (isMockLocationEnabled(this)) {
            // Remove the test providers registered for mocking
            val locationManager: LocationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                locationManager.removeTestProvider(LocationManager.GPS_PROVIDER)
                locationManager.removeTestProvider(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
            }
        }
        // Ad setup runs last, after analytics and the test provider removal.
        AdManager.SingletonHolder.instance.initAds(this)
    }
}
