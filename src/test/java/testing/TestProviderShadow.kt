package testing

import android.app.AppOpsManager
import android.location.Location
import android.location.LocationManager
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager

/**
 * Test providers as the platform keeps them, which Robolectric's LocationManager leaves out: only the
 * app allowed OP_MOCK_LOCATION may add one, and a location set on it becomes the provider's fix.
 * Removing one drops its fix and gives the provider back the enabled state it had before the test one was added.
 */
@Implements(LocationManager::class)
class TestProviderShadow : ShadowLocationManager() {
    private val before = mutableMapOf<String, Boolean>()

    private fun checkMockApp() {
        val context = RuntimeEnvironment.getApplication()
        val mode = context.getSystemService(AppOpsManager::class.java)
            .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName)
        if (mode != AppOpsManager.MODE_ALLOWED) throw SecurityException("not allowed to perform MOCK_LOCATION")
    }

    private fun checkTestProvider(name: String) {
        checkMockApp()
        if (name !in before) throw IllegalArgumentException("provider \"$name\" is not a test provider")
    }

    @Implementation
    protected fun addTestProvider(name: String, requiresNetwork: Boolean, requiresSatellite: Boolean, requiresCell: Boolean,
        hasMonetaryCost: Boolean, supportsAltitude: Boolean, supportsSpeed: Boolean, supportsBearing: Boolean,
        powerRequirement: Int, accuracy: Int) {
        checkMockApp()
        before.getOrPut(name) { isProviderEnabled(name) }
    }

    @Implementation
    protected fun setTestProviderEnabled(name: String, enabled: Boolean) {
        checkTestProvider(name)
        setProviderEnabled(name, enabled)
    }

    @Implementation
    protected fun setTestProviderLocation(name: String, location: Location) {
        checkTestProvider(name)
        simulateLocation(name, location)
    }

    @Implementation
    protected fun removeTestProvider(name: String) {
        checkTestProvider(name)
        before.remove(name)?.let { setProviderEnabled(name, it) }
        setLastKnownLocation(name, null)
    }
}
