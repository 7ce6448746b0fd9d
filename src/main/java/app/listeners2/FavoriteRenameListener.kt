/*
 * Saves or removes the current marker as a favourite once the user confirms a name in the rename
 * popup. The current marker must be non-null, since each access uses !!.
 */
package app.listeners2

import android.content.Context
import android.widget.Toast
import analytics.Analytics
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import app.util.addFavorite
import app.util.isFavorite
import app.util.removeFavorite
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FavoriteRenamePop
import org.json.JSONObject

class FavoriteRenameListener(private val activity: MockLocationActivity) : FavoriteRenamePop.RenameCallback {
    override fun onConfirm() {
    }

    override fun onRename(inputName: String) {
        // Records in the "flag" preferences that a favourite action has happened, before any check
        // is made.
        activity.getSharedPreferences("flag", Context.MODE_PRIVATE).edit().putBoolean(
            "fav",
            true
        ).apply()
        val defaultName = activity.currentMarker!!.title
        val isModified = inputName != defaultName
        Analytics.getInstance()
            .logEvent(
                "Favoritelocation",
                JSONObject().put("action", "Save").put(
                    "source",
                    activity.source
                )
            )
        val poi =
            PoiInfoModel()
        poi.latLng = activity.currentMarker!!.getPosition()
        // An empty input falls back to the marker's own title as the favourite's name.
        if (inputName.length > 0) {
            poi.name = inputName
        } else {
            poi.name = activity.currentMarker!!.getTitle()
        }
        poi.uid = System.currentTimeMillis().toString()
        val reviewmodel =
            MockMessageModel(poi)
        // Same latitude-longitude key format as the removal path, e.g. 1.5 and 2.5 give "1.52.5".
        reviewmodel.uid = poi.latLng!!.latitude.toString() + "" + poi.latLng!!.longitude
        // If the marker is already a favourite, this removes it with no toast instead of saving
        // the new name.
        if (isFavorite(activity.currentMarker!!, activity)) {
            removeFavorite(reviewmodel, activity)
        } else {
            // The favourite field is set to 1 before the model is added.
            reviewmodel.favorite = 1
            addFavorite(reviewmodel, activity)
            Toast.makeText(activity, activity.getString(R.string.save_favorite_success), Toast.LENGTH_SHORT).show()
        }
        activity.currentMarker!!.showInfoWindow()
    }
}
