/*
 * Checks that isDevelopmentEnabled follows the developer-options setting: false on a fresh
 * Robolectric device, true once the setting is 1.
 */
package app.util

import android.app.Application
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: nothing here needs MyApp's start-up
class DeviceSettingsTest {
    @Test
    fun developerOptionsFollowTheGlobalSetting() {
        val context = RuntimeEnvironment.getApplication()
        assertFalse(isDevelopmentEnabled(context))
        // Written through Settings.Secure under the Global key's name; the next assertion expects
        // the helper to read this write as on.
        Settings.Secure.putInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        assertTrue(isDevelopmentEnabled(context))
    }
}
