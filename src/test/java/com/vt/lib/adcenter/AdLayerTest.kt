/*
 * Exercises the ad layer under Robolectric: each test starts from a fresh AdCenterManager
 * singleton, a non-VIP user and a new initAds run, then checks the placements it builds, native
 * placeholders with and without VIP, a rewarded ad closed without reward, and the app-open native
 * page. Posted work waits on the main looper until idle() runs it, so every load or show is
 * followed by idle() before asserting.
 */
package com.vt.lib.adcenter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import ads.BannerAdData
import ads.RewardedInterstitialAdManager
import app.ads.AdCallback
import com.fentefen.common.ContextHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.vt.lib.adcenter.activity.AppOpenNativeActivity
import com.vt.lib.adcenter.admob.AppopenNativeAdLoader
import com.vt.lib.adcenter.admob.NativeAdLoader
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.manager.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import views.NativeAdView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: the test starts the ad layer itself
class AdLayerTest {
    private lateinit var app: Application
    private val manager get() = AdCenterManager.getInstance()

    @Before
    fun startAds() {
        app = RuntimeEnvironment.getApplication()
        ContextHolder.context = app
        // The manager is a process-wide singleton: start each test from a fresh one, as a new process would.
        AdCenterManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        manager.setVip(false)
        AdManager.SingletonHolder.instance.initAds(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads a placement into a fresh container on a resumed screen; true when the placeholder came. */
    private fun loadPlacement(key: String): Pair<LinearLayout, Boolean> {
        // setup() drives the activity to resumed, so the load happens with a screen in the
        // foreground.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = LinearLayout(activity)
        var loaded = false
        manager.loadNativeAdWithCallback(key, container, object : AdCenterManager.NativeAdCallback {
            override fun onAdLoaded(container: LinearLayout) { loaded = true }
            override fun onAdFailed(container: LinearLayout) {}
        })
        idle()
        // Either signal counts: the callback firing or a view added to the container.
        return container to (loaded || container.childCount > 0)
    }

    @Test // J33
    fun initAdsBuildsThePlacementsFromAdcenterJson() {
        assertEquals(listOf("splash", "home", "search_main", "change_gps", "my_location"),
            manager.nativeAdEntities.map { it.type })
        // single() also fails when a list holds more or fewer than one loader.
        assertTrue(manager.nativeAdLists["home"]!!.single() is NativeAdLoader)
        assertTrue(manager.nativeAdLists["change_gps"]!!.single() is BannerAdData)
        assertEquals(listOf("openads", "admob"), manager.mInterstitialList.map { it.type })
    }

    @Test // J35
    fun nativePlacementShowsItsPlaceholderUnlessVip() {
        val (container, loaded) = loadPlacement("home")
        assertTrue(loaded)
        assertTrue(container.getChildAt(0) is NativeAdView)

        // Sets VIP in the stored preferences and in the manager, then reruns initAds so the
        // placements are rebuilt in the VIP state.
        app.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).apply()
        manager.setVip(true)
        AdManager.SingletonHolder.instance.initAds(app)
        val (vipContainer, vipLoaded) = loadPlacement("splash")
        // A VIP user gets neither the callback nor a placeholder view in the splash container.
        assertFalse(vipLoaded)
        assertEquals(0, vipContainer.childCount)
    }

    @Test // J36
    fun rewardedShowClosesWithoutReward() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val type = "group_a_search"
        // Selects the rewarded list for this group before loading; isRewardedAvailable then
        // confirms a rewarded ad is ready.
        manager.selectRewardedList(type)
        manager.loadRewardedAd(type)
        idle()
        assertTrue(manager.isRewardedAvailable(type))

        val rewardedManager = RewardedInterstitialAdManager.getInstance()
        val groupCallback = rewardedManager.listener
        var rewarded = false
        var shown = false
        var clicked = false
        // Delegates every callback to the group's listener but records reward, shown and click;
        // onAdShown and onAdClicked are not passed on.
        rewardedManager.listener = object : AdCallback by groupCallback {
            override fun onEarnedReward(rewardedType: String?) { rewarded = true; groupCallback.onEarnedReward(rewardedType) }
            override fun onAdShown() { shown = true }
            override fun onAdClicked() { clicked = true }
        }
        var closed = false
        // The block runs when the ad closes; after idle() it must have run with no reward earned.
        manager.showRewardedAd(type) { closed = true }
        idle()
        assertTrue(closed)
        assertFalse(rewarded)
        // The ad on screen is reported as shown; nobody tapped it.
        assertTrue(shown)
        assertFalse(clicked)
    }

    @Test // J34
    fun appOpenNativeAdShowsOnItsOwnPage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The loaded ad is expected to start AppOpenNativeActivity from the resumed host, read
        // back as the next started activity.
        AppopenNativeAdLoader("placeholder-admob-appopen-native").fetchNativeAd(AppopenNativeAdCallback(manager))
        idle()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(AppOpenNativeActivity::class.java.name, started.component!!.className)

        val page = Robolectric.buildActivity(AppOpenNativeActivity::class.java, started).setup()
        // Back leaves the page open, and its banner container still holds the ad card.
        page.get().onBackPressed()
        assertFalse(page.get().isFinishing)
        assertTrue(page.get().findViewById<LinearLayout>(R.id.banner_container).childCount > 0)
        // Tapping the click area is what finishes the page.
        page.get().findViewById<android.view.View>(R.id.click_area).performClick()
        assertTrue(page.get().isFinishing)
    }
}
