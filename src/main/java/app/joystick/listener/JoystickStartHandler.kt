package app.joystick.listener

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import analytics.Analytics
import app.dialog2.ConnectDialogClickListener
import app.dialog2.SearchDialogClickListener
import eventbus.EventBusHelper
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import app.util.canDrawOverlay
import app.util.getRateTimestamp
import app.util.isMockLocationEnabled
import app.util.isRateShown
import app.util.isRated
import app.util.setRateShown
import app.util.startServiceCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PointOfInterest
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles POI taps on the map and the unlock callback that starts mocking at the selected marker.
 */
class JoystickStartHandler(val activity: JoystickActivity) :
    GoogleMap.OnPoiClickListener, VIPFeatureController.UnlockCallback {
    override fun onPoiClick(poi: PointOfInterest) {
        // A null mockEnabled value counts as inactive, so POI markers are shown unless mocking is
        // known to be on.
        if (JoystickService.mockEnabled.getValue() != true) {
            activity.showMarker(poi.latLng, poi.name)
        }
    }

    override fun onUnlocked() {
        Log.e("TAG", "-------------5")
        // With no selected marker the start is skipped, but free time is still reset at the end.
        activity.searchMarker?.let { marker ->
            JoystickService.currentPosition.setValue(marker.position)
            JoystickService.mockEnabled.setValue(false)
            // Turns the wheel value into a heading, e.g. curProcess 90 gives (450-90)%360 = 0, and
            // 0 gives 90.
            JoystickService.heading.setValue((450 - activity.binding.circleSeekBar.curProcess) % 360)
            JoystickService.headingLive.setValue((450 - activity.binding.circleSeekBar.curProcess) % 360)
            val mPoi = PoiInfoModel()
            mPoi.latLng = activity.searchMarker!!.position
            mPoi.name = activity.searchMarker!!.title
            // One timestamp string serves as both the POI uid and the message uid, so the two
            // match.
            val currentTime = System.currentTimeMillis().toString()
            mPoi.uid = currentTime
            val msg = MockMessageModel(mPoi)
            msg.uid = currentTime
            msg.speed = activity.speedMultiplier
            msg.naviType = 4
            // The UI changes below run in both branches, not only when the service starts.
            if (!isMockLocationEnabled(activity)) {
                Toast.makeText(
                    activity,
                    "将本应用设置为\"模拟位置信息应用\"，否则无法正常使用",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val serviceIntent = Intent(activity.applicationContext, JoystickService::class.java)
                val bundle = Bundle()
                bundle.putParcelable("info", msg)
                serviceIntent.putExtras(bundle)
                // The timestamp is set just before the service is started.
                JoystickService.timestamp.setValue(System.currentTimeMillis())
                activity.applicationContext.startServiceCompat(serviceIntent)
            }
            activity.binding.cardView.visibility = View.GONE
            activity.binding.rootLayout.background = activity.getDrawable(R.drawable.bg_blue)
            activity.binding.iconJ.setImageResource(R.mipmap.loc)
            // An untitled or free-mode marker shows its coordinates instead, e.g. "(12.5, 3.25)".
            if (activity.searchMarker!!.title.isNullOrEmpty() || activity.searchMarker!!.title == activity.getString(R.string.free_mode)) {
                activity.binding.labelText.apply {
                    text =
                        "(" + activity.searchMarker!!.position?.latitude.toString() + ", " + activity.searchMarker!!.position?.longitude.toString() + ")"
                }
            } else {
                activity.binding.labelText.apply {
                    text = activity.searchMarker!!.title
                }
            }
            EventBusHelper.getDefault().post(HomeActivity.PermissionEvent(1))
            val now = System.currentTimeMillis()
            activity.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putLong("KEY_MOCK_START", now).apply()
            Toast.makeText(activity, activity.getString(R.string.order_success), Toast.LENGTH_SHORT)
                .show()
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Waits 0 ms, vibrates 200 ms, then pauses 200 ms; a repeat index of -1 plays the
            // pattern once.
            vibrator.vibrate(
                longArrayOf(0, 200, 200), -1,
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build()
            )
            // The rate dialog appears only if the app is not rated, the rate timestamp has passed
            // and the dialog was never shown.
            if (!isRated(activity) && getRateTimestamp(activity) <= System.currentTimeMillis() && !isRateShown(
                    activity
                )
            ) {
                val rateDialog = Dialog(activity)
                rateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back presses and outside taps do not close this dialog.
                rateDialog.setCancelable(false)
                rateDialog.setContentView(R.layout.dialog_rate)
                rateDialog.show()
                // A JSON error only skips the analytics event; the dialog stays up.
                try {
                    val analyticsEvent = JSONObject()
                        .put("action", "show")
                        .put("source", "FakeSucceeded")
                    Analytics.getInstance().logEvent("RateUs", analyticsEvent)
                } catch (e: JSONException) {
                    // Ignored
                }
                // Marks the dialog as shown so later starts skip it.
                setRateShown(activity)
                val btnCancel: TextView = rateDialog.findViewById(R.id.cancle)
                val btnRate: TextView = rateDialog.findViewById(R.id.rate_stars)
                btnCancel.setOnClickListener(SearchDialogClickListener(rateDialog, activity, 4))
                btnRate.setOnClickListener(ConnectDialogClickListener(rateDialog, activity, 4))
            }
            // The marker is removed only after its position and title have been read above.
            activity.searchMarker?.hideInfoWindow()
            activity.searchMarker?.remove()
            val analyticsEvent = JSONObject()
                .put("Direction", JoystickService.heading.getValue())
                .put("Speed", activity.speedMultiplier)
                .put("floatingwindowpermissions", canDrawOverlay(activity))
            Analytics.getInstance().logEvent("ClickStartJoystick", analyticsEvent)
        }
        // vipFeatureController must be non-null here or this throws.
        activity.vipController!!.resetFreeTime()
    }

}
