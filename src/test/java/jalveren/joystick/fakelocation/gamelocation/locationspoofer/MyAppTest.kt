/*
 * Boots the manifest's Application under Robolectric and checks what it sets up on start: the
 * analytics holder has an instance, and once the ads holder is obtained, its preferences hold a
 * positive FirstOpenTime.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer

import admanager.AdManagerHolder
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reporter.FirebaseAnalyticsHolder

// J1: the manifest's Application starts analytics and the ads layer.
@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    @Test
    fun startUpReadiesAnalyticsAndStoresFirstOpenTime() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        assertNotNull(FirebaseAnalyticsHolder.getInstance().firebaseAnalytics)
        AdManagerHolder.getInstance()
        // The -1 default makes an absent FirstOpenTime fail the check.
        assertTrue(AdManagerHolder.preferences.getLong("FirstOpenTime", -1L) > 0)
    }
}
