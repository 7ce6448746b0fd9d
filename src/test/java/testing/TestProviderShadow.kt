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
 * Removing one drops its fix and leaves the provider enabled or not as the device had it.
 */
@Implements(LocationManager::class)
class TestProviderShadow : ShadowLocationManager() {
    private fun checkMockApp() {
        val context = RuntimeEnvironment.getApplication()
        val mode = context.getSystemService(AppOpsManager::class.java)
            .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName)
        if (mode != AppOpsManager.MODE_ALLOWED) throw SecurityException("not allowed to perform MOCK_LOCATION")
    }

    @Implementation
    protected fun addTestProvider(name: String, requiresNetwork: Boolean, requiresSatellite: Boolean, requiresCell: Boolean,
        hasMonetaryCost: Boolean, supportsAltitude: Boolean, supportsSpeed: Boolean, supportsBearing: Boolean,
        powerRequirement: Int, accuracy: Int) = checkMockApp()

    @Implementation
    protected fun setTestProviderEnabled(name: String, enabled: Boolean) {
        checkMockApp()
        setProviderEnabled(name, enabled)
    }

    @Implementation
    protected fun setTestProviderLocation(name: String, location: Location) {
        checkMockApp()
        simulateLocation(name, location)
    }

    @Implementation
    protected fun removeTestProvider(name: String) {
        checkMockApp()
        setLastKnownLocation(name, null)
    }
}
