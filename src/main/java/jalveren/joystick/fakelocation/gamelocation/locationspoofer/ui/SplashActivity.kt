/*
 * Shows a splash screen with a spinning icon while it starts an IP lookup, a billing connection, a
 * Firebase Remote Config fetch and, for non-VIP users, a native ad plus one full-screen ad chosen
 * by platform type. Navigation runs through openNextScreen, reached from the Timer set in
 * onResume, from the VIP 1.5 s post, or from any other object holding the activity. openNextScreen
 * does nothing while an open ad is showing, and clears the ad listeners before starting the home
 * or guide screen. The activity finishes only when a SplashFinishEvent arrives over EventBus,
 * which is registered in onCreate and unregistered in onDestroy.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import viewmodel.RouteViewModel

import com.applovin.sdk.AppLovinSdk
import com.fentefen.common.base.BaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.vt.lib.adcenter.AdCenterManager
import com.vt.lib.adcenter.AdShowTimeoutTask
import com.vt.lib.adcenter.AppLovinInitListener
import com.vt.lib.adcenter.AppLovinInterstitialCallback
import com.vt.lib.adcenter.AppopenNativeAdCallback
import com.vt.lib.adcenter.AdMobInterstitialCallback
import com.vt.lib.adcenter.admob.AppopenNativeAdLoader
import com.vt.lib.adcenter.entity.AdEntity
import com.vt.lib.adcenter.enumeration.PlatformType

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.IpInfoCallback
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ServerSetting
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlaceType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.manager.AdManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity

import app.util.AppPrefs
import app.databinding.HeaderBinding
import app.listeners2.BillingConnectionListener
import app.listeners2.SplashCallback
import app.listeners2.SplashNativeAdListener
import ads.AppOpenAdsManager
import ads.InterstitialAdManager2
import ads2.ApplovinInterstitialOpenAd
import constants.Constants
import event.SplashFinishEvent
import admanager.AdManagerHolder
import util.ListUtils
import logging.AdLogger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.Timer
import java.util.TimerTask

/**
 * Binds HeaderBinding (header, icon, title) with RouteViewModel; onClick is implemented but left
 * empty.
 */
class SplashActivity : BaseActivity<HeaderBinding, RouteViewModel>(), View.OnClickListener {

    /**
     * Set in initView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Keeps the billing client referenced after startConnection returns.
     */
    private var updateHelper: billing.BillingClientImpl? = null

    private var spinAnimation: RotateAnimation? = null

    /**
     * Recreated on every onResume and cancelled in onPause, because a cancelled Timer cannot
     * schedule again.
     */
    private var splashTimer: Timer? = null
    /**
     * Bound to the main looper so work from the Timer thread runs on the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Handed to AdCenterManager as appOpenListener in startInterOrOpenAds; openNextScreen nulls
     * it.
     */
    private var splashCallback: SplashCallback? = SplashCallback(this)
    override fun initData() {
        // The observer ignores every value it receives.
        getViewModel().message.observe(this) { str: String? -> Unit }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the status bar, which is made transparent below.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Clear FLAG_TRANSLUCENT_STATUS flag:
        val attributes = window.attributes
        // Clears only the translucent bit and leaves the other flags as they were; with it set,
        // statusBarColor would not apply.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes

        // Set status bar color:
        window.statusBarColor = Color.TRANSPARENT
        // Needed for onSplashFinishEvent to receive events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        // Count how many times the app has been opened
        val sharedPreferences = getSharedPreferences("usage", MODE_PRIVATE)
        // Counts launches: the first launch reads the default 0 and stores 1.
        sharedPreferences.edit()
            .putInt("user_open_time", sharedPreferences.getInt("user_open_time", 0) + 1)
            .apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending navigation while paused; the next onResume restarts the full wait.
        if (splashTimer != null) splashTimer!!.cancel()
    }

