package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.location.Location
import android.location.LocationManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager

/**
 * Robolectric's LocationManager keeps no test-provider fixes: a fix set on a test provider is
 * delivered as that provider's location (last known location and listeners), as on a device.
 */
@Implements(LocationManager::class)
class TestProviderShadow : ShadowLocationManager() {
    @Implementation
    protected fun setTestProviderLocation(provider: String, location: Location) {
        simulateLocation(provider, Location(location))
    }
}
