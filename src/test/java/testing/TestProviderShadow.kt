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
 */
@Implements(LocationManager::class)
class TestProviderShadow : ShadowLocationManager() {
    private fun checkMockApp() {
        val context = RuntimeEnvironment.getApplication()
        val mode = context.getSystemService(AppOpsManager::class.java)
            .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName)
        if (mode != AppOpsManager.MODE_ALLOWED) throw SecurityException("not allowed to perform MOCK_LOCATION")
    }

    /** The real provider's enabled state while a test provider stands in for it; removal restores it. */
    private val realEnabled = mutableMapOf<String, Boolean>()

    @Implementation
    protected fun addTestProvider(name: String, requiresNetwork: Boolean, requiresSatellite: Boolean, requiresCell: Boolean,
        hasMonetaryCost: Boolean, supportsAltitude: Boolean, supportsSpeed: Boolean, supportsBearing: Boolean,
        powerRequirement: Int, accuracy: Int) {
        checkMockApp()
        realEnabled.getOrPut(name) { isProviderEnabled(name) }
    }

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
        // Removing a test provider that was never added leaves the real one as it is.
        val real = realEnabled.remove(name) ?: return
        setProviderEnabled(name, real)
        setLastKnownLocation(name, null)
    }
}
