/*
 * Shows a checklist of device settings the app depends on: location permission, mock location,
 * exemption from battery optimization, drawing over other apps and, where supported, an auto-start
 * row. Each icon is a tick or an empty circle. refreshStatus recomputes the icons on every
 * onResume and whenever locationPermissionLauncher returns, so changes made in system settings
 * show on return. Clicks go to listener classes built with this activity and an index.
 * requestBatteryOptimization either shows a popup or opens the system battery list through
 * ignoreBatteryLauncher.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.datatransport.scheduling.CallbackAdapter
import ad.activity.ClickDispatcher
import androidx.activity.result.ActivityResultCallback
import com.lxj.xpopup.core.BasePopupView
import compat.ActivityBase
import databinding.ViewModel
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop
import app.listeners2.ActionClickListener
import app.listeners2.BindingActivity
import app.listeners2.DialogActionClickListener
import app.listeners2.SettingNavigationClickListener
import app.listeners2.SettingPermissionCallback
import app.listeners2.ViewClickListener
import permission.PermissionCompat
import com.lxj.xpopup.core.PopupInfo
import app.util.AppPrefs
import app.util.AutoStartUtils
import app.util.canDrawOverlay
import app.util.isIgnoringBatteryOptimizations
import app.util.isMockLocationEnabled

class SettingActivity : BindingActivity<ViewModel>() {

    /**
     * Both permissions must be granted for hasLocationPermission to return true.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Both launchers are field initializers so they are registered before the activity reaches
     * STARTED, which registerForActivityResult requires. The battery settings result goes to
     * CallbackAdapter(this, 9).
     */
    val ignoreBatteryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 9) as ActivityResultCallback<androidx.activity.result.ActivityResult>)
    /**
     * Any result, including a cancel, just refreshes the icons.
     */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { refreshStatus() })

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        binding.locationRow.setOnClickListener(
            SettingNavigationClickListener(this, 0)
        )
        // Runtime permissions and battery optimization exist only from API 23. Below it the
        // battery row and hint are hidden and the location icon is not set here.
        if (Build.VERSION.SDK_INT >= 23) {
            if (hasLocationPermission()) {
                binding.locationIcon.setImageResource(R.drawable.tick_circle)
            } else {
                binding.locationIcon.setImageResource(R.drawable.pick_circle)
            }
            binding.locationIcon.setOnClickListener(
                ClickDispatcher(this, 6)
            )
            if (isIgnoringBatteryOptimizations(this)) {
                binding.batteryIcon.setImageResource(R.drawable.tick_circle)
            } else {
                binding.batteryIcon.setImageResource(R.drawable.pick_circle)
            }
        } else {
            binding.batteryRow.visibility = View.GONE
            binding.batteryHint.visibility = View.GONE
        }
        // Repeats the location and battery checks above and also sets the mock location and
        // overlay icons.
        refreshStatus()
        binding.mockIcon.setOnClickListener(
            ActionClickListener(this, 5)
        )
        binding.batteryIcon.setOnClickListener(ViewClickListener(this, 4))
        binding.overlayIcon.setOnClickListener(
            DialogActionClickListener(this, 3)
        )
        binding.autoStartRow.setOnClickListener(
            SettingNavigationClickListener(this, 1)
        )
        // When startAutoStartSettings returns false, the auto-start row is hidden.
        if (!AutoStartUtils.startAutoStartSettings(this, false)) {
            binding.autoStartRow.visibility = android.view.View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lay the content out behind a transparent status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val activityWindow: Window = window
        val attributes = activityWindow.attributes
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        activityWindow.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each granted result ticks the location icon. At the first denied result, the code
        // records markLocationGoSettingShown if no rationale would be shown for fine location,
        // shows a toast and returns, so later results are not examined.
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                binding.locationIcon.setImageResource(R.drawable.tick_circle)
            } else {
                if (!PermissionCompat.shouldShowRationale(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    AppPrefs.getInstance().markLocationGoSettingShown()
                }
                Toast.makeText(this, getString(R.string.the_permission_was_denied), Toast.LENGTH_SHORT).show()
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up changes made in the system screens opened from this activity.
        refreshStatus()
    }

    fun hasLocationPermission(): Boolean {
        // Collects each permission not yet granted. An empty list means both are held.
        val list = ArrayList<String>()
        locationPermissions.forEach {
            if (ActivityBase.checkPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                list.add(it)
            }
        }
        return list.isEmpty()
    }

    fun refreshStatus() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (hasLocationPermission()) {
                binding.locationIcon.setImageResource(R.drawable.tick_circle)
            } else {
                binding.locationIcon.setImageResource(R.drawable.pick_circle)
            }
        }
        if (isMockLocationEnabled(this)) {
            binding.mockIcon.setImageResource(R.drawable.tick_circle)
        } else {
            binding.mockIcon.setImageResource(R.drawable.pick_circle)
        }
        // Below API 23 the battery icon always shows the empty circle, although its row is hidden
        // there.
        if (Build.VERSION.SDK_INT >= 23 && isIgnoringBatteryOptimizations(this)) {
            binding.batteryIcon.setImageResource(R.drawable.tick_circle)
        } else {
            binding.batteryIcon.setImageResource(R.drawable.pick_circle)
        }
        if (canDrawOverlay(this)) {
            binding.overlayIcon.setImageResource(R.drawable.tick_circle)
        } else {
            binding.overlayIcon.setImageResource(R.drawable.pick_circle)
        }
    }

    fun openAppSettings(context: Context) {
        val intent = Intent()
        // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Opens the system details page for the package of the given context.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    companion object {

        const val DEFAULT_SETTING_ITEM = 0

        @JvmStatic
        fun requestBatteryOptimization(activity: SettingActivity) {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
                    val popupConfig = PopupInfo()
                    popupConfig.isDismissOnBackPressed = false
                    val popupView: BasePopupView = FloatingPermissionPop(
                        activity, activity.getString(R.string.allow_periodic_location_updates),
                        SettingPermissionCallback(activity, activity)
                    )
                    popupView.popupInfo = popupConfig
                    popupView.show()
                } else {
                    val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                    // A null result means no activity handles the intent, so the launch is skipped
                    // instead of throwing ActivityNotFoundException.
                    if (activity.packageManager.resolveActivity(intent, 0) != null) {
                        activity.ignoreBatteryLauncher.launch(intent)
                    }
                }
            }
        }
    }
}
