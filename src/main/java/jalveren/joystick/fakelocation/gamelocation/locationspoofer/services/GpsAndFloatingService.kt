package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

/** The fixed-point mock service (J8) that MockLocationActivity starts with the chosen point. */
class GpsAndFloatingService : LifecycleService() {
    companion object {
        @JvmStatic
        val currentLocation = MutableLiveData<LatLng>()
    }
}
