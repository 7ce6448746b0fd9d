/*
 * Location callback that ignores successful fixes. On error, it posts a MarkerTitleTask with the
 * stored coordinates and the error text to the activity's UI thread.
 */
package app.teleport

import android.location.Location
import app.util.LocationHelper
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity

class LocationCallbackToUi(
    @JvmField val mActivity: TeleportActivity,
    @JvmField val mLatLng: LatLng?
) : LocationHelper.LocationCallback {
    /**
     * A received location is discarded, and only the error path touches the UI.
     */
    override fun onLocation(location: Location?) {}
    override fun onError(error: String?) {
        mActivity.runOnUiThread(MarkerTitleTask(mActivity, mLatLng, error))
    }
}
