/*
 * On a long press, toggles the current marker as a favourite. If it is already a favourite it is
 * removed at once with a toast. Otherwise an analytics event is logged and a rename popup opens,
 * whose FavoriteRenameListener does the saving. In both cases the activity's location display is
 * refreshed afterwards.
 */
package app.listeners2

import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.Toast
import analytics.Analytics
import app.dialog2.MarkerTouchListener
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import com.lxj.xpopup.core.PopupInfo
import app.util.isFavorite
import app.util.removeFavorite
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FavoriteRenamePop
import org.json.JSONObject

class FavoriteMarkerClickHandler(
    private val activity: MockLocationActivity,
    view: ImageButton,
    pressedIcon: Drawable,
    unpressedIcon: Drawable
) : MarkerTouchListener(view) {
    override fun onLongPress(marker: Marker) {
        // No favourite action is taken without a current marker, but the location refresh at the
        // end still runs.
        if (activity.currentMarker != null) {
            if (isFavorite(activity.currentMarker!!, activity)) {
                val poi =
                    PoiInfoModel()
                poi.latLng = activity.currentMarker!!.getPosition()
                // The POI id is the current time in milliseconds, so two removals in the same
                // millisecond would share it.
                poi.uid = System.currentTimeMillis().toString()
                val mockMessage =
                    MockMessageModel(poi)
                // The key joins latitude and longitude with no separator, e.g. 1.5 and 2.5 give
                // "1.52.5"; FavoriteRenameListener builds the same key when saving.
                mockMessage.uid = poi.latLng!!.latitude.toString() + "" + poi.latLng!!.longitude
                removeFavorite(mockMessage, activity)
                // Shows the marker's info window again after the favourite has been removed.
                activity.currentMarker!!.showInfoWindow()
                Toast.makeText(activity, activity.getString(R.string.remove_favorite_success), Toast.LENGTH_SHORT).show()
            } else {
                Analytics.getInstance()
                    .logEvent(
                        "ClickFavoritelocation",
                        JSONObject().put("source", activity.source)
                    )
                // The rename popup cannot be dismissed with the back button.
                val popupFlag = PopupInfo()
                popupFlag.isDismissOnBackPressed = false
                val popupView = FavoriteRenamePop(
                    activity, activity.currentMarker!!.getTitle(),
                    FavoriteRenameListener(activity)
                )
                popupView.popupInfo = popupFlag
                popupView.show()
            }
        }
        MockLocationActivity.updateLocationOnUi(activity, activity.currentMarker?.position)
    }

}
