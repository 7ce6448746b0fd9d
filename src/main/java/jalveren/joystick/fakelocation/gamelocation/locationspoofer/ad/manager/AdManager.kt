/*
 * Sets up and gates ads through one shared AdManager. initAds takes the Application and runs these
 * steps in order: it stores the first-open time, gives WebView a data directory per process and
 * tracks foreground state through the process lifecycle. It then starts AdMob, reads placements
 * from the adcenter.json asset and builds a source list for each native placement in
 * AdCenterManager. hasElapsedSinceFirstOpen later compares the stored first-open time with a
 * minute threshold; isMainEntranceAdDue reads that threshold from preferences, and splashDuration
 * turns a stored second count into milliseconds.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.manager

import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.vt.lib.adcenter.AdCenterManager
import com.vt.lib.adcenter.AdLifecycleCallbacks
import com.vt.lib.adcenter.AdMobInitListener
import com.vt.lib.adcenter.admob.NativeAdLoader
import com.vt.lib.adcenter.applovin.ApplovinNativeAdLoader
import com.vt.lib.adcenter.entity.AppOpenNativeData
import com.vt.lib.adcenter.enumeration.PlatformType
import com.vt.lib.adcenter.facebook.FacebookNativeAdLoader
import ads.BannerAdData
import ads2.ApplovinBannerAd
import ads2.ApplovinMrecAd
import logging.AdLogger
import admanager.AdManagerHolder
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class AdManager {
    object SingletonHolder {
        /**
         * The instance is created when SingletonHolder is first accessed; JvmField exposes it to
         * Java as a plain static field.
         */
        @JvmField
        val instance: AdManager = AdManager()
    }

    /**
     * Written only by the process lifecycle observer registered in initAds; it stays false until a
     * pause or stop event arrives.
     */
    var inBackground = false

    fun initAds(application: Application) {
        AdManagerHolder.getInstance()
        // -1 means no value is stored, so the first-open time is written on the first run only and
        // kept after that; commit writes it synchronously.
        if (-1L == AdManagerHolder.sharedPreferences
                .getLong("FirstOpenTime", -1L)
        ) {
            AdManagerHolder.getInstance()
            AdManagerHolder.sharedPreferences
                .edit().putLong("FirstOpenTime", System.currentTimeMillis()).commit()
        }
        // Application.getProcessName exists only from API 28 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // WebView data directories may not be shared between processes
            val processName: String = Application.getProcessName()
            val packageName: String = application.packageName
            // The main process, whose name equals the package name, keeps the default WebView
            // directory; any other process uses its own name as suffix. The suffix must be set
            // before this process uses a WebView; if the call throws, the error is printed and
            // setup continues.
            if (packageName != processName) {
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val centerManager: AdCenterManager = AdCenterManager.getInstance()
        application.registerActivityLifecycleCallbacks(AdLifecycleCallbacks(centerManager))
        // ON_PAUSE already marks the app as background, before ON_STOP arrives. Only ON_START
        // or ON_RESUME clears the flag.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                        Log.e("lifecycle", "on start")
                        inBackground = false
                    }

                    Lifecycle.Event.ON_STOP -> {
                        Log.e("lifecycle", "on stop")
                        inBackground = true
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        Log.e("lifecycle", "on pause")
                        inBackground = true
                    }

                    else -> {
                    }
                }
            }
        })
        AdLogger.log("centermanager initAdMob")
        centerManager.application = application
        MobileAds.initialize(application, AdMobInitListener.INSTANCE)
        // isLoadingNative is reset to false before the config is read and any loaders are built.
        centerManager.isLoadingNative = false
        val stringBuffer = ByteArrayOutputStream()
        var inputStream: InputStream? = null
        var result: String? = null
        try {
            // The asset is read into memory in 4096-byte chunks until read returns -1, then
            // decoded with the platform default charset.
            inputStream = application.assets.open("adcenter.json")
            val buffer = ByteArray(4096)
            var rc: Int
            while ((inputStream.read(buffer).also { rc = it }) != -1) {
                stringBuffer.write(buffer, 0, rc)
            }
            result = String(stringBuffer.toByteArray())
        } catch (e: Exception) {
            // If the asset is missing or unreadable, result stays null and that null is passed to
            // initAdConfig.
            e.printStackTrace()
        } finally {
            // Both streams are closed in finally whether reading worked or not; an IOException on
            // close is ignored.
            try {
                inputStream?.close()
                stringBuffer.close()
            } catch (e: IOException) {
            }
        }
        centerManager.initAdConfig(result)
        // Build the loaders for every configured native placement
        for (entity in centerManager.nativeAdEntities) {
            // Each placement gets one list with its sources in config order; a subentry whose type
            // matches none of the branches is skipped, so a list can be empty.
            val list = ArrayList<Any>()
            for (subEntity in entity.list) {
                if (subEntity.type.equals(PlatformType.ADMOB.value)) {
                    val nativeAdLoader: NativeAdLoader = NativeAdLoader(subEntity.adId)
                    nativeAdLoader.setAdType(entity.type)
                    // Config height is in dp and is converted to pixels here; only the AdMob
                    // loader also gets a style type.
                    nativeAdLoader.setAdHeight(centerManager.dpToPx(entity.height))
                    nativeAdLoader.setStyleType(entity.styleType)
                    list.add(nativeAdLoader)
                } else if (subEntity.type == PlatformType.FACEBOOK.value) {
                    val facebookNativeAdLoader: FacebookNativeAdLoader =
                        FacebookNativeAdLoader(subEntity.adId)
                    facebookNativeAdLoader.setAdType(entity.type)
                    facebookNativeAdLoader.setAdHeight(centerManager.dpToPx(entity.height))
                    list.add(facebookNativeAdLoader)
                } else if (subEntity.type == PlatformType.APPLOVIN.value) {
                    val applovinNativeAdLoader = ApplovinNativeAdLoader(subEntity.adId)
                    applovinNativeAdLoader.setAdType(entity.type)
                    applovinNativeAdLoader.setAdHeight(centerManager.dpToPx(entity.height))
                    applovinNativeAdLoader.setPlacement(subEntity.placement)
                    list.add(applovinNativeAdLoader)
                } else if (subEntity.type.equals(PlatformType.ADMOB_BANNER.value)) {
                    // Banner and MREC sources hold just the ad id and placement type, with no
                    // height; the AppLovin ones also carry the subentry's placement.
                    list.add(BannerAdData(subEntity.adId, entity.getType()))
                } else if (subEntity.type.equals(PlatformType.APPLOVIN_BANNER.value)) {
                    val applovinBannerAd: ApplovinBannerAd =
                        ApplovinBannerAd(subEntity.adId, entity.getType())
                    applovinBannerAd.placement = subEntity.placement
                    list.add(applovinBannerAd)
                } else if (subEntity.type.equals(PlatformType.APPLOVIN_MREC.value)) {
                    val applovinMrecAd: ApplovinMrecAd = ApplovinMrecAd(
                        subEntity.adId,
                        entity.getType()
                    )
                    applovinMrecAd.placement = subEntity.placement
                    list.add(applovinMrecAd)
                }
            }
            // put replaces an earlier list for the same type, so if the config repeats a type,
            // only its last entry's sources are kept.
            centerManager.nativeAdLists.put(entity.type, list)
        }
        // These defaults are set only after every placement list has been built.
        centerManager.isNativeReloadEnabled = true
        centerManager.defaultNativeCount = 3
        val nativeAdData: AppOpenNativeData = AppOpenNativeData()
        nativeAdData.logo = 2131689537
        nativeAdData.appName = application.getString(R.string.app_name)
        centerManager.appOpenNativeData = nativeAdData
        centerManager.isPrepareActivityEnabled = true
        centerManager.isShowInterAppOpen = true
        centerManager.defaultNativeType = 3
    }

    /**
     * Returns true once afterMinutes minutes have passed since the stored first-open time, and -1
     * turns the check off. Example: 1 minute gives 60000 ms, so a first open at 1000 and a current
     * time of 61000 return true. A value of 0 returns true at once. If no time was stored, the -1
     * default is subtracted and the difference is the current time plus one.
     */
    fun hasElapsedSinceFirstOpen(afterMinutes: Long): Boolean {
        if (afterMinutes != -1L) {
            val currentTimeMillis = System.currentTimeMillis()
            AdManagerHolder.getInstance()
            val firstOpenTime = AdManagerHolder.sharedPreferences
                .getLong("FirstOpenTime", -1L)
            if (currentTimeMillis - firstOpenTime >= afterMinutes * 60 * 1000) {
                return true
            }
        }
        return false
    }

    /**
     * quảng cáo full ở màn main có đc phép hiển thị hay ko
     */
    val isMainEntranceAdDue: Boolean
        get() {
            AdManagerHolder.getInstance()
            // The minute threshold comes from preferences with a default of 1, so by default this
            // becomes true one minute after first open.
            return hasElapsedSinceFirstOpen(
                AdManagerHolder.sharedPreferences
                    .getLong("AdManager_MainFuncEntrance_StartShowAd_Mins", 1L)
            )
        }

    val splashDuration: Long
        get() {
            AdManagerHolder.getInstance()
            // The stored value is in seconds with a default of 8 and is returned in milliseconds,
            // so 8 becomes 8000.
            return AdManagerHolder.sharedPreferences
                .getLong("SP_RC_SPLASH_ACT_DURATION", 8L) * 1000
        }
}
