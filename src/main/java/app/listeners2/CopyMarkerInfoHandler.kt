/*
 * On a long press, copies the current marker's title and coordinates to the clipboard as plain
 * text, shows a confirmation toast, then refreshes the activity's location display.
 */
package app.listeners2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.Toast
import app.dialog2.MarkerTouchListener
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

class CopyMarkerInfoHandler(
    private val activity: MockLocationActivity,
    view: ImageButton,
    pressedIcon: Drawable,
    unpressedIcon: Drawable
) : MarkerTouchListener(view) {
    /**
     * The pressed marker is ignored; every value is read from the activity's current marker
     * instead.
     */
    override fun onLongPress(marker: Marker) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With title "Home", latitude 1.5 and longitude 2.5 the text is "Home \n Latitude: 1.5 \n
        // Longitude: 2.5"; if the current marker is null, Kotlin's nullable string concatenation
        // puts "null" in each slot.
        val clip = ClipData.newPlainText("marker.title", activity.currentMarker?.title + " \n Latitude: " + activity.currentMarker?.position?.latitude + " \n Longitude: " + activity.currentMarker?.position?.longitude)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, activity.getString(R.string.copy_success_content), Toast.LENGTH_SHORT).show()
        // This runs even when the current marker is null, in which case a null position is passed.
        MockLocationActivity.updateLocationOnUi(activity, activity.currentMarker?.position)
    }

}
