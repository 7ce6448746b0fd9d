package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.Manifest
import android.content.Context
import android.os.Looper
import admanager.AdManagerHolder
import com.vt.lib.adcenter.AdCenterManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.manager.AdManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import views.NativeAdView
import java.time.Duration

// Splash and Home for a VIP user (set by test code): no ads, and their billing checks keep the flag,
// since the store answers unavailable here; an unpaid user gets the ads and stays unpaid.
@RunWith(RobolectricTestRunner::class)
class VipStartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val vip get() = app.getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)

    @Before
    fun freshAds() {
        // The ad manager is a process-wide singleton: start from a fresh one, as a new process would.
        AdCenterManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AdManager.SingletonHolder.instance.initAds(app)
        // First opened 25 minutes ago: the splash (20 min) and home (5 min) native ads are due.
        AdManagerHolder.getInstance()
        AdManagerHolder.preferences.edit().putLong("FirstOpenTime", System.currentTimeMillis() - 25 * 60000L).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun resetAds() {
        AdCenterManager.getInstance().setVip(false)
        // AdManagerHolder keeps its preferences in a static field, which outlives this test.
        AdManagerHolder.preferences.edit().putLong("FirstOpenTime", System.currentTimeMillis()).commit()
    }

    private fun setVip() = app.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()

    @Test // J2/J31 with VIP: no splash ad, Home after 1.5 s, VIP kept
    fun vipSplashShowsNoAdAndKeepsVip() {
        setVip()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(GuideActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(AdCenterManager.getInstance().isVip)
        assertEquals(0, splash.binding.header.childCount)
        assertTrue(vip)
    }

    @Test // J5/J6/J31: Home's native ad and timed prompt for an unpaid user, none for VIP
    fun homeAdsAndPromptOnlyWithoutVip() {
        val unpaid = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(unpaid.binding.mainLayout.nativeAdContainer.getChildAt(0) is NativeAdView)
        assertFalse(vip)
        shadowOf(unpaid).nextStartedActivity // its timed prompt (HomeActivityTest covers it)

        setVip()
        val paid = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, paid.binding.mainLayout.nativeAdContainer.childCount)
        assertNull(shadowOf(paid).nextStartedActivity)
        assertTrue(vip)
    }
}