    override fun onResume() {
        super.onResume()
        splashTimer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so navigation is posted to the main
                // thread.
                mainHandler.post { openNextScreen() }
            }
        }
        // Called before reading AdManagerHolder.sharedPreferences, and its return value is
        // discarded.
        AdManagerHolder.getInstance()
        // Delay is the configured seconds × 1000 + 1000 ms; with the default 8 that is 9000 ms.
        splashTimer!!.schedule(
            task,
            AdManagerHolder.sharedPreferences.getLong(
                "SP_RC_SPLASH_ACT_DURATION",
                8L
            ) * 1000 + 1000
        )
    }

    /**
     * MAIN mode makes finish and the transition run on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSplashFinishEvent(splashFinishEvent: SplashFinishEvent) {
        finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    override fun initView() {
        // Pivots at 0.5 of the view's own width and height, so the icon spins about its centre.
        spinAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn every 800 ms, repeated until the view is gone.
        spinAnimation?.duration = 800
        spinAnimation?.repeatCount = Animation.INFINITE
        spinAnimation?.repeatMode = Animation.RESTART
        binding.icon.animation = spinAnimation

        spinAnimation?.start()
        // Throws NullPointerException if AppInstance has no instance.
        val appInstance = AppInstance.getInstance()!!
        // Asynchronous enqueue: the result is handled only by IpInfoCallback and does not delay
        // the splash.
        Retrofit.Builder().baseUrl(ServerSetting.url("https://ipinfo.io/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AppInstance.IpInfoService::class.java).getIpInfo()
            .enqueue(IpInfoCallback(appInstance))
        // BillingConnectionListener receives both the client and this activity.
        val helper = billing.BillingClientImpl(this, com.applovin.exoplayer2.c0_2.B)
        updateHelper = helper
        helper.startConnection(
            BillingConnectionListener(
                helper,
                this
            )
        )

        // Remote config: fetch interval, XML defaults, then fetch and activate
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Limits how often a real fetch may happen; calls inside the interval get cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(Constants.MIN_FETCH_INTERVAL.toLong())
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // XML defaults apply until fetched values are activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(com.applovin.exoplayer2.a.x_2(this))

        // Stored only while the value is still -1, so it keeps the time of the first launch.
        if (AppPrefs.getInstance().getFirstStartTime() == -1L) AppPrefs.preferences.edit()
            .putLong("FIRST_START_TIME", System.currentTimeMillis()).apply()
        AppPrefs.getInstance()
        // The read result is unused; the flag is set to false on every launch.
        AppPrefs.preferences.getBoolean("IS_FIRST_START", true)
        AppPrefs.preferences.edit().putBoolean("IS_FIRST_START", false).apply()

        // VIP users skip all ad loading and navigate after 1500 ms.
        if (getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)){
            AdCenterManager.getInstance().setVip(true)
            mainHandler.postDelayed({
                openNextScreen()
            }, 1500)
        }
        else {
            val adManager: AdManager =
                AdManager.SingletonHolder.instance
            val adCenterManager =
                AdCenterManager.getInstance()
            // AppLovin is initialised before any ad is requested.
            initApplovinAd()
            // Resets AdCenterManager flags so that state left from an earlier session does not
            // block openNextScreen.
            adCenterManager.setOpenAdShowing(false)
            adCenterManager.setInMain(false)
            adCenterManager.setNeedResumeAdShow(false)
            AppOpenAdsManager.getInstance()
            val duration: Long
            AdManagerHolder.getInstance()
            // The native ad loads only once the configured minutes (default 20) have passed since
            // first open; before that the header is hidden and the icon and title are shown.
            if (adManager.hasElapsedSinceFirstOpen(
                    AdManagerHolder.sharedPreferences.getLong(
                        "AdManager_SplashPage_NativeAd_Mins",
                        20L
                    )
                )
            ) {
                AdLogger.log("splash page native ad, load")
                adCenterManager.loadNativeAdWithCallback(
                    AdPlaceType.SPLASH.type,
                    binding.header,
                    SplashNativeAdListener(this)
                )
            } else {
                binding.header.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                binding.title.visibility = View.VISIBLE
            }

            // Hot start (app was in background) uses the configured seconds, default 5 → 5000 ms;
            // a cold start uses adManager.splashDuration.
            duration = if (adManager.inBackground) {
                AdManagerHolder.getInstance()
                AdManagerHolder.sharedPreferences.getLong(
                    "AdManager_SplashHotInDuration",
                    5L
                ) * 1000
            } else {
                adManager.splashDuration
            }
            startInterOrOpenAds(duration)
        }
    }


    private fun initApplovinAd() {
        // The mediation provider is set before initializeSdk runs.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AdLogger.log("centermanager  initApplovinAd  start  isDebug = false")
        AppLovinSdk.initializeSdk(this, AppLovinInitListener())
        AppLovinSdk.getInstance(this).settings.setVerboseLogging(false)
    }

    // Shows the first configured open/interstitial ad, with a timeout that ends the wait
    private fun startInterOrOpenAds(duration: Long) {
        val adCenterManager =
            AdCenterManager.getInstance()
        adCenterManager.appOpenListener = splashCallback
        // myLooper()!! needs a thread with a looper; it is called from initView on the UI thread.
        Handler(Looper.myLooper()!!).postDelayed(
            AdShowTimeoutTask(adCenterManager, duration),
            duration
        )
        // Kept in step with entry 0 read on the next line.
        adCenterManager.currentInterstitialIndex = 0
        val entity = adCenterManager.mInterstitialList[0] as AdEntity
        AdLogger.log(
            "adcenterManager startInterOrOpenAdsForMultiple mInterstitialList.size=" +
                adCenterManager.mInterstitialList.size +
                ", currentInterstitialIndex=" + adCenterManager.currentInterstitialIndex +
                ", id=" + entity.adId
        )
        if (entity.type == PlatformType.OPENADS.type) {
            AdLogger.log("centermanager openadmulti optOpenAdsMultipleByType admob openad")
            val appOpenAdsManager = AppOpenAdsManager.getInstance()
            appOpenAdsManager.isCanShowAd = true
            appOpenAdsManager.application = adCenterManager.application
            // The list is replaced by the single id of entry 0.
            appOpenAdsManager.idList.clear()
            appOpenAdsManager.idList.add(entity.adId)
            val openAdsManager = AppOpenAdsManager.getInstance()
            val closeListener = adCenterManager.appOpenListener
            AdLogger.log("adcenter  AppOpenAdsManager  startOpenAds  isNeedShow = true")
            AdLogger.log("adcenter  AppOpenAdsManager  startOpenAds  idList size= " + openAdsManager.idList.size)
            if (ListUtils.isEmpty(openAdsManager.idList)) {
                AdCenterManager.getInstance().onOpenAdClose(true)
            } else {
                AdLogger.log("adcenter  AppOpenAdsManager  startOpenAds  activity = $this")
                openAdsManager.currentActivity = this
                openAdsManager.closeListener = closeListener
                openAdsManager.isCanShowAd = true
                AdLogger.log("adcenter  AppOpenAdsManager  startOpenAds  start")
                // fetchAd takes its ids from idList itself.
                openAdsManager.fetchAd(false)
            }
        } else if (entity.type == PlatformType.ADMOB.type) {
            AdLogger.log("centermanager openadmulti optOpenAdsMultipleByType admob inter")
            // When interstitials are disabled, the close is reported at once so the flow can
            // continue.
            if (adCenterManager.isInterstitialEnabled) {
                val interstitialAdManager = InterstitialAdManager2.getInstance()
                interstitialAdManager.app = adCenterManager.application
                interstitialAdManager.idList.clear()
                interstitialAdManager.idList.add(entity.adId)
                // Preloads with this activity, then shows with a callback and the splash listener.
                InterstitialAdManager2.getInstance().preload(this, true)
                InterstitialAdManager2.getInstance().show(
                    AdMobInterstitialCallback(adCenterManager),
                    adCenterManager.appOpenListener
                )
            } else {
                AdCenterManager.getInstance().onOpenAdClose(true)
            }
        } else if (entity.type == PlatformType.APPLOVIN.type) {
            AdLogger.log("centermanager openadmulti optOpenAdsMultipleByType applovin inter")
            if (adCenterManager.isInterstitialEnabled) {
                ApplovinInterstitialOpenAd.getInstance().showAd(
                    AppLovinInterstitialCallback(adCenterManager),
                    adCenterManager.appOpenListener
                )
            } else {
                AdCenterManager.getInstance().onOpenAdClose(true)
            }
        } else if (entity.type == PlatformType.OPENADS_NATIVE.type) {
            // No enabled check here; the callback wraps adCenterManager.
            AppopenNativeAdLoader(entity.adId).fetchNativeAd(AppopenNativeAdCallback(adCenterManager))
        }
    }

    /**
     * Public so other objects holding the activity can call it; it can run more than once.
     */
    fun openNextScreen() {
        if (isFinishing) return
        val adManager = AdCenterManager.getInstance()
        // Returns without rescheduling, so navigation then waits for another call once the ad
        // closes.
        if (adManager.isOpenAdShowing) {
            return
        }

        // Every ad listener is cleared first, so late ad callbacks cannot reach this activity
        // after it leaves.
        AdCenterManager.getInstance().appOpenListener = null
        AppOpenAdsManager.getInstance().closeListener = null
        InterstitialAdManager2.getInstance().showCallback = null
        ApplovinInterstitialOpenAd.getInstance().closeListener = null
        splashCallback = null
        AdCenterManager.getInstance().setInMain(true)

        // The flag defaults to false, so a first run goes to GuideActivity.
        val hasSeenOnboarding =
            this@SplashActivity.getSharedPreferences("guide", MODE_PRIVATE)
                .getBoolean("guide", false)
        if (hasSeenOnboarding) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, GuideActivity::class.java)
            startActivity(intent)
        }
        // The activity is not finished here; that waits for SplashFinishEvent.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initListener() {
    }

    override fun onClick(v: View?) {
    }

    override fun prepareViewModel() {}

}
