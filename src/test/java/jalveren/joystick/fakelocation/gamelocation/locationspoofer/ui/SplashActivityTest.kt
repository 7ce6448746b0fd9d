/*
 * Drives SplashActivity through its timer and reads which screen it starts next. The guide flag
 * and the ad holder's FirstOpenTime pick the case.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import admanager.AdManagerHolder
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// J2: Splash's timer opens the guide on the first run and Home once the guide has been seen; a later launch shows
// the splash native ad and still moves on.
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Polls up to 60 times. Each round advances the main looper's clock by 250 ms and sleeps 250
     * ms of real time for background work, so it gives up with null after about 15 s of each.
     */
    private fun nextScreen(activity: Activity): Intent? {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(250)
        }
        return null
    }

    @Test
    fun opensGuideFirstThenHome() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(GuideActivity::class.java.name, nextScreen(first)?.component?.className)
        // Marks the guide as seen in the same preferences file and key that the second splash
        // reads.
        first.getSharedPreferences("guide", Context.MODE_PRIVATE).edit().putBoolean("guide", true).apply()
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, nextScreen(later)?.component?.className)
    }

    @Test
    fun aLaunchTwentyFiveMinutesOnShowsTheNativeAdAndMovesOn() {
        // Called first so the holder's static sharedPreferences exists before it is written.
        AdManagerHolder.getInstance()
        // commit writes synchronously, so the splash built next already sees a first open 25
        // minutes ago.
        AdManagerHolder.sharedPreferences.edit().putLong("FirstOpenTime", System.currentTimeMillis() - 25 * 60000L).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // No guide flag is set in this test, so the guide still comes next even with the ad shown.
        assertEquals(GuideActivity::class.java.name, nextScreen(splash)?.component?.className)
        // A visible header with the title hidden is how this splash looks while showing its native
        // ad.
        assertEquals(View.VISIBLE, splash.binding.header.visibility)
        assertEquals(View.GONE, splash.binding.title.visibility)
    }
}
