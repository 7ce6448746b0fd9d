/*
 * Runs the home screen of a location-mocking app. It wires every button and drawer entry either to
 * a location-permission gate or straight to another screen, and for non-VIP users it sets up ad
 * consent, ad managers, native and rewarded ads, a VIP offer countdown and a once-a-day upsell
 * page. Location entries all pass through enableLocationPermission, which opens the target screen
 * at once or requests permissions; onRequestPermissionsResult then maps the same request code to
 * the same screen. Changes made elsewhere arrive as EventBus events, defined as nested classes, so
 * the activity registers in initView and unregisters in onDestroy. VIP state is read from two
 * places, the "vip" flag in the "VIP" preferences and isVip(), and different blocks check
 * different ones.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import app.util.AppPrefs
import app.util.clearTranslucentFlag
import app.util.getRateTimestamp
import app.util.getUsageCount
import app.util.isFavorite
import app.util.isGpsAndFloatingServiceRunning
import app.util.isHistoryFlagSet
import app.util.isJoystickServiceRunning
import app.util.isMockLocationEnabled
import app.util.isRated
import app.util.isRouteServiceRunning
import app.util.isTeleportServiceRunning
import app.util.isVip
import app.util.isDevelopmentEnabled
import app.util.isIgnoringBatteryOptimizations
import app.util.setRated

import app.billing.DurationFormatter
import app.billing.VipCountdown

import app.databinding.DrawerMainBinding

import home.HomeBillingListener
import app.listeners2.EventPostRunnable as HomeDelayedRunnable
import home.HomeLaunchHelper
import home.HomeNativeAdCallback

import ads.InterstitialAdManager5 as AdmobInterstitialAdManager
import ads.RewardedAdManager4 as AdmobRewardedAdManager
import ads.RewardedEarnedListenerOne
import ads.RewardedEarnedListenerTwo
import ads.RewardedInterstitialAdManager

import ads2.ApplovinInterstitialAdManager
import ads2.InterstitialAdController
import ads2.InterstitialAdLoader
import ads2.InterstitialAdLoader2
import ads2.InterstitialAdLoaderV2
import ads2.InterstitialAdManager
import ads2.InterstitialAdManager2
import ads2.InterstitialAdManager3
import ads2.InterstitialAdManager4
import ads.InterstitialAdManager5
import ads2.InterstitialAdManagerV2
import ads2.RewardedAdManager

import viewmodel.RouteViewModel

import com.applovin.exoplayer2.a0_2
import com.applovin.exoplayer2.d.x_2
import com.fentefen.common.base.BaseActivity
import com.google.android.gms.internal.consent_sdk.zzc
import com.google.android.ump.UserMessagingPlatform
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.vt.lib.adcenter.AdCenterManager
import com.vt.lib.adcenter.activity.RewardedPrepareActivity
import com.vt.lib.adcenter.entity.AdEntity
import com.vt.lib.adcenter.entity.AdmobAdEntity
import com.vt.lib.adcenter.entity.AdmobInterstitialAdEntity
import com.vt.lib.adcenter.entity.AdmobNormalInterstitialAdEntity
import com.vt.lib.adcenter.entity.ApplovinInterstitialAdEntity
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity
import com.vt.lib.adcenter.entity.FacebookAdEntity

import logging.AdLogger
import analytics.Analytics

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlaceType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlacementType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.manager.AdManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

import admanager.AdManagerHolder

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import dialog.NewVersionDialog

/**
 * Implements View.OnClickListener, but onClick is empty; every click is handled by per-view
 * listeners attached in initView, so new buttons need their own listener there.
 */
class HomeActivity : BaseActivity<DrawerMainBinding, RouteViewModel>(), View.OnClickListener {

    /**
     * Set true whenever the VIP offer button is made visible and false when the countdown falls
     * below its threshold. It is a plain field so Java callers can read it directly.
     */
    @JvmField var vipButtonVisible = false
    /**
     * Time of the last back press that showed the exit toast. The starting value 0 makes the first
     * press always exceed the 2000 ms window in onKeyDown, so that press only warns.
     */
    var lastBackPressTime = 0L

    /**
     * Request codes keep the permission flow apart per entry point, so the result can open the
     * screen the user tapped; getPermissionSource turns each code back into its analytics label,
     * for example 1003 into "ChangeGPSLocation".
     */
    val myLocationRequestCode = 1002
    val changeGpsRequestCode = 1003
    val homeRouteRequestCode = 1004
    val settingsRouteRequestCode = 1005

    /**
     * The root of this layout must be a DrawerLayout, because the menu and close handlers cast
     * binding.root to one.
     */
    override fun getLayoutId(): Int = R.layout.drawer_main

    override fun prepareViewModel() {

    }

