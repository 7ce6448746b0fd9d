/*
 * Lets the user build an ordered list of stops on a Google map, edit and reorder them, and run
 * TeleportService, which moves a simulated position along the resulting legs. pathWays holds the
 * committed stops and drives the numbered markers, the dashed route line and the service payload.
 * tempLocations is a working copy edited in the pathway card and only copied back by the Done
 * button. A run starts only after the developer-options and mock-location checks, the VIP unlock
 * popup, startTeleportService and then simulateRouteMovement, which observes the service's
 * LiveData to move a direction marker and update counters. startTeleport resets that LiveData,
 * stops the service and restores the idle UI.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport

import admanager.AdManagerHolder
import logging.AdLogger
import analytics.Analytics
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.fentefen.common.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.vt.lib.adcenter.AdCenterManager
import app.databinding.MapScreenBinding
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.dispatch.DispatchRunnable
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlaceType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.ConnectService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.GpsAndFloatingService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop
import app.joystick.listener.LatLngEvaluator
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import popups.PopupDismissListener
import app.teleport.MapLocationListener
import app.teleport.MarkerSelectListener
import app.teleport.PathWay
import teleportui.PlayerStateListener
import app.teleport.StringListAdapter
import app.teleport.TeleportBannerListener
import app.teleport.TeleportBannerListenerAlt
import app.util.AppPrefs
import app.util.GeoUtils
import app.util.LocationHelper
import app.util.PermissionPopListener
import app.util.addLocation
import app.util.getBrandKey
import app.util.getRateTimestamp
import app.util.isMockLocationEnabled
import app.util.isRateShown
import app.util.isRated
import app.util.isServiceRunning
import app.util.isTeleportServiceRunning
import app.util.isVip
import app.util.setRateShown
import app.util.startServiceCompat
import viewmodel.RouteViewModel
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Locale

class TeleportActivity : BaseActivity<MapScreenBinding, RouteViewModel>(), View.OnClickListener,
    OnMapReadyCallback, PathwayAdapter.PathwayListener {
    /**
     * Set in onMapReady from the shared info-window view, so they are uninitialized until the map
     * is ready.
     */
    lateinit var latText: TextView
    lateinit var lonText: TextView
    /**
     * Read inside try blocks elsewhere because touching it before onMapReady throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addButton: TextView
    lateinit var mapWrapperLayout: MapWrapperLayout
    lateinit var pathwayAdapter: PathwayAdapter
    /**
     * Created on the first target-location update of a run and then animated from point to point
     * rather than re-added.
     */
    var directionMarker: Marker? = null
    /**
     * Null until onMapReady; every map call in this class goes through ?. so earlier calls do
     * nothing.
     */
    @JvmField var map: GoogleMap? = null
    /**
     * Read from the "myLocation" intent extra; it chooses which banner placement onCreate
     * requests.
     */
    var myLocationMode: Boolean = false
    var routeLine: Polyline? = null
    var isTeleporting = false
    /**
     * Set when a run is started from this screen; startTeleport logs the seconds elapsed since
     * then.
     */
    var startTime = 0L
    var pendingMyLocation: Boolean = false
    var playerView: YouTubePlayerView? = null
    /**
     * Index picked in the mode dropdown: 0 or 1. With 1, startTeleportService appends the stops in
     * reverse after each pass.
     */
    @JvmField var mode: Int = 0
    /**
     * Comes from the "model" intent extra, or from TeleportService.teleportInfo when the service
     * is already running at onMapReady.
     */
    var mockModel: MockMessageModel? = null
    /**
     * This flag and the next one make onResume log each banner's "show" event at most once per
     * activity instance.
     */
    var developerBannerShown = false
    var mockBannerShown = false
    /**
     * The single tap or search marker; placeMarker and showDemoMarker remove the previous one
     * before adding a new one.
     */
    var selectedMarker: Marker? = null
    lateinit var infoWindow: ViewGroup
    lateinit var infoTitle: TextView
    /**
     * This code and the next one let onRequestPermissionsResult tell location results from
     * notification results.
     */
    val locationRequestCode = 2001
    val notificationRequestCode = 2002
    /**
     * Dereferenced with !! in startTeleportFlow and onCreate, so it must stay non-null.
     */
    var vipController: VIPFeatureController? = VIPFeatureController()

    private val handler = Handler()
    /**
     * Replaced with getBrandKey() each time the video guide sheet opens.
     */
    var videoId = "Dy3l-xezoqg"
    /**
     * Kept at 1 or more by the minus button; the plus button has no upper bound.
     */
    var repeatCount: Int = 1
    /**
     * Changed in steps of 0.5, and the minus button never takes it below 0.5.
     */
    var speed: Double = 0.5
    var selectedIndex: Int = -1
    /**
     * Both entries are checked together; requestLocationPermissions asks only for the ones not yet
     * granted.
     */
    val requiredPermissions = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    /**
     * Committed stops in travel order. drawRoute keeps markers index-aligned with this list, and
     * startTeleportService serializes it for the service.
     */
    @JvmField var pathWays = ArrayList<PathWay>()
    /**
     * Working copy shown in the pathway card. Removals and drags change only this list until the
     * Done button copies it into pathWays.
     */
    var tempLocations = ArrayList<PathWay>()
    /**
     * Leg list sent to the service; rebuilt in startTeleportService on every start.
     */
    var routeList = ArrayList<PathWay>()

    /**
     * Dash and gap lengths in pixels give the route polyline its dashed look.
     */
    var dash = Dash(30f)
    var gap = Gap(30f)
    var pattern: List<PatternItem> = listOf(dash, gap)

    /**
     * After drawRoute, markers[i] is the numbered marker of pathWays[i]. Entries are null when the
     * map was not ready when they were added.
     */
    val markers = ArrayList<Marker?>()

    /**
     * Updated by the camera listener so that following the moving target keeps the user's last
     * zoom; startTeleport resets it to 15.
     */
    @JvmField var zoomLevel = 18f

    private val df = DecimalFormat("#.##")

    /**
     * Activity-result launchers are registered as fields because registration must happen before
     * the activity reaches STARTED; their results are ignored.
     */
    private val overlayLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    var devSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    var batteryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun getLayoutId(): Int = 2131558468

    override fun initData() {
    }

    override fun prepareViewModel() {
    }

    override fun initListener() {
    }

    /**
     * Shows a popup that cannot be dismissed with Back, so one of its two callbacks always runs.
     * Cancel asks Android to exempt the given context's package from battery optimization. Confirm
     * opens the overlay settings through AdLogger and, on API 33 and up, also asks for
     * notification permission.
     */
    fun showBatteryOptimizationPopup(context: Context) {
        val popupInfo = PopupInfo()
        popupInfo.isDismissOnBackPressed = false
        val permissionPop: BasePopupView = FloatingPermissionPop(
            this,
            getString(2131886195),
            object : FloatingPermissionPop.PermissionCallback {
                override fun onCancel() {
                    try {
                        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        // The battery-optimization request action needs a "package:" URI naming
                        // the app it applies to.
                        intent.data = Uri.parse("package:" + context.packageName)
                        // If no activity handles the intent, launch throws and the catch below
                        // lets the popup close quietly.
                        batteryLauncher.launch(intent)
                    } catch (e: Exception) {
                    }
                }

                override fun onConfirm() {
                    AdLogger.openOverlaySettings(this@TeleportActivity)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestNotificationPermission()
                    }
                }
            })
        permissionPop.popupInfo = popupInfo
        permissionPop.show()
    }

    /**
     * Returns true at once when both location permissions are held. Otherwise it requests only the
     * missing ones under locationRequestCode and returns false, and the answer arrives in
     * onRequestPermissionsResult. For example, with fine granted and coarse missing, only the
     * coarse permission is requested.
     */
    fun requestLocationPermissions(): Boolean {
        val missing = ArrayList<String>()
        for (permission in requiredPermissions) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as missing.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) missing.add(permission)
        }
        if (missing.size == 0) {
            return true
        } else {
            requestPermissions(missing.toTypedArray(), locationRequestCode)
            return false
        }
    }

    /**
     * Chooses one of two sheet layouts from the global "development_settings_enabled" setting.
     * When developer options are off, the sheet shows an embedded video player and a button into
     * development settings. When they are on, it shows a localized illustration with a button to
     * the same settings screen. Both layouts share the close button and start fully expanded.
     */
    fun showGuideSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        if (Settings.Secure.getInt(
                applicationContext.contentResolver,
                "development_settings_enabled",
                0
            ) == 0
        ) {
            bottomSheetDialog.setContentView(2131558491)
            val continueButton = bottomSheetDialog.findViewById<TextView>(2131362491)
            playerView = bottomSheetDialog.findViewById(2131362842)
            videoId = getBrandKey()

            try {
                // The player observes the activity lifecycle while the sheet is open. The dismiss
                // listener below removes that observer and releases the player, so closing the
                // sheet ends playback.
                lifecycle.addObserver(playerView!!)
                playerView?.addYouTubePlayerListener(PlayerStateListener(this))
            } catch (e: Exception) {
            }

            continueButton?.setOnClickListener {
                try {
                    bottomSheetDialog.dismiss()
                    startActivity(
                        Intent(
                            "android.settings.APPLICATION_DEVELOPMENT_SETTINGS"
                        ).setFlags(268468224)
                    )
                } catch (e: Exception) {
                }
            }

            bottomSheetDialog.setOnDismissListener {
                playerView?.let { lifecycle.removeObserver(it) }
                playerView?.release()
            }
        } else {
            bottomSheetDialog.setContentView(2131558490)
            val illustration = bottomSheetDialog.findViewById<ImageView>(2131362351)
            val currentLanguage = Locale.getDefault().language

            // Languages other than these eight keep the illustration the layout defines.
            when (currentLanguage.lowercase(Locale.ROOT)) {
                "zh" -> illustration?.setImageResource(2131689524)
                "de" -> illustration?.setImageResource(2131689516)
                "es" -> illustration?.setImageResource(2131689518)
                "hi" -> illustration?.setImageResource(2131689519)
                "in" -> illustration?.setImageResource(2131689520)
                "ja" -> illustration?.setImageResource(2131689521)
                "ko" -> illustration?.setImageResource(2131689522)
                "pt" -> illustration?.setImageResource(2131689523)
            }

            val startLocationButton = bottomSheetDialog.findViewById<TextView>(2131362224)
            startLocationButton?.setOnClickListener {
                try {
                    bottomSheetDialog.dismiss()
                    startActivity(Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"))
                } catch (e: Exception) {
                }
            }
        }

        val bottomSheetBehavior = bottomSheetDialog.behavior
        // Expanded from the start so the whole guide is visible without dragging the sheet up.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val closeSheetButton = bottomSheetDialog.findViewById<ImageView>(2131362063)
        closeSheetButton?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    @SuppressLint("MissingPermission")
    fun locateMyPosition() {
        if (map == null) return

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val providers = locationManager.getProviders(true)

        var bestLocation: Location? = null
        // Picks the fix with the smallest accuracy radius in meters. For example, gps at 12 m
        // beats network at 30 m.
        for (provider in providers) {
            val location = locationManager.getLastKnownLocation(provider)
            if (location != null) {
                Log.i("MOCK", "$provider 精度为：" + location.accuracy)
                if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                    bestLocation = location
                }
            } else {
                Log.i("MOCK", "$provider 获取到的位置为null")
            }
        }

        if (bestLocation != null) {
            // convertCoordinate takes longitude first and returns [longitude, latitude], which is
            // written back into the fix before it is shown.
            val values = AdLogger.convertCoordinate(bestLocation.longitude, bestLocation.latitude)
            bestLocation.longitude = values[0]
            bestLocation.latitude = values[1]
            teleportTo(bestLocation)
            Log.i(
                "MOCK",
                "精度最高的获取方式：" + bestLocation.provider +
                        " 经度：" + bestLocation.longitude + "  纬度：" + bestLocation.latitude
            )
        }

        if (bestLocation == null) {
            if (hasLocationPermissions()) {
                // LocationHelper is created lazily and reused on later calls; MapLocationListener
                // receives its result.
                if (LocationHelper.instance == null) {
                    LocationHelper.instance = LocationHelper(this)
                }
                LocationHelper.instance?.startLocating(MapLocationListener(this))
            } else {
                val onDismiss = {}
                val popupInfo = PopupInfo()
                popupInfo.isDismissOnBackPressed = false
                val popup: BasePopupView = FloatingPermissionPop(
                    this,
                    getString(2131886198),
                    PermissionPopListener({ showDemoMarker() }, {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestLocationPermissions()
                        }
                    }),
                    PopupDismissListener(onDismiss)
                )
                popup.popupInfo = popupInfo
                popup.show()
            }
        }
    }

    /**
     * Shows a fixed sample marker with its info window and a toast, used when location permission
     * is refused. The camera is centered a little north of the pin at zoom 15.
     */
    fun showDemoMarker() {
        selectedMarker?.remove()
        selectedMarker = map?.addMarker(
            MarkerOptions()
                .position(LatLng(40.72234424056524, -73.99289019157955))
                .title("235 Bowery, New York, NY 10002")
                .icon(BitmapDescriptorFactory.fromResource(2131689571))
        )
        selectedMarker?.showInfoWindow()
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(40.72784424056524, -73.99289019157955),
                15f
            )
        )
        Toast.makeText(this, getString(2131886549), Toast.LENGTH_LONG).show()
    }

    /**
     * placeMarker starts an animation to a point 0.0055° north of the fix. The moveCamera below
     * then jumps to a point 0.0065° north at zoom 15.
     */
    fun teleportTo(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        placeMarker(latLng, getString(2131886378))
        map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latLng.latitude + 0.0065, latLng.longitude),
                15f
            )
        )
        if (pendingMyLocation) pendingMyLocation = false
    }

    /**
     * Replaces selectedMarker with a new marker and opens its info window, drawn by the adapter
     * set in onMapReady. The camera is aimed 0.0055° of latitude (about 610 m) north of the point
     * at zoom 15, which puts the pin below the center of the screen. Always returns true.
     */
    fun placeMarker(latLng: LatLng, title: String): Boolean {
        selectedMarker?.remove()
        selectedMarker = map?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(title)
                .icon(BitmapDescriptorFactory.fromResource(2131689571))
        )
        selectedMarker?.showInfoWindow()
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latLng.latitude + 0.0055, latLng.longitude),
                15f
            )
        )
        return true
    }

    @SuppressLint("StringFormatInvalid")
    fun simulateRouteMovement() {
        dataBinding.subtitleText.text = resources.getString(2131886524)
        dataBinding.arrowIcon.setImageResource(2131231124)
        dataBinding.statusText.visibility = View.VISIBLE
        selectedMarker?.hideInfoWindow()
        // The tap marker is removed while a run is shown; startTeleport puts it back from its
        // saved position and title.
        selectedMarker?.remove()

        try {
            addButton.visibility = View.GONE
        } catch (e: Exception) {
        }

        drawRoute()

        TeleportService.totalDistanceLive.observe(this) { distance ->
            if (distance != null) {
                if (distance >= 0.0) {
                    runOnUiThread {
                        // The distance is in meters and is shown in km with two decimals. For
                        // example, 2345.0 becomes "2.35 km".
                        dataBinding.statusText.text =
                            String.format(Locale.getDefault(), "%.2f km", distance / 1000)
                    }
                }
            }
        }

        TeleportService.secondsLeftLive.observe(this) { secondsLeft ->
            if (secondsLeft != null) {
                if (secondsLeft >= 0) {
                    runOnUiThread {
                        dataBinding.statusText.text =
                            android.text.format.DateUtils.formatElapsedTime(secondsLeft.toLong())
                    }
                }
            }
        }

        // A single template view is reused for every marker bitmap; captureView snapshots it, so
        // later text and image changes do not affect markers already placed.
        val markerView = LayoutInflater.from(this).inflate(2131558638, null)
        val pointImage = markerView.findViewById<ImageView>(2131362550)
        val orderText = markerView.findViewById<TextView>(2131362492)
        val routePoints = ArrayList<LatLng>()

        // LatLng equality is exact, so only a stop whose coordinates equal the target exactly is
        // matched, and every matching stop is processed. For a match at stepIndex 2, markers[1] is
        // redrawn with the image drawRoute uses for ordinary stops and label "2", and markers[2]
        // is redrawn with the image drawRoute uses for the current stop and label "3".
        TeleportService.targetLocationLive.observe(this) { targetLocation ->
            if (targetLocation != null) {
                try {
                    routePoints.clear()
                    Log.e("TAG", "---------")
                    pathWays.forEachIndexed { stepIndex, pathWay ->
                        if (pathWay.latLng == targetLocation) {
                            Log.e("TAG", "$stepIndex - ${pathWays.size}")
                            try {
                                // For stepIndex 0, index -1 makes both removeAt and the add below
                                // throw; the catches skip them, so only the current stop's marker
                                // is redone.
                                markers[stepIndex - 1]?.remove()
                                markers.removeAt(stepIndex - 1)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                orderText.text = stepIndex.toString()
                                pointImage.setImageResource(2131689499)
                                markers.add(
                                    stepIndex - 1,
                                    map?.addMarker(
                                        MarkerOptions()
                                            .title(pathWays[stepIndex - 1].name)
                                            .position(pathWays[stepIndex - 1].latLng!!)
                                            .icon(BitmapDescriptorFactory.fromBitmap(captureView(markerView)))
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Labels are 1-based, so the stop at stepIndex carries the number
                            // stepIndex + 1.
                            orderText.text = (stepIndex + 1).toString()
                            markers[stepIndex]?.remove()
                            markers.removeAt(stepIndex)
                            pointImage.setImageResource(2131689623)
                            Log.e("TAG", "--- MARKER 0 -- $" + (stepIndex + 1))
                            markers.add(
                                stepIndex,
                                map?.addMarker(
                                    MarkerOptions()
                                        .title(pathWay.name)
                                        .position(pathWay.latLng)
                                        .icon(BitmapDescriptorFactory.fromBitmap(captureView(markerView)))
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val directionMarkerView =
                    LayoutInflater.from(this).inflate(2131558543, null)
                try {
                    if (directionMarker == null) {
                        directionMarker = map?.addMarker(
                            MarkerOptions()
                                .position(targetLocation)
                                .icon(BitmapDescriptorFactory.fromBitmap(captureView(directionMarkerView)))
                        )
                    }
                    val marker = directionMarker
                    // Animates Marker.setPosition through the "position" property over one second,
                    // interpolating with LatLngEvaluator. The camera then follows the target at
                    // the user's current zoom.
                    val animator = ObjectAnimator.ofObject(
                        marker,
                        "position",
                        LatLngEvaluator(),
                        marker?.position,
                        targetLocation
                    )
                    animator.duration = 1000L
                    animator.start()
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            targetLocation,
                            zoomLevel
                        )
                    )
                } catch (e: Exception) {
                }

                // A latitude of exactly 0.0 is treated as "no position yet", and the marker's
                // rotation is only set when both the current and the target position have one.
                if (TeleportService.currentLocationLive.value!!.latitude != 0.0) {
                    if (TeleportService.targetLocationLive.value!!.latitude != 0.0) {
                        directionMarker?.rotation = GeoUtils.bearing(
                            TeleportService.targetLocationLive.value,
                            TeleportService.currentLocationLive.value
                        ).toFloat()
                    }
                }
            }
        }

        // Earlier observers are removed first, so when this method is called again (from
        // onMapReady and from startTeleportFlow) only one arrival handler remains.
        TeleportService.arrivedLive.removeObservers(this)
        TeleportService.arrivedLive.observe(this) { stopRequested ->
            if (stopRequested != null) {
                // A true value calls startTeleport, which stops the service and resets the screen.
                if (stopRequested) startTeleport()
            }
        }

        TeleportService.finishedLive.observe(this) { finished ->
            if (finished == true) {
                Log.e("TAG", "simulateRouteMovement: " + finished)
                dataBinding.routeCard.visibility = View.GONE
            }
        }
    }

    /**
     * Starts a run only when developer options and mock location are both on; otherwise it opens
     * the guide sheet. Reaching the else-if means mock location is already on, so
     * checkDeveloperOptions returns true without a popup. At least two stops are needed, and with
     * fewer nothing happens. The run begins inside the VIP unlock callback: the service starts,
     * the toolbar switches to its running look and simulateRouteMovement subscribes to progress.
     */
    fun startTeleportFlow() {
        if (Settings.Secure.getInt(
                applicationContext.contentResolver,
                "development_settings_enabled",
                0
            ) == 0 || !isMockLocationEnabled(applicationContext)
        ) {
            showGuideSheet()
        } else if (checkDeveloperOptions()) {
            if (pathWays.size >= 2) {
                vipController!!.showUnlockPopup(
                    this,
                    "Teleport"
                ) {
                    startTime = System.currentTimeMillis()
                    startTeleportService()
                    isTeleporting = true
                    dataBinding.routeCard.visibility = View.VISIBLE
                    dataBinding.menuIcon.visibility = View.GONE
                    dataBinding.toolbarLayout.background = getDrawable(2131230987)
                    dataBinding.backIcon.setImageResource(2131689576)
                    dataBinding.headingText.text = getString(2131886600)
                    dataBinding.statusCard.visibility = View.GONE
                    simulateRouteMovement()
                }
            }
        }
    }

    /**
     * Toggles the run. It applies the same developer and mock gate as startTeleportFlow, then
     * stops a running TeleportService through startTeleport, or else begins the start flow.
     */
    fun onStartClicked() {
        if (Settings.Secure.getInt(
                applicationContext.contentResolver,
                "development_settings_enabled",
                0
            ) == 0 || !isMockLocationEnabled(applicationContext)
        ) {
            showGuideSheet()
        } else if (checkDeveloperOptions()) {
            if (isTeleportServiceRunning(this)) {
                startTeleport()
            } else {
                startTeleportFlow()
            }
        }
    }

    /**
     * Ends a run despite its name. It clears the service's LiveData, stops TeleportService,
     * restores the idle toolbar, redraws the route and re-places the tap marker. It may then show
     * the one-time rate dialog and, for non-VIP users with the remote flag on, a rewarded ad.
     */
    fun startTeleport() {
        try {
            addButton.visibility = View.VISIBLE
        } catch (e: Exception) {
        }

        // Set synchronously before the service stops. arrivedLive goes back to false, so the
        // arrival observer, which acts only on true, does not call this method again.
        TeleportService.finishedLive.value = false
        TeleportService.arrivedLive.value = false
        TeleportService.secondsLeftLive.value = 0
        TeleportService.elapsedLive.postValue(0)
        TeleportService.totalDistanceLive.postValue(0.0)

        val timeProperties = JSONObject().put("Time", (System.currentTimeMillis() - startTime) / 1000)
        Analytics.getInstance().logEvent("ClickStartTeleport", timeProperties)

        dataBinding.menuIcon.visibility = View.VISIBLE
        dataBinding.toolbarLayout.background = getDrawable(2131230986)
        dataBinding.backIcon.setImageResource(2131689575)
        dataBinding.headingText.text = getString(2131886591)
        dataBinding.statusCard.visibility = View.VISIBLE
        dataBinding.routeCard.visibility = View.GONE
        isTeleporting = false
        stopService(Intent(this, TeleportService::class.java))
        // Posts ConsentEvent(2) to HomeActivity; startTeleportService posts ConsentEvent(1) when a
        // run begins.
        EventBus.getDefault().post(HomeActivity.ConsentEvent(2))
        ToastUtils.showShort(getString(2131886602))

        TeleportService.pointStepLive.value = 0
        // The service's shared timer and step index are reset here, so a later run starts from the
        // first step.
        TeleportService.countDownTimer?.cancel()

        try {
            runOnUiThread { drawRoute() }
        } catch (e: Exception) {
        }

        // Resets both the service's shared zoom and the local follow zoom to 15.
        JoystickService.zoom.postValue(15f)
        zoomLevel = 15f
        selectedMarker?.let { marker ->
            placeMarker(marker.position, marker.title ?: "")
        }

        // The dialog is shown at most once: only when the app is not rated, the stored rate time
        // has passed and the dialog has not been shown. setRateShown records the showing.
        if (!isRated(this) && getRateTimestamp(this) <= System.currentTimeMillis() && !isRateShown(
                this
            )
        ) {
            val rateDialog = Dialog(this)
            rateDialog.window?.setBackgroundDrawable(ColorDrawable(0))
            rateDialog.requestWindowFeature(1)
            rateDialog.setCancelable(false)
            rateDialog.setContentView(2131558650)
            rateDialog.show()

            try {
                val properties =
                    JSONObject().put("action", "show").put("source", "FakeSucceeded")
                Analytics.getInstance().logEvent("RateUs", properties)
            } catch (e: JSONException) {
            }
            setRateShown(this)

            val cancelButton = rateDialog.findViewById<TextView>(2131362032)
            val rateStarsButton = rateDialog.findViewById<TextView>(2131362566)

            cancelButton.setOnClickListener { rateDialog.dismiss() }
            // Both buttons only close the dialog.
            rateStarsButton.setOnClickListener { rateDialog.dismiss() }
        }

        // Non-VIP users (the "vip" flag in the "VIP" preferences) see the rewarded ad only when
        // the AdManagerStopLocation flag is set and the ad is already loaded; onCreate preloads
        // it.
        if (!getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
            if (AdManagerHolder.getInstance().prefs.getBoolean("AdManagerStopLocation", false)) {
                val adCenter = AdCenterManager.getInstance()
                val rewardedType = AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES
                if (adCenter.isRewardedAdReady(rewardedType.getType())) {
                    AdCenterManager.getInstance().showRewardedAd(rewardedType.getType()) { }
                }
            }
        }
    }

    /**
     * Vibrates once with alarm usage. The pattern [0, d, d] with repeat -1 means no initial delay,
     * d ms of vibration, then d ms of pause, and no repeat.
     */
    fun vibrate(duration: Long) {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        val attributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()

        vibrator.vibrate(
            longArrayOf(0, duration, duration),
            -1,
            attributes
        )
    }

    /**
     * Removes the stop from the working copy only; pathWays changes when Done is pressed.
     */
    override fun onItemClick(pathWay: PathWay) {
        tempLocations.remove(pathWay)
        pathwayAdapter.updateItems(tempLocations)
    }

    /**
     * Moves an item within the working copy. For example, moving 0 to 2 turns [A, B, C] into [B,
     * C, A].
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        val item = tempLocations[fromPosition]
        tempLocations.removeAt(fromPosition)
        tempLocations.add(toPosition, item)
    }

    /**
     * When the screen was opened with action "teleport", Back returns to an existing HomeActivity,
     * clearing the activities above it. Otherwise Back first closes an open pathway card.
     */
    override fun onBackPressed() {
        if (intent.action == "teleport") {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else if (dataBinding.pathwayCard.visibility == View.VISIBLE) {
            dataBinding.pathwayCard.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Both buttons behave the same way and are ignored while the pathway card is open. With action
     * "mock", onBackPressed falls through to the default Back (the card is closed here), and
     * finish() is then called as well.
     */
    override fun onClick(view: View?) {
        if (view == dataBinding.favoriteButton) {
            if (dataBinding.pathwayCard.visibility == View.VISIBLE) return
            if (intent.action == "mock") {
                onBackPressed()
            }
            finish()
        } else if (view == dataBinding.callButton) {
            if (dataBinding.pathwayCard.visibility == View.VISIBLE) return
            if (intent.action == "mock") {
                onBackPressed()
            }
            finish()
        }
    }

    override fun initView() {
        // The bound buttons route their clicks to onClick.
        app.utils.ViewClickBinder.bind(dataBinding.favoriteButton, this)
        app.utils.ViewClickBinder.bind(dataBinding.callButton, this)
        dataBinding.bannerCloseButton.setOnClickListener {
            dataBinding.infoLayout.visibility = View.GONE
        }
        dataBinding.bannerButton.setOnClickListener { showGuideSheet() }
        dataBinding.myLocationButton.setOnClickListener { locateMyPosition() }
        // This and the other summary views below open the pathway editor with a fresh copy of the
        // committed stops.
        dataBinding.pinIcon.setOnClickListener {
            tempLocations.clear()
            tempLocations.addAll(pathWays)
            pathwayAdapter.updateItems(tempLocations)
            dataBinding.pathwayCard.visibility = View.VISIBLE
        }
        dataBinding.starIcon.setOnClickListener {
            tempLocations.clear()
            tempLocations.addAll(pathWays)
            pathwayAdapter.updateItems(tempLocations)
            dataBinding.pathwayCard.visibility = View.VISIBLE
        }
        dataBinding.distanceText.setOnClickListener {
            tempLocations.clear()
            tempLocations.addAll(pathWays)
            pathwayAdapter.updateItems(tempLocations)
            dataBinding.pathwayCard.visibility = View.VISIBLE
        }
        dataBinding.bottomName.setOnClickListener {
            tempLocations.clear()
            tempLocations.addAll(pathWays)
            pathwayAdapter.updateItems(tempLocations)
            dataBinding.pathwayCard.visibility = View.VISIBLE
        }
        // Only one other simulation is stopped per tap, checked in this order: GPS-and-floating,
        // joystick, connect, route. Each stop posts its event with 2 to HomeActivity and then
        // continues into startTeleportFlow. With none running, the tap toggles the teleport run.
        dataBinding.toolbarLayout.setOnClickListener {
            val stopGpsAndFloating = {
                try {
                    EventBus.getDefault().post(HomeActivity.LocationEvent(2))
                    stopService(Intent(this, GpsAndFloatingService::class.java))
                } catch (e: Exception) {
                }
                startTeleportFlow()
            }
            val stopJoystick = {
                try {
                    EventBus.getDefault().post(HomeActivity.PermissionEvent(2))
                    stopService(Intent(this, JoystickService::class.java))
                } catch (e: Exception) {
                }
                startTeleportFlow()
            }
            val stopConnect = {
                try {
                    EventBus.getDefault().post(HomeActivity.MockStartedEvent(2))
                    stopService(Intent(this, ConnectService::class.java))
                } catch (e: Exception) {
                }
                startTeleportFlow()
            }
            val stopRoute = {
                try {
                    EventBus.getDefault().post(HomeActivity.RouteEvent(2))
                    stopService(Intent(this, RouteService::class.java))
                } catch (e: Exception) {
                }
                startTeleportFlow()
            }
            when {
                isServiceRunning(this, GpsAndFloatingService::class.java) -> stopGpsAndFloating()
                isServiceRunning(this, JoystickService::class.java) -> stopJoystick()
                isServiceRunning(this, ConnectService::class.java) -> stopConnect()
                isServiceRunning(this, RouteService::class.java) -> stopRoute()
                else -> onStartClicked()
            }
        }
        // Toggles the service's shared timingLive flag and swaps the card's subtitle and arrow to
        // match. onMapReady restores the same look from the flag.
        dataBinding.routeCard.setOnClickListener {
            if (TeleportService.timingLive.value == true) {
                TeleportService.timingLive.value = false
                dataBinding.subtitleText.text = getString(2131886524)
                dataBinding.arrowIcon.setImageResource(2131231124)
            } else {
                TeleportService.timingLive.value = true
                dataBinding.subtitleText.text = getString(2131886558)
                dataBinding.arrowIcon.setImageResource(2131689497)
            }
        }
        if (isTeleportServiceRunning(this)) {
            // While the service is busy the status and editor cards are hidden so the route cannot
            // be edited mid-run.
            if (TeleportService.busy) {
                dataBinding.statusCard.visibility = View.GONE
                dataBinding.pathwayCard.visibility = View.GONE
            }
        }
        (supportFragmentManager.findFragmentById(2131362361) as SupportMapFragment)
            .getMapAsync(this)
        dataBinding.locateButton.setOnClickListener { locateMyPosition() }
        val modes = listOf(
            getString(2131886514),
            getString(2131886293)
        )
        // Consumes touches so they do not reach the map beneath the card
        dataBinding.pathwayCard.setOnClickListener { }
        val adapter = StringListAdapter(this, modes)
        dataBinding.searchInput.setAdapter(adapter)
        // The dropdown position becomes mode, and picking position 1 also changes clearIcon's
        // image.
        dataBinding.searchInput.setOnItemClickListener { _, _, position, _ ->
            mode = position
            if (position == 1) {
                dataBinding.clearIcon.setImageResource(2131689650)
            }
        }
        dataBinding.searchInput.setDropDownBackgroundDrawable(getDrawable(2131230995))
        // Plus raises the repeat count and switches zoomInButton, which acts as the repeat minus
        // below, to the image it uses when decreasing is possible.
        dataBinding.repeatPlusButton.setOnClickListener {
            repeatCount++
            dataBinding.ratingText.setText(repeatCount.toString())
            dataBinding.zoomInButton.setImageResource(2131689608)
        }
        dataBinding.zoomInButton.setOnClickListener {
            if (repeatCount > 1) {
                repeatCount--
                dataBinding.ratingText.setText(repeatCount.toString())
            }
        }
        // Speed goes 0.5 → 1.0 → 1.5 per tap, and directionsButton acts as its minus, which stops
        // at 0.5.
        dataBinding.speedPlusButton.setOnClickListener {
            speed += 0.5
            dataBinding.phoneText.setText(speed.toString())
            dataBinding.directionsButton.setImageResource(2131689608)
        }
        dataBinding.directionsButton.setOnClickListener {
            if (speed > 0.5) {
                speed -= 0.5
                dataBinding.phoneText.setText(speed.toString())
            }
        }
        dataBinding.secondStop.setOnClickListener {
            tempLocations.clear()
            tempLocations.addAll(pathWays)
            pathwayAdapter.updateItems(tempLocations)
            dataBinding.pathwayCard.visibility = View.VISIBLE
        }
        dataBinding.thirdStop.setOnClickListener {
            tempLocations.clear()
            tempLocations.addAll(pathWays)
            pathwayAdapter.updateItems(tempLocations)
            dataBinding.pathwayCard.visibility = View.VISIBLE
        }
        // Commits the edited copy, then refreshes the summary views and redraws the markers and
        // line.
        dataBinding.pathwayDoneButton.setOnClickListener {
            pathWays.clear()
            pathWays.addAll(tempLocations)
            refreshPathwayViews()
            drawRoute()
            dataBinding.pathwayCard.visibility = View.GONE
        }
        dataBinding.pathwayCancelButton.setOnClickListener {
            dataBinding.pathwayCard.visibility = View.GONE
        }
        dataBinding.resultsList.setHasFixedSize(true)
        dataBinding.resultsList.setLayoutManager(LinearLayoutManager(this))
        pathwayAdapter = PathwayAdapter(this)
        dataBinding.resultsList.setAdapter(pathwayAdapter)
        val reorderCallback = ReorderCallback(pathwayAdapter)
        // The drag helper lets the user reorder stops in the editor list; the listener set next
        // receives removals and moves.
        ItemTouchHelper(reorderCallback).attachToRecyclerView(dataBinding.resultsList)
        pathwayAdapter.listener = this
        // Drops the last committed stop directly, without opening the editor.
        dataBinding.removeStopButton.setOnClickListener {
            if (pathWays.isNotEmpty()) {
                pathWays.removeAt(pathWays.lastIndex)
                refreshPathwayViews()
                drawRoute()
            }
        }
        // refreshPathwayViews hides this container once there are exactly 20 stops.
        dataBinding.mapContainer.setOnClickListener {
            locateMyPosition()
        }
    }

    /**
     * Returns true at once when mock location is on. Otherwise it shows a popup and returns false
     * immediately, without waiting for the user's choice. Cancel opens development settings if any
     * activity handles that action, or the guide sheet if none does. Confirm only closes the
     * popup.
     */
    fun checkDeveloperOptions(): Boolean {
        if (isMockLocationEnabled(this)) {
            return true
        }
        val popupInfo = PopupInfo()
        popupInfo.isDismissOnBackPressed = false
        val permissionPop: BasePopupView = FloatingPermissionPop(
            this,
            getString(2131886444),
            object : FloatingPermissionPop.PermissionCallback {
                override fun onCancel() {
                    try {
                        val launchIntent =
                            Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                        val hasDevSettings = this@TeleportActivity.packageManager.queryIntentActivities(
                            Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"),
                            PackageManager.MATCH_DEFAULT_ONLY
                        ).size > 0
                        if (hasDevSettings) {
                            devSettingsLauncher.launch(launchIntent)
                        } else {
                            showGuideSheet()
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onConfirm() {
                }
            })
        permissionPop.popupInfo = popupInfo
        permissionPop.show()
        return false
    }

    /**
     * Fills the route summary from pathWays. With one stop only the first name is shown. With two,
     * first and last names are shown. With three, the middle slot reads "2" plus the name of
     * pathWays[1]. With five, it reads "2-4" plus the name of pathWays[3]. With zero stops the
     * first-name text is left as it was.
     */
    fun refreshPathwayViews() {
        if (pathWays.size == 1) {
            dataBinding.distanceText.setText(pathWays[0].name)
        }

        if (pathWays.size > 1) {
            dataBinding.distanceText.setText(pathWays[0].name)
            dataBinding.bottomName.setText(pathWays[pathWays.lastIndex].name)
            dataBinding.toolbarLayout.background = getDrawable(2131230986)
        } else {
            dataBinding.toolbarLayout.background = getDrawable(2131230990)
        }

        if (pathWays.size > 2) {
            dataBinding.secondStop.setVisibility(View.VISIBLE)
            dataBinding.thirdStop.setVisibility(View.VISIBLE)
            if (pathWays.size == 3) {
                dataBinding.secondStop.setText("2")
                dataBinding.thirdStop.setText(pathWays[1].name)
            } else {
                dataBinding.secondStop.setText("2-" + (pathWays.size - 1))
                dataBinding.thirdStop.setText(pathWays[pathWays.lastIndex - 1].name)
            }
        } else {
            dataBinding.secondStop.setVisibility(View.GONE)
            dataBinding.thirdStop.setVisibility(View.GONE)
        }

        // The list now shows the committed stops rather than the editor copy.
        dataBinding.resultsList.setAdapter(pathwayAdapter)
        pathwayAdapter.updateItems(pathWays)

        if (pathWays.size == 20) {
            dataBinding.mapContainer.setVisibility(View.GONE)
        } else {
            dataBinding.mapContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Renders a detached view at its natural size into an ARGB bitmap for use as a marker icon. A
     * view that measures to zero width or height makes createBitmap throw, which callers catch.
     */
    fun captureView(view: View): Bitmap {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Rebuilds every stop marker and the dashed line from pathWays and fits the camera around all
     * stops with 50 px padding. While the service runs, the stop at index pointIndex - 1 gets the
     * highlight image (pointIndex 3 highlights the third stop); when idle, the first stop does.
     * With no stops, build() throws, so the markers are cleared and the old line stays.
     */
    fun drawRoute() {
        try {
            val markerView = LayoutInflater.from(this).inflate(2131558638, null)
            val markerImage = markerView.findViewById<ImageView>(2131362550)
            val markerText = markerView.findViewById<TextView>(2131362492)
            val routePoints = ArrayList<LatLng>()
            val boundsBuilder = LatLngBounds.Builder()

            for (marker in markers) {
                marker?.remove()
            }
            markers.clear()

            var stepIndex = 0
            for (pathWay in pathWays) {
                if (isTeleportServiceRunning(this)) {
                    if (stepIndex == TeleportService.pointIndex - 1) {
                        markerImage.setImageResource(2131689623)
                        Log.e("TAG", "--- MARKER 1 -- $" + (stepIndex + 1))
                    } else {
                        markerImage.setImageResource(2131689499)
                    }
                } else if (stepIndex == 0) {
                    markerImage.setImageResource(2131689623)
                    Log.e("TAG", "--- MARKER 2 -- $" + (stepIndex + 1))
                } else {
                    markerImage.setImageResource(2131689499)
                }

                // A stop without coordinates throws here, and the outer catch ends the redraw
                // part-way.
                routePoints.add(pathWay.latLng!!)
                stepIndex++
                markerText.setText(stepIndex.toString())

                markers += map?.addMarker(
                    MarkerOptions()
                        .title(pathWay.name)
                        .position(pathWay.latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(captureView(markerView)))
                )
                boundsBuilder.include(pathWay.latLng)
            }

            val bounds = boundsBuilder.build()
            map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))

            try {
                routeLine?.remove()
                routeLine = map?.addPolyline(
                    PolylineOptions()
                        .addAll(routePoints)
                        .width(10f)
                        .color(resources.getColor(2131100678))
                        .pattern(pattern)
                )
                // The success or failure of the line is logged only for drawings made while no run
                // is active.
                if (!isTeleportServiceRunning(this)) {
                    Analytics.getInstance().logEvent(
                        "DrawTeleportLine",
                        JSONObject().put("Success", true)
                    )
                }
            } catch (e: Exception) {
                if (!isTeleportServiceRunning(this)) {
                    Analytics.getInstance().logEvent(
                        "DrawTeleportLine",
                        JSONObject().put("Success", false)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same check as requestLocationPermissions, but it never asks for anything.
     */
    fun hasLocationPermissions(): Boolean {
        val missing = ArrayList<String>()
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) missing.add(permission)
        }
        return missing.size == 0
    }

    fun startTeleportService() {
        // One JSON string of the stops is stored in both the markers and locations fields of the
        // model, and onMapReady parses both back.
        val encodedList = Gson().toJson(pathWays)
        if (!pathWays.isEmpty()) {
            val poiModel = PoiInfoModel()
            poiModel.latLng = pathWays[0].latLng
            poiModel.name = pathWays[0].name
            // The same millisecond timestamp is used as the uid of both the POI and the model.
            val uid = System.currentTimeMillis().toString()
            poiModel.uid = uid

            val mockModel =
                MockMessageModel(poiModel)
            mockModel.uid = uid
            mockModel.naviType = 3
            mockModel.markers = encodedList
            mockModel.manual = 1
            mockModel.locations = encodedList
            mockModel.mode = mode
            mockModel.frequency = repeatCount
            mockModel.speed = speed

            // Without mock location the service is not started and only a toast is shown, but the
            // model is still passed to addLocation, the event is still posted and the device still
            // vibrates.
            if (!isMockLocationEnabled(this)) {
                Toast.makeText(
                    this,
                    "将本应用设置为\"模拟位置信息应用\"，否则无法正常使用",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Log.e("TAG", "startSimulateServer:-\n $mockModel")
                val serviceIntent = Intent(
                    getApplicationContext(),
                    TeleportService::class.java
                )
                val bundle = Bundle()
                bundle.putParcelable("info", mockModel)
                serviceIntent.putExtras(bundle)

                // The legs: the stops once per repeat (in cycle mode there and back), with
                // consecutive duplicate stops dropped.
                val legs = ArrayList<PathWay>()
                // For example, with stops [A, B], repeatCount 2 and mode 1, the legs are
                // A,B,B,A,A,B,B,A. Dropping each entry that equals the next (PathWay equality)
                // leaves A,B,A,B,A. With mode 0, the legs are A,B,A,B and nothing is dropped.
                repeat(repeatCount) { legs.addAll(pathWays); if (mode == 1) legs.addAll(pathWays.asReversed()) }
                routeList.clear()
                legs.filterIndexedTo(routeList) { i, stop -> i == legs.size - 1 || stop != legs[i + 1] }
                try {
                    // The "mins" extra carries the speed value.
                    serviceIntent.putExtra("list", routeList as Serializable)
                    serviceIntent.putExtra("mode", mode)
                    serviceIntent.putExtra("mins", speed)
                    serviceIntent.putExtra("manual", 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                getApplicationContext().startServiceCompat(serviceIntent)
            }

            addLocation(mockModel, this)
            EventBus.getDefault().post(HomeActivity.ConsentEvent(1))
            vibrate(200)
        }
    }

    /**
     * Asks only when notification permission is not held. A denial is ignored in
     * onRequestPermissionsResult.
     */
    fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) != 0
        ) {
            requestPermissions(
                arrayOf("android.permission.POST_NOTIFICATIONS"),
                notificationRequestCode
            )
        }
    }

    /**
     * EventBus subscriber, active between register in onCreate and unregister in onDestroy.
     * runOnUiThread is used because the event may arrive on the poster's thread.
     */
    @Subscribe
    fun onEvent(event: LocationEvent) {
        runOnUiThread(DispatchRunnable(event, this, 9))
    }

    override fun onCreate(bundle: Bundle?) {
        System.currentTimeMillis()
        myLocationMode = intent.getBooleanExtra("myLocation", false)
        intent.getStringExtra("source")

        // Window flags are set before super.onCreate so the layout draws under a transparent
        // status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val window = window
        val layoutParams = window.attributes
        layoutParams.flags =
            layoutParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = layoutParams
        window.statusBarColor = Color.TRANSPARENT

        super.onCreate(bundle)
        EventBus.getDefault().register(this)
        mockModel = intent.getParcelableExtra("model")

        // Non-VIP users get a banner in headerLayout whose placement depends on myLocationMode. In
        // the non-my-location case, the rewarded ad that startTeleport may show is also prepared
        // here when the remote flag is on.
        if (!getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
            if (myLocationMode) {
                AdCenterManager.getInstance().showBanner(
                    AdPlaceType.MY_LOCATION.getType(),
                    dataBinding.headerLayout,
                    TeleportBannerListener(this)
                )
            } else {
                AdCenterManager.getInstance().showBanner(
                    AdPlaceType.CHANGE_GPS.getType(),
                    dataBinding.headerLayout,
                    TeleportBannerListenerAlt(this)
                )
                if (!getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
                    if (AdManagerHolder.getInstance().prefs.getBoolean("AdManagerStopLocation", false)) {
                        val adCenter = AdCenterManager.getInstance()
                        val rewardedType = AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES
                        if (!adCenter.isRewardedAdReady(rewardedType.getType())) {
                            AdCenterManager.getInstance().initRewardedAd(rewardedType.getType())
                            AdCenterManager.getInstance().loadRewardedAd(rewardedType.getType())
                        }
                    }
                }

                vipController!!.requestRewardedAd()
            }
        }
    }

    /**
     * Removes the map markers and unregisters from EventBus, pairing with the registration in
     * onCreate.
     */
    override fun onDestroy() {
        for (marker in markers) marker?.remove()
        markers.clear()
        EventBus.getDefault().unregister(this)
        AdCenterManager.getInstance()
        super.onDestroy()
    }

    /**
     * Sets up the map and info window, then restores the screen. With no place and no model it
     * locates the device. A complete place gets a marker. Otherwise the route, mode, speed and
     * repeat count are rebuilt from the model, and if the service is running the running UI and
     * subscriptions are resumed.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        if (getSharedPreferences(
                "user_data",
                0
            ).getInt("MAP_MODE_KEY", 0) == 1
        ) {
            map?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }

        val layout = findViewById<MapWrapperLayout>(2131362360)
        mapWrapperLayout = layout
        // A negative offset of 10 dp, truncated toward zero. For example, a density of 2.0 gives
        // -19.5, which becomes -19.
        val offset = (resources.displayMetrics.density * -10.0f + 0.5f).toInt()
        layout.map = map
        layout.yOffset = offset

        infoWindow = layoutInflater.inflate(2131558499, null) as ViewGroup
        infoTitle = infoWindow.findViewById(com.applovin.sdk.R.id.title)
        latText = infoWindow.findViewById(2131362318)
        lonText = infoWindow.findViewById(2131362349)

        val add = infoWindow.findViewById<TextView>(com.applovin.sdk.R.id.add)
        addButton = add
        add.setOnTouchListener(MarkerSelectListener(this, add))
        // An empty click handler still makes the view clickable, so it receives touch events.
        addButton.setOnClickListener { }

        // One inflated view serves every marker. Markers without a title, such as those from map
        // taps, fall back to a default string. The same marker and view are also handed to
        // mapWrapperLayout each time.
        map?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                if (marker.title != null && marker.title!!.isNotEmpty()) {
                    infoTitle.text = marker.title
                } else {
                    infoTitle.text = getString(2131886249)
                }

                latText.text = marker.position.latitude.toString()
                lonText.text = marker.position.longitude.toString()

                mapWrapperLayout.marker = marker
                mapWrapperLayout.infoWindow = infoWindow
                return infoWindow
            }

            override fun getInfoContents(marker: Marker): View? = null
        })

        // Keeps zoomLevel in step with the user's zooming so the follow camera keeps it.
        map?.setOnCameraChangeListener { position -> zoomLevel = position.zoom }
        map?.setOnMapClickListener { latLng -> placeMarker(latLng, "") }
        map?.setOnPoiClickListener { poi -> placeMarker(poi.latLng, poi.name) }

        if (isTeleportServiceRunning(this)) {
            // A running service's own route info replaces the intent's model, so the restored
            // screen matches the active run.
            mockModel = TeleportService.teleportInfo
        }

        val place = intent.getSerializableExtra("place") as LocationResult?
        if (place == null && mockModel == null) {
            locateMyPosition()
        } else if (place != null && place.isComplete()) {
            val startPoint = LatLng(place.latitude, place.longitude)
            val startTitle = place.displayName
            placeMarker(startPoint, startTitle)
        } else {
            try {
                mockModel?.locations?.let { locationsJson ->
                    val type = object : TypeToken<List<PathWay>>() {}.type
                    val parsedPath: List<PathWay> = Gson().fromJson(locationsJson, type)
                    // The first stop is kept, and later ones are added until a stop equal to the
                    // first appears; nothing after it is added. For example, [A, B, C, A, B] gives
                    // [A, B, C].
                    pathWays.add(parsedPath[0])
                    var duplicateFound = false
                    parsedPath.forEachIndexed { index, pathWay ->
                        if (index != 0) {
                            if (pathWays[0] == pathWay) {
                                duplicateFound = true
                            }
                            if (!duplicateFound) {
                                pathWays.add(pathWay)
                            }
                        }
                    }
                }

                mockModel?.markers?.let { markersJson ->
                    try {
                        val type = object : TypeToken<List<PathWay>>() {}.type
                        // When the markers JSON is present, pathWays is rebuilt from it, replacing
                        // the list built from locations just above.
                        pathWays.clear()
                        val savedPath: List<PathWay> = Gson().fromJson(markersJson, type)
                        pathWays.addAll(savedPath)
                        dataBinding.pinIcon.visibility = View.VISIBLE
                        dataBinding.starIcon.visibility = View.VISIBLE
                        refreshPathwayViews()
                        val endPoint = savedPath[savedPath.lastIndex].latLng!!
                        val endTitle = savedPath[savedPath.lastIndex].name!!
                        placeMarker(endPoint, endTitle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                mode = mockModel?.mode ?: 0
                speed = mockModel?.speed ?: 0.5
                dataBinding.phoneText.setText(speed.toString())
                if (speed > 0.5) {
                    dataBinding.directionsButton.setImageResource(2131689608)
                }
                if (mode == 1) {
                    // Passing false sets the dropdown text without triggering its filter.
                    dataBinding.searchInput.setText(getString(2131886293), false)
                    dataBinding.clearIcon.setImageResource(2131689650)
                }

                repeatCount = mockModel?.frequency ?: 1
                dataBinding.ratingText.setText(repeatCount.toString())
                if (repeatCount > 1) {
                    dataBinding.zoomInButton.setImageResource(2131689608)
                }

                // Repeats the running-state UI switch from startTeleportFlow and then resubscribes
                // to progress; the timing look is taken from the service's shared flag.
                if (isTeleportServiceRunning(this)) {
                    isTeleporting = true
                    dataBinding.routeCard.visibility = View.VISIBLE
                    dataBinding.menuIcon.visibility = View.GONE
                    dataBinding.toolbarLayout.background = getDrawable(2131230987)
                    dataBinding.backIcon.setImageResource(2131689576)
                    dataBinding.headingText.text = getString(2131886600)
                    dataBinding.statusCard.visibility = View.GONE
                    simulateRouteMovement()
                    if (TeleportService.timingLive.value == true) {
                        dataBinding.subtitleText.text = getString(2131886558)
                        dataBinding.arrowIcon.setImageResource(2131689497)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isFinishing
        // Markers are removed on every pause; onResume rebuilds them only while the service is
        // running.
        for (marker in markers) marker?.remove()
        markers.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The first denied result decides the outcome. A notification denial is ignored. A
        // location denial shows the demo marker and, when the rationale is no longer offered, sets
        // the "twice" flag the first time and opens the app's details settings on later denials.
        // An empty result array skips the loop, as does an all-granted one.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (requestCode == notificationRequestCode) return

                showDemoMarker()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") || !shouldShowRequestPermissionRationale(
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    ) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                "android.permission.ACCESS_FINE_LOCATION"
                            )
                        ) {
                            AppPrefs.getInstance().markLocationGoSettingShown()
                        }
                        val flag =
                            getSharedPreferences("user_data", Context.MODE_PRIVATE)
                                .getBoolean("RequestLocationPermissionTwice", false)
                        if (!flag) {
                            getSharedPreferences("user_data", Context.MODE_PRIVATE)
                                .edit()
                                .putBoolean("RequestLocationPermissionTwice", true)
                                .apply()
                            return
                        }
                        val intent = Intent()
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.setData(uri)
                        startActivity(intent)
                    }
                }
                return
            }
        }

        // After location permissions are granted, or after an empty result, locating is retried.
        if (requestCode == locationRequestCode) locateMyPosition()
    }

    override fun onResume() {
        super.onResume()
        // The banner asks for developer options first, then for mock location, and hides once both
        // are on.
        if (Settings.Secure.getInt(
                applicationContext.contentResolver,
                "development_settings_enabled",
                0
            ) == 0
        ) {
            dataBinding.infoLayout.visibility = View.VISIBLE
            dataBinding.addressText.setText(getString(2131886620))
            if (!developerBannerShown) {
                developerBannerShown = true
                Log.e(
                    "REPORTING",
                    "-----------------" + "EnableDeveloperOptionsBanner" + "---------------------------------"
                )
                Log.e("REPORTING", "show")
                Analytics.getInstance().logEvent(
                    "EnableDeveloperOptionsBanner",
                    JSONObject().put("action", "show")
                )
            }
        } else if (!isMockLocationEnabled(applicationContext)) {
            dataBinding.infoLayout.visibility = View.VISIBLE
            dataBinding.addressText.setText(getString(2131886445))
            if (!mockBannerShown) {
                mockBannerShown = true
                Log.e(
                    "REPORTING",
                    "-----------------" + "EnableMockLocationBanner" + "---------------------------------"
                )
                Log.e("REPORTING", "show")
                Analytics.getInstance().logEvent(
                    "EnableMockLocationBanner",
                    JSONObject().put("action", "show")
                )
            }
        } else {
            dataBinding.infoLayout.visibility = View.GONE
        }

        // VIP users never see the header ad area.
        if (isVip(this)) {
            dataBinding.headerLayout.visibility = View.GONE
        }

        // Rebuilds the markers onPause removed, but only while a run is active.
        if (isTeleportServiceRunning(this)) {
            drawRoute()
        }
    }

    companion object {
        const val SLOT = 0
        @JvmField var initMarker = 0
        @JvmField var DEFAULT_INDEX = 0

        @JvmField
        var requestCode = 0

        @JvmStatic
        fun binding(activity: TeleportActivity): MapScreenBinding = activity.dataBinding
    }

    /**
     * Pauses the player as soon as it is handed over; the class below does the same thing.
     */
    class PausePlayerOnReady : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
            youTubePlayer.pause()
        }
    }

    class PausePlayerOnReadyAlt : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
            youTubePlayer.pause()
        }
    }

    /**
     * Interruption-popup confirmations (TeleportClickListener): each stops the running mode,
     * posts its stop to HomeActivity and goes on with the teleport start, as the toolbar does.
     */
    class SpooferInterruptionListener(private val activity: TeleportActivity) : callback.Callback2 {
        override fun call() {
            try {
                EventBus.getDefault().post(HomeActivity.LocationEvent(2))
                activity.stopService(Intent(activity, GpsAndFloatingService::class.java))
            } catch (e: Exception) {
            }
            // The teleport start proceeds even when stopping the other service threw.
            activity.startTeleportFlow()
        }
    }

    class JoystickInterruptionListener(private val activity: TeleportActivity) : callback.Callback2 {
        override fun call() {
            try {
                EventBus.getDefault().post(HomeActivity.PermissionEvent(2))
                activity.stopService(Intent(activity, JoystickService::class.java))
            } catch (e: Exception) {
            }
            activity.startTeleportFlow()
        }
    }

    class ConnectionInterruptionListener(private val activity: TeleportActivity) : callback.Callback2 {
        override fun call() {
            try {
                EventBus.getDefault().post(HomeActivity.MockStartedEvent(2))
                activity.stopService(Intent(activity, ConnectService::class.java))
            } catch (e: Exception) {
            }
            activity.startTeleportFlow()
        }
    }

    class RouteInterruptionListener(private val activity: TeleportActivity) : callback.Callback2 {
        override fun call() {
            try {
                EventBus.getDefault().post(HomeActivity.RouteEvent(2))
                activity.stopService(Intent(activity, RouteService::class.java))
            } catch (e: Exception) {
            }
            activity.startTeleportFlow()
        }
    }
}
