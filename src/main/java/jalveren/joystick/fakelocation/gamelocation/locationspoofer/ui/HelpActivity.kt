/*
 * Shows the app's country, SIM country and locale country by name, then gets one location fix and
 * asks LocationHelper to resolve its address. initView fills the labels and calls requestLocation.
 * If neither location permission is granted, requestLocation shows a rationale popup whose action
 * requests the missing permissions. onRequestPermissionsResult then either calls requestLocation
 * again or reports the rejection, and may open the app settings. Once permission is granted, the
 * same listener is registered on the GPS and network providers. It unregisters itself on the first
 * fix and starts the address lookup.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import com.lxj.xpopup.core.BasePopupView
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop
import app.listeners2.ActionClickListener
import app.listeners2.BindingActivity
import permission.PermissionCompat
import app.databinding.ItemBindingBase2
import app.input.ListenerAdapter
import callback.Callback2
import com.google.gson.Gson as JsonConverter
import app.map.model.Country
import com.lxj.xpopup.core.PopupInfo
import reflect.TypeToken
import app.util.LocationHelper
import app.util.PermissionPopListener
import java.util.Locale

class HelpActivity : BindingActivity<ItemBindingBase2>() {

    companion object {
        val defaultState = 0
    }

    /**
     * Assigned only on the permission-granted path of requestLocation, so it stays uninitialized
     * when permission is never granted.
     */
    lateinit var locationManager: LocationManager
    var localeCountry: String? = null
    /**
     * Holds the SIM ISO code only when getSimCountry returned a non-empty value. Otherwise it
     * stays null.
     */
    var countryCode: String? = null
    /**
     * Checked one by one before a request, so only permissions that are not yet granted are asked
     * for.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * onRequestPermissionsResult uses this code to tell its own request apart from others.
     */
    val PERMISSION_REQUEST_CODE = 2001

    override fun getLayoutResId(): Int {
        return R.layout.item_content_help
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.apply {
            attributes = attributes.apply {
                flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun initView() {
        binding.settings.setOnClickListener(ActionClickListener(this, 0))

        AppInstance.getInstance()
        val appCountry: String? = AppInstance.getInstance().country
        // A code with no match in the raw list is printed twice, because findCountryName falls
        // back to the code itself, e.g. "XX XX".
        binding.model.text = "$appCountry ${findCountryName(appCountry)}"

        val simCountry = getSimCountry(this)
        // SIM country
        if (simCountry.isNullOrEmpty()) {
            binding.simCountry.text = getString(R.string.sim_card_empty)
        } else {
            this@HelpActivity.countryCode = simCountry
            binding.simCountry.text = findCountryName(simCountry)
        }

        // Locale country
        localeCountry = resources.configuration.locale.country
        binding.localeCountry.text = findCountryName(localeCountry)

        // This local shadows the field. Both lowercased values are used only for their null
        // checks: the container becomes visible when the locale country or the SIM code is
        // non-null.
        val localeCountry = (this@HelpActivity.localeCountry)?.lowercase(Locale.ROOT)

        if (null == localeCountry) {
            val simCountry = (countryCode)?.lowercase(Locale.ROOT)
            if (null != simCountry) {
                binding.countryContainer.visibility = View.VISIBLE
            }
        } else {
            binding.countryContainer.visibility = View.VISIBLE
        }

        requestLocation()
    }

    /**
     * Returns null when the SIM state is ABSENT or the SIM ISO code is null or empty. Otherwise it
     * returns the ISO code unchanged.
     */
    private fun getSimCountry(context: Context): String? {
        val telephonyManager = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        val simCountryCode: String?
        val simState = telephonyManager.simState

        simCountryCode = if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            null
        } else {
            val codeOfSim = telephonyManager.simCountryIso
            if (codeOfSim.isNullOrEmpty()) {
                null
            } else {
                codeOfSim
            }
        }
        return simCountryCode
    }

    /**
     * Reads and parses the whole raw JSON list on every call, and initView calls it three times.
     * The locale field is matched case-insensitively, so "us" matches "US". When several entries
     * match, the last one's name is used. With no match, the input code is returned as is.
     */
    fun findCountryName(code: String?): String? {
        val jsonString = resources
            .openRawResource(R.raw.code)
            .bufferedReader()
            .use { it.readText() }
        val jsonConverter = JsonConverter()
        val masterListType = object : TypeToken<List<Country>>() {}.type
        val masterCountryList = jsonConverter.fromJson(jsonString, masterListType) as List<Country>
        var countryName: String? = null
        masterCountryList.forEach {
            if (it.locale.equals(code, true)) {
                countryName = it.name
            }
        }
        return if (countryName == null) code else countryName
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The catch also covers the case where requestLocation never reached its granted path
            // and locationManager is still uninitialized.
            locationManager.removeUpdates(locationListener)
        } catch (e: Exception) {
        }
    }

    /**
     * One-shot listener: the first fix from either provider unregisters it from both, so only one
     * address lookup starts.
     */
    private var locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationManager.removeUpdates(this)
            // Creates the shared LocationHelper lazily, with this activity, and only when none
            // exists yet.
            if (LocationHelper.instance == null) {
                LocationHelper.instance = LocationHelper(this@HelpActivity)
            }
            LocationHelper.instance?.fetchAddress(
                location.latitude,
                location.longitude,
                AddressLookupCallback(
                    this@HelpActivity,
                    location
                )
            )
        }
    }

    /**
     * Example: results [DENIED, GRANTED] for code 2001 retry at once. Results [DENIED, DENIED]
     * show the rejection text and stop at the first denial. Empty results, as when the request is
     * interrupted, skip both branches and fall through to the retry below.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any granted entry is enough to retry the lookup; otherwise a denied entry ends handling here.
        if (requestCode == PERMISSION_REQUEST_CODE &&
            grantResults.any { it == PackageManager.PERMISSION_GRANTED }
        ) {
            requestLocation()
            return
        }
        grantResults.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                runOnUiThread{
                    binding.status.text = getString(R.string.access_location_permission_reject)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // True when the system would not show a rationale for either permission. On
                    // API 23 and above this is read as "don't ask again".
                    val neverAskPermission =
                        !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                                || !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)

                    if (neverAskPermission) {
                        // The first time this case occurs, the code only stores a flag in
                        // "user_data". Later occurrences, including ones in later launches, open
                        // this app's details settings screen.
                        if (!getSharedPreferences("user_data", MODE_PRIVATE).getBoolean(
                                "RequestLocationPermissionTwice", false,
                            )
                        ) {
                            getSharedPreferences("user_data", MODE_PRIVATE).edit()
                                .putBoolean("RequestLocationPermissionTwice", true).apply()
                        } else {
                            val myAppSettings =
                                Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                            myAppSettings.data = Uri.fromParts(
                                "package", packageName, null
                            )
                            startActivity(myAppSettings)
                        }
                    }
                }
                // Stops at the first denied entry, so the status text and the settings logic run
                // once per callback.
                return
            }
        }
        // For code 2001, only an empty result array reaches this point, because any granted entry
        // already returned above.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            requestLocation()
        }
    }

    fun requestLocation() {
        // The popup appears only when both permissions are missing: either one alone is enough to
        // go on.
        if (PermissionCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED &&
            PermissionCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // First lambda handed to PermissionPopListener. It only shows the rejection text.
            val onAllowAction = {
                binding.status.text = getString(R.string.access_location_permission_reject)
            }
            // Second lambda handed to PermissionPopListener. It asks the system for whichever
            // location permissions are still missing, and only on API 23 and above.
            val onCancelAction = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val requestPermissions = ArrayList<String>()
                    locationPermissions.forEach { permission ->
                        if (PermissionCompat.checkSelfPermission(
                                this,
                                permission
                            ) !=
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            requestPermissions.add(permission)
                        }
                    }
                    // An empty list means everything is already granted, so no request is sent.
                    if (requestPermissions.size != 0) {
                        //ask for non-granted permissions
                        this.requestPermissions(
                            requestPermissions.toTypedArray(),
                            PERMISSION_REQUEST_CODE,
                        )
                    }
                }
            }
            // Runs when the popup closes and shows the rejection text only if both permissions are
            // still missing.
            val onDismissAction = {
                if (PermissionCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED &&
                    PermissionCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    binding.status.text = getString(R.string.access_location_permission_reject)
                }
            }
            val popupInfo = PopupInfo()
            // Back press does not close the popup.
            popupInfo.isDismissOnBackPressed = false
            val rationaleDialog: BasePopupView = FloatingPermissionPop(
                this,
                getString(R.string.access_location_permission_description),
                PermissionPopListener(
                    onAllowAction,
                    onCancelAction,
                ),
                ListenerAdapter(Callback2(onDismissAction)),
            )
            rationaleDialog.popupInfo = popupInfo
            rationaleDialog.show()
            // Location updates start only later, from a new call after permission is granted.
            return
        }
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // GPS is registered only when enabled. The network provider below is always registered.
        // Both use minTime 0 and minDistance 8 metres with the same listener.
        if (locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        ) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0, 8.0f, locationListener
            )
        }
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER, 0, 8.0f, locationListener
        )
    }

}