    /**
     * Marks the first open. The flag is read with a default of true, so on a fresh install the
     * first call writes false and every later call does nothing. initView repeats the same check,
     * and once either has run the flag stays false.
     */
    override fun initData() {
        val sharedPreferences = getSharedPreferences("user_data", MODE_PRIVATE)
        if (sharedPreferences.getBoolean("KEY_FIRST_OPEN", true)) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("KEY_FIRST_OPEN", false).apply()
        }
    }

    override fun initView() {

        // Registers for the @Subscribe onEvent overloads below. The matching unregister in
        // onDestroy keeps the bus from holding on to a destroyed activity and delivering events to
        // its stale views.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)

        val sharedPreferences = getSharedPreferences("user_data", MODE_PRIVATE)
        if (sharedPreferences.getBoolean("KEY_FIRST_OPEN", true)) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("KEY_FIRST_OPEN", false).apply()

        }

        // Opens the drawer from the start edge; closeButton in the drawer closes it the same way.
        binding.mainLayout.menuButton.setOnClickListener {
            (binding.root as DrawerLayout).openDrawer(GravityCompat.START)
        }
        // Each location-dependent entry passes its request code and a source label. Main buttons,
        // shortcuts and drawer items share codes, so they all end up on the same screen and report
        // the same source.
        binding.mainLayout.myLocationButton.setOnClickListener {
            enableLocationPermission(myLocationRequestCode, "MyLocation")
        }

        binding.mainLayout.routeButton.setOnClickListener {
            enableLocationPermission(homeRouteRequestCode, "HomepageRoute")
        }
        binding.mainLayout.changeLocationButton.setOnClickListener {
            enableLocationPermission(changeGpsRequestCode, "ChangeGPSLocation")
        }
        // Favorites needs no location permission; it opens HistoryActivity filtered by the
        // isFavorite extra.
        binding.mainLayout.favoritesButton.setOnClickListener {
            startActivity(
                Intent(
                    this@HomeActivity,
                    jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity::class.java
                ).putExtra("source", "Favorites").putExtra("isFavorite", true)
            )
        }
        // Logs ClickVIPPage with source "Main" before opening the upgrade screen, so the analytics
        // event fires even if the launch fails.
        binding.mainLayout.removeAdsButton.setOnClickListener {
            Analytics.getInstance().logEvent("ClickVIPPage", JSONObject().put("source", "Main"))
            startActivity(
                Intent(
                    this@HomeActivity,
                    UpgradeActivity::class.java
                ).putExtra("source", "ClickRemoveAd")
            )
        }
        binding.drawerLayout.closeButton.setOnClickListener {
            (binding.root as DrawerLayout).closeDrawer(GravityCompat.START)
        }

        binding.drawerLayout.myLocationItem.setOnClickListener {
            enableLocationPermission(myLocationRequestCode, "MyLocation")
        }
        binding.drawerLayout.changeLocationItem.setOnClickListener {
            enableLocationPermission(changeGpsRequestCode, "ChangeGPSLocation")
        }
        binding.drawerLayout.favoritesItem.setOnClickListener {
            startActivity(
                Intent(
                    this@HomeActivity,
                    jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity::class.java
                ).putExtra("source", "Favorites").putExtra("isFavorite", true)
            )
        }

        binding.mainLayout.myLocationShortcut.setOnClickListener {
            enableLocationPermission(myLocationRequestCode, "MyLocation")
        }
        binding.mainLayout.changeLocationShortcut.setOnClickListener {
            enableLocationPermission(changeGpsRequestCode, "ChangeGPSLocation")
        }
        binding.mainLayout.vipOfferButton.setOnClickListener {
            Analytics.getInstance().logEvent("ClickVIPPage", JSONObject().put("source", "Main"))
            startActivity(
                Intent(
                    this@HomeActivity,
                    UpgradeActivity::class.java
                ).putExtra("source", "ClickRemoveAd")
            )
        }
        // The countdown observer is tied to this activity's lifecycle and is only attached for
        // users isVip reports as non-VIP. Each non-null emission updates the countdown text. Below
        // 1200 the offer button is hidden; at or above it, the button is shown only while the
        // "vip" preference flag is still false. A null emission changes nothing.
        if (isVip(this@HomeActivity).not()) {
            VipCountdown.instance.remainingLiveData.observe(this) { remainingTime ->
                remainingTime?.let {
                    if (remainingTime < 1200) {
                        vipButtonVisible = false
                        this@HomeActivity.binding.mainLayout.vipOfferButton.visibility = View.GONE
                    } else {
                        if (!getSharedPreferences("VIP", MODE_PRIVATE).getBoolean("vip", false)) {
                            vipButtonVisible = true
                            this@HomeActivity.binding.mainLayout.vipOfferButton.visibility = View.VISIBLE
                        }
                    }
                    this@HomeActivity.binding.mainLayout.countdownText.text =
                        DurationFormatter.formatDuration(remainingTime)
                }
            }
            // Check if the app was installed less than 48 hours ago
            val currentTime = System.currentTimeMillis()
            // The install window is 48 * 60 * 60 * 1000 = 172,800,000 ms. For a first start 10
            // hours ago, diff is 36,000,000, and the countdown restarts with 136,800,000 ms (38
            // hours) left. Outside that window the countdown is not reset here, and the button
            // state comes only from the observer.
            val appStartTime = AppPrefs.getInstance().getFirstStartTime()
            val diff = currentTime - appStartTime
            if (diff < 48 * 60 * 60 * 1000) {
                VipCountdown.instance.resetCountdown(this, 48 * 60 * 60 * 1000 - diff)
                vipButtonVisible = true
                this@HomeActivity.binding.mainLayout.vipOfferButton.visibility = View.VISIBLE
                this@HomeActivity.binding.mainLayout.vipOfferBanner.visibility = View.VISIBLE
            }

        }

        // Same destination as the remove-ads button, plus startSub=true for UpgradeActivity to
        // read.
        binding.mainLayout.upgradeButton.setOnClickListener {
            Analytics.getInstance().logEvent("ClickVIPPage", JSONObject().put("source", "Main"))
            val intent = Intent(this@HomeActivity, UpgradeActivity::class.java).putExtra(
                "source",
                "ClickRemoveAd"
            )
            intent.putExtra("startSub", true)
            startActivity(intent)
        }
        // Uses the settings-route code, which opens the same RouteActivity as the home route
        // button but reports "SettingsRoute".
        binding.mainLayout.settingsRouteButton.setOnClickListener {
            enableLocationPermission(settingsRouteRequestCode, "SettingsRoute")
        }

        binding.drawerLayout.myLocationEntry.setOnClickListener {
            enableLocationPermission(myLocationRequestCode, "MyLocation")
        }

        binding.drawerLayout.changeLocationEntry.setOnClickListener {
            enableLocationPermission(changeGpsRequestCode, "ChangeGPSLocation")
        }

        binding.drawerLayout.favoritesEntry.setOnClickListener {
            startActivity(
                Intent(
                    this@HomeActivity,
                    jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity::class.java
                ).putExtra("source", "Favorites").putExtra("isFavorite", true)
            )
        }

        binding.drawerLayout.vipItem.setOnClickListener {
            Analytics.getInstance().logEvent("ClickVIPPage", JSONObject().put("source", "Main"))
            startActivity(
                Intent(
                    this@HomeActivity,
                    UpgradeActivity::class.java
                ).putExtra("source", "ClickRemoveAd")
            )
        }

        // All ad setup below is skipped when the "vip" preference flag is set. This checks the
        // preference, not isVip(), so the two can disagree.
        if (getSharedPreferences("VIP", MODE_PRIVATE).getBoolean("vip", false).not()) {
            val adManager = AdManager.SingletonHolder.instance

            // Consent information
            AdCenterManager.getInstance()
            // If the consent information already allows ad requests, nothing more is done.
            // Otherwise an update is requested, and its success callback loads and shows the UMP
            // consent form, which UMP only displays when it is required.
            AdLogger.log("requestConsentInfoUpdate start")
            val consentInformation = zzc.zza(this).zzb()
            if (consentInformation.canRequestAds()) {
                AdLogger.log("requestConsentInfoUpdate canRequestAds end")
            } else {
                val paramsBuilder = c6.c_2.a()
                paramsBuilder.a = false
                consentInformation.requestConsentInfoUpdate(
                    this,
                    c6.c_2(paramsBuilder),
                    { UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@HomeActivity) { } },
                    a0_2.D
                )
            }

            // Ad Center
            AdCenterManager.getInstance()
            // Gives each interstitial manager singleton this activity to load or show against. The
            // singletons keep the reference until something else assigns the field.
            InterstitialAdManager.getInstance().loadActivity = this
            ApplovinInterstitialAdManager.getInstance().loadActivity = this
            InterstitialAdManager5.getInstance().activity = this
            InterstitialAdManager2.getInstance().activity = this
            InterstitialAdController.getInstance().activity = this
            InterstitialAdManager3.getInstance().loadActivity = this
            InterstitialAdLoader2.getInstance().activity = this
            InterstitialAdManager4.getInstance().activity = this
            InterstitialAdLoaderV2.getInstance().activity = this
            InterstitialAdLoader.getInstance().activity = this
            InterstitialAdManagerV2.getInstance().loadActivity = this

            // Native Ad
            AdManagerHolder.getInstance()
            // The home native ad loads only after the configured number of minutes since first
            // open; the key defaults to 5 when absent. HomeNativeAdCallback receives the result
            // for this activity.
            if (adManager.hasElapsedSinceFirstOpen(
                    AdManagerHolder.preferences.getLong("AdManager_MainPage_NativeAd_Mins", 5L)
                )
            ) {
                AdCenterManager.getInstance().loadNativeAdWithCallback(
                    AdPlaceType.HOME.type,
                    binding.mainLayout.nativeAdContainer,
                    HomeNativeAdCallback(this)
                )
            }

            // Preload the rewarded ad for the main functions
            if (!getSharedPreferences("VIP", MODE_PRIVATE).getBoolean("vip", false)
                && adManager.isMainEntranceAdDue
            ) {
                // Preloads only when no rewarded ad of this type is cached, so an ad that is
                // already ready is not replaced. selectRewardedSolidList is called before
                // loadRewardedSolidAd, the same order showRewardedAd uses when its cache is empty.
                val adCenterManager = AdCenterManager.getInstance()
                val rewardedType = AdRewardedType.GROUP_B_rewardSolid_FOR_MAIN_FUNC
                if (adCenterManager.isRewardedSolidAvailable(rewardedType.type).not()) {
                    AdCenterManager.getInstance()
                        .selectRewardedSolidList(rewardedType.type)
                    AdCenterManager.getInstance()
                        .loadRewardedSolidAd(rewardedType.type)
                }
            }
        }

        // Reads the developer-options setting with a default of 0, so a missing setting counts as
        // off. The isMockLocationEnabled result is not kept here.
        if (Settings.Secure.getInt(
                contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) != 0
        ) {
            isMockLocationEnabled(this@HomeActivity)
        }
        // The rate dialog appears only when the app is not rated, the stored rate time has passed
        // and the user earlier chose "later" (the "later" flag in "rate" preferences).
        val sharedPreferences1 = getSharedPreferences("rate", MODE_PRIVATE)
        val remindMeLater = sharedPreferences1.getBoolean("later", false)
        if (
            isRated(this@HomeActivity).not()
            && getRateTimestamp(this@HomeActivity) <= System.currentTimeMillis()
            && remindMeLater
        ) {
            // The dialog has a transparent background, no title and cannot be cancelled, so only
            // its two buttons close it. Both call setRated, and the dialog is only shown while
            // isRated is false.
            val dialog = Dialog(this@HomeActivity)
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_rate_us_layout)
            dialog.show()

            // A JSONException from building the event is ignored, so an analytics failure never
            // stops the dialog from working.
            try {
                val jsonObject = JSONObject()
                    .put("action", "show")
                    .put("source", "3days")
                Analytics.getInstance().logEvent("RateUs", jsonObject)
            } catch (e: JSONException) {
            }
            // The layout must contain views with ids cancle and rate_stars that are TextViews, or
            // these casts throw.
            val btnNo = dialog.findViewById<View>(R.id.cancle) as TextView

            val rateStars = dialog.findViewById<View>(R.id.rate_stars) as TextView
            btnNo.setOnClickListener {
                try {
                    val jsonObject = JSONObject()
                        .put("action", "NotForYesNo")
                        .put("source", "3days")
                    Analytics.getInstance().logEvent("RateUs", jsonObject)
                } catch (e: JSONException) {
                }
                setRated(this@HomeActivity)
                dialog.dismiss()
            }
            rateStars.setOnClickListener {
                try {
                    val jsonObject = JSONObject()
                        .put("action", "GoodForFeedback")
                        .put("source", "3days")
                    Analytics.getInstance().logEvent("RateUs", jsonObject)
                } catch (e: JSONException) {
                }
                setRated(this@HomeActivity)
                dialog.dismiss()
            }
        }
        // VIP users by isVip() lose the ad container and upsell views at once; the BillingEvent
        // handler does the same later if VIP status changes.
        if (isVip(this@HomeActivity)) {
            hideVipViews()
        }
        AppPrefs.getInstance()
        // Skipped while the activity is finishing, so no dialog window is attached to an activity
        // that is going away.
        if (AppPrefs.preferences.getBoolean("preferences_new_version", false) && isFinishing.not()) {
            val newVersionDialog = NewVersionDialog(this)
            newVersionDialog.show()
        }
        binding.mainLayout.changeGpsButton.setOnClickListener {
            enableLocationPermission(changeGpsRequestCode, "ChangeGPSLocation")
        }
        binding.mainLayout.professionalModeButton.setOnClickListener {
            Analytics.getInstance().logEvent("ClickVIPPage", JSONObject().put("source", "Main"))
            val intent = Intent(this@HomeActivity, UpgradeActivity::class.java).putExtra(
                "source",
                "ClickProfessionalMode"
            )
            intent.putExtra("startSub", true)
            startActivity(intent)
        }
        binding.mainLayout.routeShortcut.setOnClickListener {
            enableLocationPermission(settingsRouteRequestCode, "SettingsRoute")
        }
        // The app's own listeners (app/home) for the entries that have no handler above.
        listOf(
            R.id.joystick_button to app.home.HomeMainClickListener(this, 3),
            R.id.settings_button to app.home.HomeMainClickListener(this, 1),
            R.id.teleport_button to app.home.HomeShortcutClickListener(this, 0),
            R.id.rate_button to app.home.HomeShortcutClickListener(this, 1),
            R.id.connect_pc_button to app.home.HomeShortcutClickListener(this, 2),
            R.id.vip_offer_banner to app.home.HomeMenuClickListener(this, 1),
            R.id.help_button to app.home.HomeMenuClickListener(this, 2),
            R.id.map_mode_button to app.home.HomeMenuClickListener(this, 3),
            R.id.how_to_use_button to app.home.HomeVipClickListener(this, 1),
            R.id.history_button to app.home.HomeVipClickListener(this, 2),
            R.id.search_button to app.home.HomeVipClickListener(this, 3),
            R.id.vip_float_button to app.home.HomeFavoriteClickListener(this, 0),
            R.id.share_button to app.home.HomeFavoriteClickListener(this, 1)
        ).forEach { (id, listener) -> findViewById<View>(id).setOnClickListener(listener) }

        // Daily upsell page for non-VIP users. A configured value of -1 disables it and returns
        // from initView, which is safe only because this is the last block. The 10-minute default
        // gives 600,000 ms. FirstOpenTime defaults to -1, so when it was never stored the elapsed
        // check always passes.
        if (!isVip(this@HomeActivity)) {
            AdManagerHolder.getInstance()
            val vipPageMins = AdManagerHolder.preferences.getLong("AdManager_ShowVipPage_OpenApp_Mins", 10L)
            if (vipPageMins == -1L) return
            val currentTimeMillis = System.currentTimeMillis()

            AdManagerHolder.getInstance()
            val firstOpenTime = AdManagerHolder.preferences.getLong("FirstOpenTime", -1L)

            // Check if the required time has passed
            if (currentTimeMillis - firstOpenTime >= vipPageMins * 60 * 1000) {
                // The date comes from the device's default time zone, so "once a day" resets at
                // local midnight. The stored default "null" never equals a formatted date, so the
                // first eligible open always shows the page.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val currentDate = simpleDateFormat.format(Date())
                AppPrefs.getInstance()
                Log.e("Time", "Date ${AppPrefs.preferences.getString("VIP_SCREEN_DATE", "null")}")
                AppPrefs.getInstance()
                if (!currentDate.equals(AppPrefs.preferences.getString("VIP_SCREEN_DATE", "null"), true)) {
                    AppPrefs.getInstance()
                    // The date is saved before launching, so coming back to home on the same day
                    // does not open the page again, even if the launch fails.
                    AppPrefs.preferences.edit().putString("VIP_SCREEN_DATE", currentDate).apply()
                    val appStartTime = AppPrefs.getInstance().getFirstStartTime()
                    val currentTime = System.currentTimeMillis()
                    // Within 48 hours (172,800,000 ms) of first start the discount screen is
                    // shown; after that, the regular upgrade screen.
                    if (currentTime - appStartTime < 48 * 60 * 60 * 1000) {
                        startActivity(
                            Intent(
                                this@HomeActivity,
                                DiscountActivity::class.java
                            ).putExtra("source", "OpenActivityPage")
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@HomeActivity,
                                UpgradeActivity::class.java
                            ).putExtra("source", "OpenActivityPage")
                        )
                    }
                }
            }
        }

    }

    override fun initListener() {

    }

    override fun onClick(v: View) {

    }

    /**
     * Unregisters from EventBus. For non-VIP users (by the "vip" preference flag) it also clears
     * the AdCenterManager main-screen flag and resets its interstitial index to 0, so the next
     * home screen starts from the first interstitial.
     */
    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        AdCenterManager.getInstance()
        if (!getSharedPreferences("VIP", MODE_PRIVATE).getBoolean("vip", false)) {
            AdCenterManager.getInstance().setInMain(false)
            AdCenterManager.getInstance().interstitialIndex = 0
        }
    }


    /**
     * Maps request codes to the same labels the click handlers pass to enableLocationPermission.
     * Any other code gives "", which is still logged as the source.
     */
    fun getPermissionSource(requestCode: Int): String {
        return when (requestCode) {
            changeGpsRequestCode -> "ChangeGPSLocation"
            myLocationRequestCode -> "MyLocation"
            homeRouteRequestCode -> "HomepageRoute"
            settingsRouteRequestCode -> "SettingsRoute"
            else -> ""
        }
    }

    /**
     * EventBus's default thread mode delivers on the posting thread, so view and ad work is moved
     * to the main thread. Status 1 tries the rewarded ad; any other value reveals the native ad
     * container.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: ConsentEvent) {
        if (event.status == 1) {
            runOnUiThread {
                showRewardedAd()
            }
        } else {
            runOnUiThread {
                binding.mainLayout.nativeAdContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Status 1 resets all four feature icons to idle. Any other value marks only the mock feature
     * as running and leaves route, teleport and joystick unchanged.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: LocationEvent) {
        if (event.status == 1) {
            runOnUiThread {
                binding.mainLayout.mockRunningIcon.visibility = View.GONE
                binding.mainLayout.mockIdleIcon.visibility = View.VISIBLE
                binding.mainLayout.routeRunningIcon.visibility = View.GONE
                binding.mainLayout.routeIdleIcon.visibility = View.VISIBLE
                binding.mainLayout.teleportRunningIcon.visibility = View.GONE
                binding.mainLayout.teleportIdleIcon.visibility = View.VISIBLE
                binding.mainLayout.joystickRunningIcon.visibility = View.GONE
                binding.mainLayout.joystickIdleIcon.visibility = View.VISIBLE
            }
        } else {
            runOnUiThread {
                binding.mainLayout.mockRunningIcon.visibility = View.VISIBLE
                binding.mainLayout.mockIdleIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Status 1 shows the route as running; every other value shows it idle.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: RouteEvent) {
        if (event.status == 1) {
            runOnUiThread {
                binding.mainLayout.routeRunningIcon.visibility = View.VISIBLE
                binding.mainLayout.routeIdleIcon.visibility = View.GONE
            }
        } else {
            runOnUiThread {
                binding.mainLayout.routeRunningIcon.visibility = View.GONE
                binding.mainLayout.routeIdleIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Status 1 resets all four icons to idle, exactly as LocationEvent status 1 does; other status
     * values are ignored.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: MockStartedEvent) {
        if (event.status == 1) {
            Log.e("MOCK", "STARTED")
            runOnUiThread {
                binding.mainLayout.mockRunningIcon.visibility = View.GONE
                binding.mainLayout.mockIdleIcon.visibility = View.VISIBLE
                binding.mainLayout.routeRunningIcon.visibility = View.GONE
                binding.mainLayout.routeIdleIcon.visibility = View.VISIBLE
                binding.mainLayout.teleportRunningIcon.visibility = View.GONE
                binding.mainLayout.teleportIdleIcon.visibility = View.VISIBLE
                binding.mainLayout.joystickRunningIcon.visibility = View.GONE
                binding.mainLayout.joystickIdleIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Status 1 hides the native ad container. Other values show it only when both VIP sources, the
     * preference flag and isVip(), report non-VIP.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: PermissionEvent) {
        if (event.status == 1) {
            runOnUiThread {
                binding.mainLayout.nativeAdContainer.visibility = View.GONE
            }
        } else {
            runOnUiThread {
                if (getSharedPreferences(
                        "VIP",
                        MODE_PRIVATE
                    ).getBoolean("vip", false).not() && isVip(this@HomeActivity).not()
                ) {
                    binding.mainLayout.nativeAdContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Carries no data; it re-reads both VIP sources. Non-VIP shows the ad container; otherwise ads
     * and all upsell views are hidden.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: BillingEvent) {
        Log.e("Billing", "Event called 1")
        runOnUiThread {
            if (getSharedPreferences("VIP", MODE_PRIVATE).getBoolean("vip", false).not()
                && isVip(this@HomeActivity).not()
            ) {
                binding.mainLayout.nativeAdContainer.visibility = View.VISIBLE
            } else {
                binding.mainLayout.nativeAdContainer.visibility = View.GONE
                hideVipViews()
            }
        }
    }

    /**
     * Updates the badge on the posting thread rather than through runOnUiThread. Any exception is
     * caught and printed, so a failed update never reaches the poster.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(historyEvent: HistoryEvent) {
        Log.e("TAG", "HISTORY FLAG")
        try {
            binding.mainLayout.historyBadge.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back must be pressed twice within 2000 ms to exit. With a press at 10,000 ms a toast shows
     * and the time is stored; a press at 11,500 finishes; a press at 12,500 would instead show the
     * toast again and reset the window. Back events are consumed, and other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime > 2000L) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.press_again_to_exit),
                    Toast.LENGTH_SHORT
                ).show()
                lastBackPressTime = currentTime
            } else {
                finish()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Logs each request with VIP state and source. If either coarse or fine location is missing,
     * both are requested, and the result comes back to onRequestPermissionsResult with the same
     * code. Otherwise the target screen opens here. Its routing branches mirror those at the end
     * of onRequestPermissionsResult, so a new request code must be added to both.
     */
    private fun enableLocationPermission(requestCode: Int, source: String) {
        try {
            Analytics.getInstance().logEvent(
                "AllowGPSPermissionRequest",
                JSONObject().put(
                    "VIP", isVip(this@HomeActivity)
                ).put("source", source)
            )
        } catch (e: JSONException) {
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this@HomeActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            || androidx.core.content.ContextCompat.checkSelfPermission(
                this@HomeActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), requestCode
            )
        } else {
            reportLocationPermission("allow", true, getPermissionSource(requestCode))
            if (requestCode == changeGpsRequestCode) {
                startActivity(
                    Intent(
                        this@HomeActivity,
                        MockLocationActivity::class.java
                    ).putExtra("source", "ChangeGPSLocation")
                )
                // Logged after the launch, recording whether the GPS and floating services are
                // running and whether developer options are on.
                Analytics.getInstance().logEvent(
                    "ClickChangeGPSLocation",
                    JSONObject().put(
                        "mocking",
                        isGpsAndFloatingServiceRunning(this@HomeActivity)
                    ).put(
                        "developerOptions",
                        Settings.Secure.getInt(
                            contentResolver,
                            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                            0
                        ) != 0
                    )
                )
            } else if (requestCode == myLocationRequestCode) {
                startActivity(
                    Intent(this@HomeActivity, MockLocationActivity::class.java).putExtra(
                        "myLocation",
                        true
                    ).putExtra("source", "MyLocation")
                )
            } else if (requestCode == homeRouteRequestCode) {
                // Both route codes open RouteActivity with no extras; only their analytics source
                // differs.
                startActivity(Intent(this@HomeActivity, RouteActivity::class.java))
            } else if (requestCode == settingsRouteRequestCode) {
                startActivity(Intent(this@HomeActivity, RouteActivity::class.java))
            }

        }
    }

    /**
     * An empty result, which happens when the request is interrupted, does nothing. The first
     * denied entry triggers the denial handling and returns. Only when every entry is granted does
     * control reach the routing at the end.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty()) return
        for (grant in grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                val rationale: Boolean
                // shouldShowRequestPermissionRationale only exists from API 23, so older devices
                // are treated as having no rationale. Only permissions[0], fine location as
                // requested first, is checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rationale = shouldShowRequestPermissionRationale(
                        permissions[0]
                    )
                } else {
                    rationale = false
                }
                // The "show" flag starts false, so the first denial without a rationale gets a
                // toast and sets the flag. A later denial without a rationale gets the settings
                // popup. Denials where a rationale would show always get the toast.
                if (!rationale && getSharedPreferences("show", MODE_PRIVATE).getBoolean("show", false)) {
                    val popupInfo = PopupInfo()
                    // Back does not close the popup; the user must choose one of its buttons.
                    popupInfo.isDismissOnBackPressed = false
                    val popupView: BasePopupView = FloatingPermissionPop(
                        this@HomeActivity,
                        getString(R.string.usage_permission_desc),
                        object : FloatingPermissionPop.PermissionCallback {
                            // onConfirm only logs a denial. onCancel logs "allow" with success
                            // false and opens this app's details settings page, where the
                            // permission can be granted by hand.
                            override fun onConfirm() {
                                reportLocationPermission(
                                    "deny", false, getPermissionSource(requestCode)
                                )
                            }

                            override fun onCancel() {
                                reportLocationPermission(
                                    "allow", false, getPermissionSource(requestCode)
                                )
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // Builds "package:<this package>", the URI form the app details
                                // settings action expects.
                                val uri: Uri = Uri.fromParts(
                                    "package", packageName, null
                                )
                                intent.data = uri
                                startActivity(intent)
                            }
                        }
                    )
                    popupView.popupInfo = popupInfo
                    popupView.show()
                } else {
                    reportLocationPermission(
                        "deny", false, getPermissionSource(requestCode)
                    )
                    Toast.makeText(
                        this,
                        getString(R.string.location_permission_description),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Remembers a denial with no rationale, so the next such denial shows the settings
                // popup instead of the toast.
                if (!rationale) {
                    getSharedPreferences("show", MODE_PRIVATE).edit().putBoolean("show", true)
                        .apply()
                }
                return
            }
        }
        // All results were granted, so the same routing as the already-granted branch of
        // enableLocationPermission runs.
        reportLocationPermission("allow", true, getPermissionSource(requestCode))
        if (requestCode == changeGpsRequestCode) {
            startActivity(
                Intent(
                    this@HomeActivity,
                    MockLocationActivity::class.java
                ).putExtra("source", "ChangeGPSLocation")
            )
            Analytics.getInstance().logEvent(
                "ClickChangeGPSLocation",
                JSONObject().put(
                    "mocking",
                    isGpsAndFloatingServiceRunning(this@HomeActivity)
                ).put("developerOptions", Settings.Secure.getInt(
                    contentResolver,
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    0
                ) != 0)
            )
        } else if (requestCode == myLocationRequestCode) {
            startActivity(
                Intent(
                    this@HomeActivity,
                    MockLocationActivity::class.java
                ).putExtra("myLocation", true).putExtra("source", "MyLocation")
            )
        } else if (requestCode == homeRouteRequestCode) {
            startActivity(Intent(this@HomeActivity, RouteActivity::class.java))
        } else if (requestCode == settingsRouteRequestCode) {
            startActivity(Intent(this@HomeActivity, RouteActivity::class.java))
        }
    }

    /**
     * Shows the cached main-function rewarded ad. It returns at once for the "vip" preference flag
     * and does nothing unless the main entrance ad is due and an ad of this type is available. The
     * cached entity is removed before showing, so each one is used once. The entity's class picks
     * the ad manager: AdMob rewarded, AdMob rewarded interstitial, AdMob interstitial, AppLovin
     * interstitial or AppLovin rewarded. A FacebookAdEntity gets no branch and nothing is shown.
     */
    fun showRewardedAd() {
        if (getSharedPreferences("VIP", MODE_PRIVATE).getBoolean("vip", false)
        ) {
            return
        }
        if (AdManager.SingletonHolder.instance.isMainEntranceAdDue) {
            val adCenterManager = AdCenterManager.getInstance()
            val rewardedType = AdRewardedType.GROUP_B_rewardSolid_FOR_MAIN_FUNC
            if (adCenterManager.isRewardedSolidAvailable(rewardedType.type)) {
                val manager = AdCenterManager.getInstance()
                val rewardType = rewardedType.type
                val placement = AdPlacementType.GROUP_D_MAIN_FUNCTION.type
                AdLogger.log("centermanager showRewardedSolidAdWithPlacementAndType call: $rewardType")
                val entity: AdEntity?
                if (manager.rewardedSolidCache.containsKey(rewardType)) {
                    AdLogger.log("rewareded Solid cache exist, rewardType = $rewardType")
                    // remove takes the entity out of the cache; the nullable cast keeps a null
                    // entry as null, which leads to a reload below.
                    entity = manager.rewardedSolidCache.remove(rewardType) as AdEntity?
                } else {
                    entity = null
                }
                // With no entity, the list is re-selected and a new load starts, in the same order
                // as the preload in initView; no ad is shown on this call.
                if (entity == null) {
                    AdLogger.log("centermanager retryRewardedSolidAdLoad: $rewardType")
                    manager.selectRewardedSolidList(rewardType)
                    manager.loadRewardedSolidAd(rewardType)
                } else if (entity is AdmobAdEntity) {
                    AdLogger.log("centermanager  showRewardedSolidAdWithType  admob AdmobAdEntity")
                    val rewardedAdManager = AdmobRewardedAdManager.getInstance()
                    Log.i("RewardedAd", "showRewardedAd, isShowingAd = ${rewardedAdManager.isShowing}")
                    // Nothing is shown while another rewarded ad is on screen. The primary
                    // rewardedAd is preferred and backupAd is the fallback; if both are null
                    // nothing is shown.
                    if (!rewardedAdManager.isShowing) {
                        Log.i("RewardedAd", "showRewardedAd, rewardedAd1 = ${rewardedAdManager.rewardedAd}")
                        Log.i("RewardedAd", "showRewardedAd, rewardedAd2 = ${rewardedAdManager.backupAd}")
                        if (rewardedAdManager.rewardedAd != null) {
                            AdCenterManager.getInstance()
                            rewardedAdManager.rewardedAd.show(
                                rewardedAdManager.activity,
                                RewardedEarnedListenerOne(rewardedAdManager)
                            )
                        } else {
                            val rewardedAd2 = rewardedAdManager.backupAd
                            if (rewardedAd2 != null) {
                                rewardedAd2.show(
                                    rewardedAdManager.activity,
                                    RewardedEarnedListenerTwo(rewardedAdManager)
                                )
                            }
                        }
                    }
                } else if (entity !is FacebookAdEntity) {
                    if (entity is AdmobInterstitialAdEntity) {
                        AdLogger.log("centermanager  showRewardedSolidAdWithType  AdmobInterstitialAdEntity")
                        val rewardedInterstitialAdManager = RewardedInterstitialAdManager.getInstance()
                        AdLogger.log(
                            "RewardedInterstitialAd showRewardedAd isShowingAd = ${rewardedInterstitialAdManager.isShowing}"
                        )
                        if (!rewardedInterstitialAdManager.isShowing) {
                            if (rewardedInterstitialAdManager.rewardedInterstitialAd != null) {
                                try {
                                    // Either starts RewardedPrepareActivity with argument 3 or
                                    // shows the ad directly, depending on the center's
                                    // usePrepareActivity setting. Exceptions from either path are
                                    // logged and swallowed.
                                    if (AdCenterManager.getInstance().usePrepareActivity) {
                                        RewardedPrepareActivity.start(rewardedInterstitialAdManager.activity, 3)
                                    } else {
                                        rewardedInterstitialAdManager.showRewardedAd()
                                    }
                                } catch (e: Exception) {
                                    AdLogger.log("RewardedInterstitialAd  showRewardedAd  Exception =${e.localizedMessage}")
                                    e.printStackTrace()
                                }
                            } else {
                                AdLogger.log("RewardedInterstitialAd  showRewardedAd  rewardedInterstitialAd is null")
                            }
                        }
                    } else if (entity is AdmobNormalInterstitialAdEntity) {
                        AdLogger.log("centermanager  showRewardedSolidAdWithType  AdmobNormalInterstitialAdEntity")
                        val interstitialAdManager = AdmobInterstitialAdManager.getInstance()
                        AdLogger.log("InterstitialAd show, interstitialAd = ${interstitialAdManager.interstitialAd}")
                        AdLogger.log("InterstitialAd show, mainActivity = ${interstitialAdManager.activity}")
                        val interstitialAd = interstitialAdManager.interstitialAd
                        // Returns right after a successful show, so the failure log below only
                        // runs when the ad or its activity is null.
                        if (interstitialAd != null) {
                            val mainActivity = interstitialAdManager.activity
                            if (mainActivity != null) {
                                interstitialAd.show(mainActivity)
                                AdLogger.log("admob interstitial show success")
                                return
                            }
                        }
                        AdLogger.log("admob interstitial show failed")
                    } else if (entity is ApplovinInterstitialAdEntity) {
                        AdLogger.log("centermanager  showRewardedSolidAdWithType  ApplovinInterstitialAdEntity")
                        val applovinInterstitialManager = InterstitialAdManager2.getInstance()
                        val maxInterstitialAd = applovinInterstitialManager.interstitialAd
                        // Shows only an ad that reports ready. A non-empty placement is passed to
                        // showAd; otherwise the plain overload is used.
                        if (maxInterstitialAd != null && maxInterstitialAd.isReady) {
                            if (applovinInterstitialManager.interstitialAd.isReady) {
                                if (!TextUtils.isEmpty(placement)) {
                                    applovinInterstitialManager.interstitialAd.showAd(placement)
                                    AdLogger.log("applovin interstitial show placement = $placement")
                                } else {
                                    applovinInterstitialManager.interstitialAd.showAd()
                                    AdLogger.log("applovin interstitial show placement is null")
                                }
                            } else {
                                AdLogger.log("applovin interstitial show is not ready")
                            }
                            AdLogger.log("applovin interstitial show success finish")
                        } else {
                            AdLogger.log("applovin interstitial show failed")
                        }
                    } else if (entity is ApplovinRewardedAdEntity) {
                        AdLogger.log("centermanager  showRewardedSolidAdWithType  ApplovinRewardedAdEntity")
                        val applovinRewardedManager = RewardedAdManager.getInstance()
                        Log.i("RewardedAd", "showRewardedAd, isShowingAd = ${applovinRewardedManager.showing}")
                        if (!applovinRewardedManager.showing) {
                            Log.i("RewardedAd", "showRewardedAd, rewardedAd = ${applovinRewardedManager.rewardedAd}")
                            val rewardedAd = applovinRewardedManager.rewardedAd
                            // Same readiness and placement rules as the AppLovin interstitial
                            // branch, and skipped while a rewarded ad is already showing.
                            if (rewardedAd != null && rewardedAd.isReady) {
                                if (!TextUtils.isEmpty(placement)) {
                                    applovinRewardedManager.rewardedAd.showAd(placement)
                                    AdLogger.log("applovin interstitial show placement = $placement")
                                } else {
                                    applovinRewardedManager.rewardedAd.showAd()
                                    AdLogger.log("applovin interstitial show placement is null")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes ad and upsell surfaces and relabels the drawer's VIP entry with the professional
     * string. It is used at startup for VIP users and after a BillingEvent that finds VIP status.
     */
    fun hideVipViews() {
        binding.mainLayout.nativeAdContainer.visibility = View.GONE
        binding.drawerLayout.vipTitle.text = getString(R.string.professional)
        binding.mainLayout.vipOfferBanner.visibility = View.GONE
        binding.mainLayout.vipOfferButton.visibility = View.GONE
    }

    /**
     * Logs to logcat at error level and sends a LocationPermission event. A null source means
     * org.json leaves the "source" key out, because put with a null value removes the mapping.
     */
    fun reportLocationPermission(action: String, success: Boolean, source: String?) {
        Log.e("REPORTING", "-----------------------------------------------------")
        Log.e("REPORTING", "$action ------ $success ------ $source")
        try {
            Analytics.getInstance().logEvent(
                "LocationPermission", JSONObject()
                    .put("action", action)
                    .put("success", success)
                    .put("source", source)
            )
        } catch (e: JSONException) {
        }
    }

    /**
     * Whole hours since first start, floored by Long division. For 5,400,000 ms elapsed: 5400 s,
     * 90 min, 1 hour.
     */
    fun getUsageHours(): Int {
        val secondsLapsed =
            (System.currentTimeMillis() - AppPrefs.getInstance().getFirstStartTime()) / 1000
        val minutesLapsed = secondsLapsed / 60
        return (minutesLapsed / 60).toInt()
    }


    /**
     * Only sets running states here, using INVISIBLE so the idle icon keeps its layout space;
     * switching back to idle is left to the event handlers. Both badges are set both ways on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if (isGpsAndFloatingServiceRunning(this@HomeActivity)) {
            binding.mainLayout.mockRunningIcon.visibility = View.VISIBLE
            binding.mainLayout.mockIdleIcon.visibility = View.INVISIBLE
        }
        if (isRouteServiceRunning(this@HomeActivity)) {
            binding.mainLayout.routeRunningIcon.visibility = View.VISIBLE
            binding.mainLayout.routeIdleIcon.visibility = View.INVISIBLE
        }
        if (isTeleportServiceRunning(this@HomeActivity)) {
            binding.mainLayout.teleportRunningIcon.visibility = View.VISIBLE
            binding.mainLayout.teleportIdleIcon.visibility = View.INVISIBLE
        }
        if (isJoystickServiceRunning(this@HomeActivity)) {
            binding.mainLayout.joystickRunningIcon.visibility = View.VISIBLE
            binding.mainLayout.joystickIdleIcon.visibility = View.INVISIBLE
        }
        if (isFavorite(this@HomeActivity)) {
            binding.mainLayout.favoritesBadge.visibility = View.VISIBLE
        } else {
            binding.mainLayout.favoritesBadge.visibility = View.GONE
        }
        if (isHistoryFlagSet(this@HomeActivity)) {
            binding.mainLayout.historyBadge.visibility = View.VISIBLE
        } else {
            binding.mainLayout.historyBadge.visibility = View.GONE
        }
        if (isVip(this@HomeActivity).not()) {
            // For non-VIP users a new billing client is built and connected on every resume, with
            // pending purchases enabled; HomeBillingListener gets both the client and this
            // activity.
            val builder = billing.BaseBillingClient.newBuilder(this)
            builder.enablePendingPurchases()
            builder.listener = x_2.n
            val billingClient = builder.build()
            billingClient.startConnection(HomeBillingListener(billingClient, this@HomeActivity))
        }

    }

    /**
     * EventBus payloads. Every handler only tests status == 1 against any other value, and what 1
     * means differs per event type.
     */
    class ConsentEvent(var status: Int)

    class LocationEvent(var status: Int)

    class MockStartedEvent(var status: Int)

    class PermissionEvent(var status: Int)

    /**
     * BillingEvent and HistoryEvent carry no fields; being posted is the whole signal.
     */
    class BillingEvent()

    class RouteEvent(var status: Int)

    class HistoryEvent()

    /**
     * HomeLaunchHelper.prepare runs before super.onCreate, so before anything the base class does
     * there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HomeLaunchHelper.prepare(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        /**
         * Lays content out behind the status bar; together with the transparent status bar color
         * this draws the layout edge to edge.
         */
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        clearTranslucentFlag(this)
        window.statusBarColor = Color.TRANSPARENT
        /**
         * Posts the shared runnable instance to the main thread 500 ms after creation.
         */
        Handler(Looper.getMainLooper())
            .postDelayed(HomeDelayedRunnable.INSTANCE, 500L)

        /**
         * From API 23 developer options come from isDevelopmentEnabled and the
         * battery-optimization state is added. Older devices read the setting directly and omit
         * runbackgroundpermission. locationpermission is true only when both coarse and fine
         * location are granted.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Analytics.getInstance().logEvent(
                "EnterMaininterface",
                JSONObject().put("developeroptions", isDevelopmentEnabled(applicationContext))
                    .put("mockpermission", isMockLocationEnabled(this@HomeActivity))
                    .put(
                        "locationpermission",
                        androidx.core.content.ContextCompat.checkSelfPermission(
                            this@HomeActivity, Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                                && androidx.core.content.ContextCompat.checkSelfPermission(
                            this@HomeActivity, Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ).put("UserHours", getUsageHours())
                    .put("UserOpenTimes", getUsageCount(this@HomeActivity, "user_open_time"))
                    .put("JumpForDevOpt", getUsageCount(this@HomeActivity, "JumpForDevOpt"))
                    .put("JumpForMock", getUsageCount(this@HomeActivity, "JumpForMock"))
                    .put("JoystickUsage", getUsageCount(this@HomeActivity, "joystick_usage"))
                    .put("MockUsage", getUsageCount(this@HomeActivity, "mock_usage"))
                    .put("TeleportUsage", getUsageCount(this@HomeActivity, "teleport_usage"))
                    .put("PCUsage", getUsageCount(this@HomeActivity, "pc_usage"))
                    .put("RouteUsage", getUsageCount(this@HomeActivity, "route_usage"))
                    .put("runbackgroundpermission", isIgnoringBatteryOptimizations(this@HomeActivity))
            )
        } else {
            Analytics.getInstance().logEvent(
                "EnterMaininterface",
                JSONObject().put(
                    "developeroptions", Settings.Secure.getInt(
                        applicationContext.contentResolver,
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                        0
                    ) != 0
                )
                    .put("mockpermission", isMockLocationEnabled(this@HomeActivity))
                    .put(
                        "locationpermission",
                        androidx.core.content.ContextCompat.checkSelfPermission(
                            this@HomeActivity, Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                                && androidx.core.content.ContextCompat.checkSelfPermission(
                            this@HomeActivity, Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    )
                    .put("UserHours", getUsageHours())
                    .put("UserOpenTimes", getUsageCount(this@HomeActivity, "user_open_time"))
                    .put("JumpForDevOpt", getUsageCount(this@HomeActivity, "JumpForDevOpt"))
                    .put("JumpForMock", getUsageCount(this@HomeActivity, "JumpForMock"))
                    .put("JoystickUsage", getUsageCount(this@HomeActivity, "joystick_usage"))
                    .put("MockUsage", getUsageCount(this@HomeActivity, "mock_usage"))
                    .put("TeleportUsage", getUsageCount(this@HomeActivity, "teleport_usage"))
                    .put("PCUsage", getUsageCount(this@HomeActivity, "pc_usage"))
                    .put("RouteUsage", getUsageCount(this@HomeActivity, "route_usage"))
            )
        }
    }

    /**
     * Exposed as a static field so Java callers can read it without the Companion accessor.
     */
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

}
