/*
 * Opens HomeActivity under different permission and timing setups and reads nextStartedActivity to
 * see which screen each case launches. The cases are the Change GPS and Teleport entries, the
 * permission result path, and the once-a-day discount prompt driven by FirstOpenTime,
 * FIRST_START_TIME and VIP_SCREEN_DATE.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home

import android.Manifest
import android.view.View
import admanager.AdManagerHolder
import app.util.AppPrefs
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    // J5: an entry with its own handler and one joined through the app/home listeners.
    @Test
    fun entriesOpenTheirScreens() {
        // Granted up front so the change-location click opens its screen directly, instead of
        // taking the permission result path tested below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.change_location_button).performClick()
        // nextStartedActivity consumes the intent, so the next call sees only what the teleport
        // click starts.
        val changeGps = shadowOf(home).nextStartedActivity
        assertEquals(MockLocationActivity::class.java.name, changeGps.component?.className)
        assertEquals("ChangeGPSLocation", changeGps.getStringExtra("source"))
        home.findViewById<View>(R.id.teleport_button).performClick()
        assertEquals(TeleportActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    // An interrupted prompt (no results) opens nothing; a grant opens Change GPS.
    @Test
    fun onlyAGrantedPromptOpensTheScreen() {
        // No permissions are granted here, and each result is fed in by hand.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // An empty results array, as after an interrupted prompt, must start nothing.
        home.onRequestPermissionsResult(home.changeGpsRequestCode, permissions, IntArray(0))
        assertNull(shadowOf(home).nextStartedActivity)
        // IntArray(2) holds two zeros, and 0 is PackageManager.PERMISSION_GRANTED, so both
        // permissions count as granted.
        home.onRequestPermissionsResult(home.changeGpsRequestCode, permissions, IntArray(2))
        assertEquals(MockLocationActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    // J6: past AdManager_ShowVipPage_OpenApp_Mins and within 48 h, the discount page opens once a day.
    @Test
    fun timedVipPromptOpensDiscountOncePerDay() {
        val now = System.currentTimeMillis()
        AdManagerHolder.getInstance()
        // The setup is eleven minutes since first open, one hour since first start (well inside 48
        // h) and no VIP_SCREEN_DATE, so nothing records a prompt already shown today.
        AdManagerHolder.preferences.edit().putLong("FirstOpenTime", now - 11 * 60 * 1000L).commit()
        AppPrefs.getInstance()
        AppPrefs.preferences.edit().putLong("FIRST_START_TIME", now - 60 * 60 * 1000L).remove("VIP_SCREEN_DATE").commit()
        val first = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val prompt = shadowOf(first).nextStartedActivity
        assertEquals(DiscountActivity::class.java.name, prompt.component?.className)
        assertEquals("OpenActivityPage", prompt.getStringExtra("source"))
        // A second Home on the same day must open nothing, because the first showing records
        // today's date.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
