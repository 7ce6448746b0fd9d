/*
 * Runs the joystick screen, which has a map showing the chosen or current location, a speed
 * slider, a direction dial, and a start/stop action that toggles JoystickService. onCreate sets up
 * the window, reads the model extra, registers with EventBus and loads ads for non-VIP users.
 * initView then binds the controls, attaches LiveData observers and requests the map, and
 * onMapReady installs the info window and places the first marker. startWork checks the developer
 * and mock-location settings, then either stops a running joystick or runs the interruption,
 * battery, notification and usage-tip steps. JoystickService's static LiveData fields (position,
 * heading, zoom, overlay flag) are the state shared with the service, and the observers redraw the
 * moving marker and dial whenever it posts.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick

import app.input.ListenerAdapter
import logging.AdLogger
import analytics.Analytics
import android.Manifest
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
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.applovin.exoplayer2.b.a0_2
import com.fentefen.common.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.vt.lib.adcenter.AdCenterManager
import compat.ActivityBase
import app.databinding.MapControlBinding
import app.listeners2.BottomSheetDismissClickListener
import app.dialog2.MockDialogClickListener as UsageTipPositiveListener
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlaceType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent as LocationResultEvent
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.ConnectService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.GpsAndFloatingService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop
import app.joystick.listener.AdBannerVisibilityListener
import app.joystick.listener.DevSettingsPermissionHandler
import app.joystick.listener.JoystickProgressClickListener
import app.joystick.listener.JoystickStartHandler
import app.joystick.listener.JoystickStepClickListener
import app.route.listeners.RouteSpeedViewModel as JoystickViewModel
import app.joystick.listener.LatLngEvaluator
import app.joystick.listener.LocationUpdateHandler
import app.joystick.listener.MapZoomInClickListener
import app.joystick.listener.MapZoomOutClickListener
import app.joystick.listener.NavigationClickListener
import app.joystick.listener.OverlayPermissionClickListener
import app.joystick.listener.PowerPermissionHandler
import app.joystick.listener.SearchTouchListener
import app.joystick.listener.MarkerTitleClickHandler as SelectTouchListener
import app.joystick.listener.OverlayDialogClickListener as UsageTipNegativeListener
import listeners.YouTubeListenerAdapter
import app.map.model.MockMessageModel
import org.json.JSONObject
import permission.PermissionCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as PlaybackControl
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback as PlayerCallback
import com.lxj.xpopup.core.PopupInfo
import admanager.AdManagerHolder
import app.dialog2.ClickHandler
import app.listeners2.PlayerDismissListener
import textformat.HtmlFormatter as HtmlUtils
import app.util.AppPrefs
import app.util.LocationHelper
import app.util.PermissionPopListener
import app.util.GeoUtils.bearing
import app.util.canDrawOverlay
import app.util.getBrandKey
import app.util.isConnectServiceRunning
import app.util.isGpsAndFloatingServiceRunning
import app.util.isIgnoringBatteryOptimizations
import app.util.isJoystickServiceRunning
import app.util.isMockLocationEnabled
import app.util.isOverlayEnabled
import app.util.isRouteServiceRunning
import app.util.isTeleportServiceRunning
import app.util.setOverlayEnabled
import app.util.showInterruptionPopup
import video.VideoActionClickListener
import viewmodel.RouteViewModel
import app.utils.ViewClickBinder
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in initView delivers the map to
 * onMapReady, and View.OnClickListener so that onClick can handle iconE.
 */
class JoystickActivity() : BaseActivity<MapControlBinding, RouteViewModel>(), View.OnClickListener, OnMapReadyCallback {

    init {
        MainHandler(this)
    }

    /**
     * Both launchers run startWork again when the launched screen returns, whatever its result
     * code, so the settings checks see the user's new choices. They are field initializers because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    var locationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            startWork()
        }
    var permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            startWork()
        }
    /**
     * Posted on handler with a 500 ms delay by showUsageTip and by onActivityResult for request
     * code 1011.
     */
    val delayedStartTask = androidx.appcompat.widget.y0_2(this, 10)

    /**
     * Null until onMapReady runs. locateDevice returns early while it is null, and the other map
     * calls use safe calls, so they do nothing until then.
     */
    var map: GoogleMap? = null
    /**
     * Created lazily on the first non-null currentPosition from JoystickService and then only
     * moved and rotated, never re-added.
     */
    var movingMarker: Marker? = null
    /**
     * The single location marker. showMarker removes the previous one before adding a new one, so
     * at most one exists, and the position observer drags it along with the moving marker.
     */
    var searchMarker: Marker? = null
    /**
     * These lateinit views are inflated in onMapReady. Reading them earlier throws
     * UninitializedPropertyAccessException, but the info window adapter that uses them is only
     * installed after they are set.
     */
    lateinit var infoWindow: ViewGroup
    lateinit var infoTitle: TextView
    lateinit var latText: TextView
    lateinit var lonText: TextView
    lateinit var select: TextView
    lateinit var mapWrapperLayout: MapWrapperLayout
    var videoPlayer: YouTubePlayerView? = null

    /**
     * The two request codes let onRequestPermissionsResult tell the two requests apart: a denied
     * notification request returns at once, while a denied location request falls back to the
     * default location.
     */
    val permissionRequestCode = 2001
    val notificationRequestCode = 2002
    /**
     * Set true in onMapReady when a model exists and false after the joystick is stopped. While it
     * is false, startWork refuses to start.
     */
    var joystickSelected = false
    /**
     * Speed in km/h, or in mph when AppInstance reports isInRegion, derived from the slider. For
     * example, progress 50 gives 2 m/s, which is 7.2 km/h or about 4.47 mph.
     */
    var speedMultiplier = 1.0
    /**
     * Fallback camera zoom, used whenever JoystickService.zoom holds no value.
     */
    var zoom = 18.0f
    var cameraPending = false

    /**
     * Make each settings banner send its analytics event at most once per activity instance, even
     * though onResume runs repeatedly.
     */
    var devOptionsBannerShown = false
    var mockBannerShown = false

    /**
     * Comes from the "model" intent extra in onCreate, and onMapReady replaces it with
     * JoystickService.currentInfo while the service runs. When it is null and no place extra is
     * given, the map falls back to locateDevice.
     */
    var joystickModel: MockMessageModel? = null

    /**
     * Main-looper handler, so delayedStartTask always runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Its progress LiveData is written by the speed seek bar and observed in initView, which turns
     * it into speed values and labels.
     */
    val viewModel = JoystickViewModel()

    /**
     * Overwritten with getBrandKey() each time showTutorialSheet builds the video sheet.
     */
    var videoId: String = "Dy3l-xezoqg"
    var vipController: VIPFeatureController? = VIPFeatureController()

    /**
     * Used only by setDefaultLocation, the fallback when location permission is refused.
     */
    val defaultLatitude = 40.72234424056524
    val defaultLongitude = -73.99289019157955
    val defaultAddress = "235 Bowery, New York, NY 10002"

    /**
     * Both permissions are filtered together, so hasLocationPermissions is true only when both are
     * granted, and requestLocationPermissions asks only for the missing ones.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    class BusEvent

    companion object {
        @JvmField var initMarker = 0
        @JvmField var requestCode = 0
        @JvmField var DEFAULT_INDEX = 0
    }

    /**
     * Holds the activity only through a WeakReference, so a message still queued on the main
     * looper does not keep a finished activity in memory.
     */
    class MainHandler(activity: JoystickActivity) : Handler(Looper.getMainLooper()) {
        var activityRef: WeakReference<JoystickActivity>? = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef?.get()
        }
    }

    /**
     * As soon as the YouTube player is ready, it is paused, so playback does not start on its own.
     */
    class JoystickPlayerListener : PlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: PlaybackControl) {
            youTubePlayer.pause()
        }
    }

    /**
     * The window flags are set before super.onCreate. The activity draws behind the status bar,
     * and FLAG_TRANSLUCENT_STATUS is cleared so that the transparent statusBarColor takes effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        System.currentTimeMillis()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val w = window
        val lp = w.attributes
        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        w.attributes = lp
        window.statusBarColor = Color.TRANSPARENT
        // Null when the caller passed no "model" extra. onMapReady handles that case by locating
        // the device instead.
        joystickModel = intent.getParcelableExtra<MockMessageModel>("model")
        super.onCreate(savedInstanceState)
        // Registration lets the @Subscribe methods receive posts. It is undone in onDestroy, so a
        // destroyed activity gets no events.
        EventBusHelper.getDefault().register(this)
        // Non-VIP users get a banner in leftPanel. When the remote flag AdManagerStopLocation is
        // set, a rewarded ad is also registered and preloaded if none is ready, so startWork can
        // show it when the joystick is stopped.
        if (!getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)) {
            AdCenterManager.getInstance().loadBanner(
                AdPlaceType.CHANGE_GPS.type,
                binding.leftPanel,
                AdBannerVisibilityListener(this)
            )
            if (!getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)) {
                AdManagerHolder.getInstance()
                if (AdManagerHolder.prefs.getBoolean("AdManagerStopLocation", false)) {
                    val adCenter = AdCenterManager.getInstance()
                    val type = AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES
                    if (!adCenter.isRewardedReady(type.type)) {
                        AdCenterManager.getInstance().registerRewarded(type.type)
                        AdCenterManager.getInstance().loadRewarded(type.type)
                    }
                }
            }
            vipController!!.requestRewardedAd()
        }
    }

    override fun onDestroy() {
        EventBusHelper.getDefault().unregister(this)
        AdCenterManager.getInstance()
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: BusEvent) {
    }

    @SuppressLint("MissingPermission")
    fun locateDevice() {
        if (map == null) return
        if (isJoystickServiceRunning(this)) {
            // The !! operators rely on JoystickService always having currentInfo, with its
            // location name and latLng, while the service runs. If any is null, a
            // NullPointerException is thrown.
            val info = JoystickService.currentInfo!!
            val latLng = info.locationModel!!.latLng!!
            val title = info.locationModel!!.name!!
            showMarker(latLng, title)
            return
        }

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val providers = locationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = locationManager.getLastKnownLocation(provider)
            if (l != null) {
                Log.i("MOCK", "$provider 精度为：${l.accuracy}")
                // A smaller accuracy value is a tighter radius. For example, gps at 12 m beats
                // network at 30 m, so gps is kept.
                if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                    bestLocation = l
                }
            }
            if (l == null) {
                Log.i("MOCK", "$provider 获取到的位置为null")
            }
        }
        if (bestLocation != null) {
            // convertCoordinates is passed (longitude, latitude) and its result is read back in
            // the same order, index 0 as longitude and index 1 as latitude.
            val res = AdLogger.convertCoordinates(bestLocation.longitude, bestLocation.latitude)
            bestLocation.longitude = res[0]
            bestLocation.latitude = res[1]
            moveToLocation(bestLocation)
            Log.i("MOCK", "精度最高的获取方式：" + bestLocation.provider + " 经度：" + bestLocation.longitude + "  " + "纬度：" + bestLocation.latitude)
        }
        if (bestLocation == null) {
            if (hasLocationPermissions()) {
                // The LocationHelper instance is created once and reused. LocationUpdateHandler
                // receives the fixes from startLocating.
                if (LocationHelper.instance == null)
                    LocationHelper.instance = LocationHelper(this)
                LocationHelper.instance?.startLocating(LocationUpdateHandler(this))
            } else {
                // Back-press dismissal is disabled, so the user must pick a button. The first
                // lambda falls back to the default location; the second requests permissions,
                // which only applies from API 23, where runtime permissions exist.
                val guard = PopupInfo()
                guard.isDismissOnBackPressed = false

                FloatingPermissionPop(
                    this@JoystickActivity,
                    getString(2131886198), PermissionPopListener({
                        setDefaultLocation()
                    }, {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestLocationPermissions()
                        }
                    }),
                    ListenerAdapter(callback.Callback2 {})
                ).run {
                    this.popupInfo = guard
                    show()
                }
            }
        }
    }

    /**
     * Fallback when no location is available. It shows the fixed default point and a long toast.
     */
    fun setDefaultLocation() {
        showMarker(LatLng(defaultLatitude, defaultLongitude), defaultAddress)
        Toast.makeText(this, getString(2131886549), Toast.LENGTH_LONG).show()
    }

    /**
     * Places the marker with the app's default title through showMarker, then uses moveCamera to
     * jump straight to the exact point at zoom 15.
     */
    fun moveToLocation(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        val title = getString(R.string.gps_joystick)
        showMarker(latLng, title)
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        if (cameraPending) {
            cameraPending = false
        }
    }

    /**
     * Posts the work to the UI thread, so callers on other threads can use it.
     */
    fun animateToPosition(latLng: LatLng?) {
        runOnUiThread(com.applovin.exoplayer2.b.c0_2(this, latLng, 9))
    }

    /**
     * Returns true once the marker is placed and the camera is moving, and false if any step
     * throws. The info window is shown only when no joystick session is running.
     */
    fun showMarker(latLng: LatLng, title: String): Boolean {
        try {
            searchMarker?.remove()
            searchMarker = map?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(title)
                    .icon(BitmapDescriptorFactory.fromResource(2131689571))
            )

            if (!isJoystickServiceRunning(this)) searchMarker?.showInfoWindow()

            val mapValue = map
            if (mapValue != null) {
                // Aims the camera 0.0025° of latitude north of the marker (about 278 m), which
                // leaves the marker below the screen centre.
                val newPoint = LatLng(
                    latLng.latitude + 0.0025,
                    latLng.longitude
                )
                // At zoom 3 or less, a world-level view, the camera also zooms in to 15. Otherwise
                // it keeps the user's zoom and only pans.
                if (mapValue.cameraPosition.zoom <= 3f) mapValue.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(newPoint, 15f)
                ) else mapValue.animateCamera(
                    CameraUpdateFactory.newLatLng(newPoint)
                )
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Start/stop entry point. The first gate sends users with developer options off, or mock
     * location not enabled, to the tutorial sheet. After that, a running joystick is stopped;
     * otherwise a selected location starts the flow after any conflicting service is handled.
     */
    fun startWork() {
        if (Settings.Secure.getInt(
                applicationContext.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) == 0 || !isMockLocationEnabled(applicationContext)
        ) {
            showTutorialSheet()
            return
        }
        if (!isMockLocationEnabled(this)) {
            val guard = PopupInfo()
            guard.isDismissOnBackPressed = false

            FloatingPermissionPop(
                this@JoystickActivity,
                getString(2131886444), DevSettingsPermissionHandler(
                    this@JoystickActivity
                )
            ).run {
                this.popupInfo = guard
                show()
            }

            return
        }

        Log.e("TAG", "-------------1")

        when {
            isJoystickServiceRunning(this) -> {
                Log.e("TAG", "-------------2")

                // Stops the service, restores the idle UI (icon, card, background), clears the
                // selection and posts PermissionEvent(2) for HomeActivity's listeners.
                stopService(Intent(this, JoystickService::class.java))
                binding.iconJ.setImageResource(2131689575)
                binding.cardView.visibility = View.VISIBLE
                binding.rootLayout.background = getDrawable(2131231027)
                joystickSelected = false
                Toast.makeText(this, getString(2131886365), Toast.LENGTH_SHORT)
                    .show()
                EventBusHelper.getDefault().post(HomeActivity.PermissionEvent(2))

                // For non-VIP users with AdManagerStopLocation set, the rewarded ad preloaded in
                // onCreate is shown, but only if it is ready. Nothing waits for loading.
                if (!getSharedPreferences(
                        "VIP",
                        Context.MODE_PRIVATE
                    ).getBoolean("vip", false)
                ) {
                    AdManagerHolder.getInstance()
                    if (AdManagerHolder.prefs.getBoolean("AdManagerStopLocation", false)) {
                        val adCenter = AdCenterManager.getInstance()
                        val type = AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES
                        if (adCenter.isRewardedReady(type.type)) {
                            AdCenterManager.getInstance()
                                .showRewarded(type.type, com.applovin.exoplayer2.c0_2.C)
                        }
                    }
                }
                JoystickService.mockEnabled.setValue(false)
                val info = JoystickService.currentInfo
                if (info != null) {
                    runOnUiThread(com.applovin.exoplayer2.b.b0_2(this, info, 4))
                }
                // Time is the session length in whole seconds. For example, a timestamp 95,000 ms
                // ago logs 95, and a null timestamp logs 0. DirectionChange is true when the
                // current heading differs from headingLive. The timestamp is then reset to 0.
                Analytics.getInstance().logEvent(
                    "ClickStopJoystick",
                    JSONObject()
                        .put(
                            "Time",
                            (System.currentTimeMillis() - (JoystickService.timestamp.value
                                ?: System.currentTimeMillis())) / 1000
                        )
                        .put(
                            "DirectionChange",
                            JoystickService.heading.value != JoystickService.headingLive.value
                        )
                )
                JoystickService.timestamp.postValue(0L)
            }

            !joystickSelected -> {
                Log.e("TAG", "Not Selected")
                return
            }

            else -> {
                Log.e("TAG", "-------------3")

                // Only one conflicting service is handled per call, checked in this order: route,
                // teleport, gps-and-floating, connect. If the user confirms, its HomeActivity
                // event is posted and the service is stopped. Exceptions there are swallowed, so
                // the battery and usage-tip steps still run.
                when {
                    isRouteServiceRunning(this) -> {
                        showInterruptionPopup(this, getString(2131886307)) {
                            try {
                                EventBusHelper.getDefault().post(HomeActivity.RouteEvent(2))
                                stopService(Intent(this, RouteService::class.java))
                            } catch (ignored: Exception) {
                            }
                            checkOverlayPermission()
                            showUsageTip()
                        }
                    }

                    isTeleportServiceRunning(this) -> {
                        showInterruptionPopup(this, getString(2131886301)) {
                            try {
                                EventBusHelper.getDefault().post(HomeActivity.ConsentEvent(2))
                                stopService(Intent(this, TeleportService::class.java))
                            } catch (ignored: Exception) {
                            }
                            checkOverlayPermission()
                            showUsageTip()
                        }
                    }

                    isGpsAndFloatingServiceRunning(this) -> {
                        showInterruptionPopup(this, getString(2131886303)) {
                            try {
                                EventBusHelper.getDefault().post(HomeActivity.LocationEvent(2))
                                stopService(Intent(this, GpsAndFloatingService::class.java))
                            } catch (ignored: Exception) {
                            }
                            checkOverlayPermission()
                            showUsageTip()
                        }
                    }

                    isConnectServiceRunning(this) -> {
                        showInterruptionPopup(this, getString(2131886313)) {
                            try {
                                EventBusHelper.getDefault().post(HomeActivity.MockStartedEvent(2))
                                stopService(Intent(this, ConnectService::class.java))
                            } catch (ignored: Exception) {
                            }
                            checkOverlayPermission()
                            showUsageTip()
                        }
                    }

                    else -> {
                        checkOverlayPermission()
                        showUsageTip()
                    }
                }
            }
        }
    }

    /**
     * On first use (the "used" flag in the "joystick" prefs is still false), shows a
     * non-cancelable tip dialog whose two buttons decide what happens next. Otherwise it schedules
     * delayedStartTask 500 ms later.
     */
    fun showUsageTip() {
        Log.e("TAG", "-------------4")

        if (!getSharedPreferences("joystick", 0)
                .getBoolean("used", false)
        ) {
            Dialog(this).apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(2131558637)
                findViewById<TextView>(R.id.fluctuation_ok).setOnClickListener(
                    UsageTipPositiveListener(
                        this, this@JoystickActivity,
                        3
                    )
                )
                findViewById<TextView>(R.id.fluctuation_cancel).setOnClickListener(
                    UsageTipNegativeListener(
                        this, this@JoystickActivity,
                        1
                    )
                )
                show()
            }

        } else {
            handler.postDelayed(delayedStartTask, 500)
        }
    }

    /**
     * Checks battery optimization rather than overlay permission, and only from API 23, so older
     * devices skip this step. If the app is not exempt, a popup that cannot be dismissed with back
     * hands over to PowerPermissionHandler. If it is exempt, that is reported, and on API 33 and
     * later notification permission is requested.
     */
    fun checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isIgnoringBatteryOptimizations(this)) {
                val guard = PopupInfo()
                guard.isDismissOnBackPressed = false

                FloatingPermissionPop(
                    this@JoystickActivity,
                    getString(2131886195), PowerPermissionHandler(
                        this@JoystickActivity,
                        this@JoystickActivity
                    )
                ).run {
                    this.popupInfo = guard
                    show()
                }

            } else {
                AdLogger.onBatteryOptimizationIgnored(this)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission()
                }
            }
        }
    }

    /** True when every location permission is granted. */
    fun hasLocationPermissions(): Boolean {
        // Uses the same filter as requestLocationPermissions, but only reports whether anything is
        // missing. It never prompts.
        val permissionsToRequest = locationPermissions.filter {
            ActivityBase.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        return permissionsToRequest.isEmpty()
    }

    fun requestNotificationPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED, so this asks only when the permission is not yet
        // granted. The answer arrives in onRequestPermissionsResult under notificationRequestCode.
        if (ActivityBase.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != 0) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), notificationRequestCode)
        }
    }

    /**
     * Returns true when nothing is missing. Otherwise it asks only for the missing permissions and
     * returns false; the outcome arrives later in onRequestPermissionsResult under
     * permissionRequestCode.
     */
    fun requestLocationPermissions(): Boolean {
        val permissionsToRequest = locationPermissions.filter {
            ActivityBase.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isEmpty()) return true

        requestPermissions(permissionsToRequest.toTypedArray(), permissionRequestCode)
        return false
    }

    override fun getLayoutId() = 2131558457

    override fun initData() {

    }

    override fun prepareViewModel() {

    }

    override fun initListener() {

    }

    /**
     * When the activity was opened with action "mock", back goes to HomeActivity with CLEAR_TOP,
     * dropping activities above it, and finishes this one instead of the default back behaviour.
     */
    override fun onBackPressed() {
        if (intent.action == "mock") {
            val intent = Intent(this@JoystickActivity, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called once the map fragment's getMapAsync completes. It applies the saved map type (1 means
     * hybrid), wires MapWrapperLayout and the custom info window, restores the running or passed
     * joystick model into the dial, label and slider, and then chooses how to place the first
     * marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        if (getSharedPreferences("user_data", Context.MODE_PRIVATE).getInt(
                "MAP_MODE_KEY",
                0
            ) == 1
        ) {
            map?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }

        // MapWrapperLayout initialization
        mapWrapperLayout = findViewById<View>(R.id.map_relative_layout) as MapWrapperLayout
        mapWrapperLayout.map = map
        mapWrapperLayout.yOffset = getPixelsFromDp(0f)

        val inflater = layoutInflater

        // One info window view is inflated and reused. getInfoWindow refills its title and
        // coordinates for each marker and hands the marker and view to MapWrapperLayout.
        infoWindow = inflater.inflate(2131558497, null) as ViewGroup
        infoTitle = infoWindow.findViewById(com.applovin.sdk.R.id.title)
        latText = infoWindow.findViewById(R.id.lat)
        lonText = infoWindow.findViewById(R.id.lon)
        select = infoWindow.findViewById(R.id.select)
        select.setOnTouchListener(SelectTouchListener(this, select))
        select.setOnClickListener(NavigationClickListener.joystickInstance)

        map?.run {
            setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoContents(p0: Marker): View? {
                    return null
                }

                override fun getInfoWindow(marker: Marker): View? {
                    // A marker with a null or empty title shows a fallback string instead of a
                    // blank title.
                    if (marker.title.isNullOrEmpty()) infoTitle.text =
                        getString(
                            2131886249
                        ) else infoTitle.text = marker.title
                    latText.text = marker.position.latitude.toString()
                    lonText.text = marker.position.longitude.toString()

                    mapWrapperLayout.marker = marker
                    mapWrapperLayout.infoWindow = infoWindow
                    return infoWindow
                }
            })

            setOnMapClickListener(ListenerAdapter(this@JoystickActivity))

            setOnPoiClickListener(JoystickStartHandler(this@JoystickActivity))
            setOnCameraChangeListener(com.applovin.exoplayer2.a.a0_2.E)
        }
        val fromHistory = intent.getBooleanExtra("history", false)
        val locationResult = intent.getSerializableExtra("place") as LocationResult?

        // Check if joystick service is running
        if (isJoystickServiceRunning(this)) {
            joystickModel = JoystickService.currentInfo
        }

        joystickModel?.run {
            Log.e("Tag", "A - $this")
            // Converts a heading to a dial position as (450 − heading) % 360. For example, heading
            // 90 gives 0, heading 0 gives 90 and heading 180 gives 270. A null service heading
            // counts as 90.
            binding.circleSeekBar.curProcess =
                if (isJoystickServiceRunning(this@JoystickActivity))
                    (360 + 90 - (JoystickService.heading.value ?: 90)) % 360
                else
                    (360 + 90 - angle) % 360
            joystickSelected = true
            binding.rootLayout.background = getDrawable(2131231028)
            binding.labelText.text = locationModel?.name ?: ""
            // The model's speed is divided by 3.6 and mapped so that 1–3 m/s fills 0–100, then
            // clamped. For example, 7.2 gives 2 m/s and progress 50, while 1.8 gives 0.5 m/s,
            // which clamps to 0.
            val speedPercentage = (speed / 3.6 - 1.0) / 2.0 * 100.0
            val progress = when {
                speedPercentage < 0.0 -> 0.0
                speedPercentage > 100.0 -> 100.0
                else -> speedPercentage
            }.toInt()
            Log.e("Progress", progress.toString())
            binding.seekBar.progress = progress
        }

        // With neither a place extra nor a model, the device is located. With history, the model's
        // saved point gets a marker. Otherwise the camera animates to the model's point at the
        // service zoom or the field zoom.
        if (locationResult == null && joystickModel == null) {
            Log.e("MARKER", "=============================================")
            locateDevice()
        } else {
            Log.e("MARKER", "----------------------------------------------------")
            when {
                fromHistory -> showMarker(
                    joystickModel?.locationModel?.latLng!!,
                    joystickModel?.locationModel?.name ?: getString(R.string.gps_joystick)
                )

                map != null -> {
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            joystickModel?.locationModel?.latLng!!,
                            JoystickService.zoom.value ?: zoom
                        )
                    )
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 2.75 gives 28.
     */
    private fun getPixelsFromDp(dp: Float): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    class VideoPausePlayerListener : PlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: PlaybackControl) {
            youTubePlayer.pause()
        }
    }

    override fun onPause() {
        super.onPause()
        isFinishing
    }

    /**
     * Unless the extras say source "MyLocation", rightPanel shows a banner: developer options off
     * takes precedence over mock location off, and when both are enabled the panel is hidden.
     * Missing extras count as a different source, so the banner check runs. Exceptions here are
     * swallowed.
     */
    override fun onResume() {
        super.onResume()

        try {
            if (intent.extras?.getString("source", "") != "MyLocation") {
                if (Settings.Secure.getInt(
                        applicationContext.contentResolver,
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
                    ) == 0
                ) {
                    binding.rightPanel.visibility = View.VISIBLE
                    binding.titleText.text = getString(2131886620)
                    if (!devOptionsBannerShown) {
                        devOptionsBannerShown = true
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
                    binding.rightPanel.visibility = View.VISIBLE
                    binding.titleText.text = getString(2131886445)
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
                    binding.rightPanel.visibility = View.GONE
                }
            }
            if (getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)) {
                binding.leftPanel.visibility = View.GONE
            }
        } catch (ignored: Exception) {
        }

        // The overlay only counts as allowed when the system grant and the app's own enabled flag
        // are both true. The result is pushed to JoystickService and shown on iconC.
        if (canDrawOverlay(this) && isOverlayEnabled(this)) {
            JoystickService.overlayAllowed.setValue(true)
            binding.iconC.setImageResource(2131689617)
        } else {
            JoystickService.overlayAllowed.setValue(false)
            binding.iconC.setImageResource(2131689616)
        }
    }

    /**
     * An empty grantResults array, as delivered for a cancelled request, leaves allGranted true.
     * For the location code that means locateDevice runs again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var allGranted = true
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }

        if (allGranted) {
            if (requestCode == permissionRequestCode) {
                locateDevice()
            }
        } else {
            // A denied notification request ends here. Any other denied request shows the default
            // location first.
            when (requestCode) {
                notificationRequestCode -> return
                else -> setDefaultLocation()
            }
            // If the system will not show a rationale for either location permission, the first
            // such denial only records RequestLocationPermissionTwice. The next one opens this
            // app's details page in system settings, where the permission can still be granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    if (!PermissionCompat.shouldShowRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        AppPrefs.getInstance().markLocationGoSettingShown()
                    }

                    if (!getSharedPreferences("user_data",
                            Context.MODE_PRIVATE
                        ).getBoolean(
                            "RequestLocationPermissionTwice",
                            false
                        )
                    ) {
                        getSharedPreferences("user_data", Context.MODE_PRIVATE)
                            .edit().putBoolean(
                                "RequestLocationPermissionTwice",
                                true
                            ).apply()
                    } else {
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts(
                            "package",
                            packageName, null
                        )
                        startActivity(intent)
                    }
                    return
                }
            }
        }
    }

    /**
     * Index 1 is used for progress up to 50 and index 2 above it. Any other index leaves both
     * icons unchanged.
     */
    fun setSpeedIcons(index: Int) {
        when (index) {
            1 -> {
                binding.iconL.setImageResource(2131689646)
                binding.iconA.setImageResource(2131689487)
            }

            2 -> {
                binding.iconL.setImageResource(2131689645)
                binding.iconA.setImageResource(2131689488)
            }
        }
    }

    /**
     * With developer options off, the sheet has a video player and a continue action. Otherwise it
     * shows a localized image picked by language code, and unlisted languages keep the layout's
     * default image. Either way the sheet opens fully expanded, and the close button dismisses it.
     */
    fun showTutorialSheet() {
        val bottomSheet = BottomSheetDialog(this)

        if (Settings.Secure.getInt(
                applicationContext.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
            ) == 0
        ) {
            bottomSheet.setContentView(2131558491)

            val actionText = bottomSheet.findViewById<TextView>(R.id.teleport_sheet_continue)
            videoPlayer = bottomSheet.findViewById<YouTubePlayerView>(R.id.teleport_sheet_player)
            videoId = getBrandKey()
            try {
                // Adding the player as a lifecycle observer ties it to this activity's lifecycle.
                // Failures are swallowed, so the sheet still opens without the video.
                lifecycle.addObserver(videoPlayer!!)
                videoPlayer?.addYouTubePlayerListener(YouTubeListenerAdapter(this))
            } catch (ignored: Exception) {
            }
            actionText?.setOnClickListener(VideoActionClickListener(this, bottomSheet, 4))
            bottomSheet.setOnDismissListener(PlayerDismissListener(this, 1))
        } else {
            bottomSheet.setContentView(2131558490)
            val image = bottomSheet.findViewById<ImageView>(R.id.image)
            when (Locale.getDefault().language.lowercase(Locale.ROOT)) {
                "zh" -> image?.setImageResource(2131689524)
                "ja" -> image?.setImageResource(2131689521)
                "de" -> image?.setImageResource(2131689516)
                "ko" -> image?.setImageResource(2131689522)
                "in" -> image?.setImageResource(2131689520)
                "es" -> image?.setImageResource(2131689518)
                "hi" -> image?.setImageResource(2131689519)
                "pt" -> image?.setImageResource(2131689523)
            }

            val actionText = bottomSheet.findViewById<TextView>(2131362224)

            actionText?.setOnClickListener(ClickHandler(this, bottomSheet, 6))
        }

        val bottomSheetBehavior = bottomSheet.behavior
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        val close = bottomSheet.findViewById<ImageView>(R.id.close)
        close?.setOnClickListener(BottomSheetDismissClickListener(bottomSheet, 1))
        bottomSheet.show()
    }

    /**
     * Receives geocoding results posted on EventBus, places the marker at the result with its
     * Google Maps primary text as the title, then posts further work to the UI thread.
     */
    @Subscribe
    fun onEvent(event: LocationResultEvent) {
        val marker = LatLng(event.result.latitude, event.result.longitude)
        val title = event.result.primaryTextOfGoogleMap
        showMarker(marker, title)
        runOnUiThread(a0_2(this, event, 7))
    }

    /**
     * Binds the controls, sets the joystick icon and label from the service state, requests the
     * map (which leads to onMapReady), and attaches the observers that turn slider progress into
     * speed and service updates into marker and dial changes.
     */
    override fun initView() {
        ViewClickBinder.bind(binding.iconE, this@JoystickActivity)
        binding.iconG.setOnClickListener(MapZoomInClickListener(this, 0))
        binding.iconH.setOnClickListener(MapZoomOutClickListener(this, 1))
        binding.iconI.setOnClickListener(JoystickStepClickListener(this, 1))
        binding.labelText.setOnClickListener(MapZoomInClickListener(this, 1))
        binding.labelText.setOnTouchListener(SearchTouchListener(this))
        binding.labelText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isEmpty()) {
                        binding.labelText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            2131689565,
                            0
                        )
                    } else {
                        binding.labelText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            2131689493,
                            0
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.iconF.setOnClickListener(JoystickProgressClickListener(this, 2))
        binding.iconE.setOnClickListener(MapZoomOutClickListener(this, 2))
        binding.iconJ.setOnClickListener(JoystickStepClickListener(this, 2))
        if (!isJoystickServiceRunning(this)) {
            binding.iconJ.setImageResource(2131689594)
            binding.rootLayout.background = getDrawable(2131231027)
        } else {
            binding.cardView.visibility = View.GONE
            binding.iconJ.setImageResource(2131689595)
            binding.rootLayout.background = getDrawable(2131231028)
            val info = JoystickService.currentInfo
            info?.run {
                // If the running location has no name, or only the fallback title, the label shows
                // the raw coordinates as "(lat, lng)".
                if (locationModel?.name?.isEmpty() == true || locationModel?.name == getString(2131886249))
                    binding.labelText.text =
                        "(${locationModel?.latLng?.latitude}, ${locationModel?.latLng?.longitude})"
                else
                    binding.labelText.text = locationModel?.name
                // Update seek bar
                val mps = if (AppInstance.getInstance().isInRegion) JoystickService.speed * 1.609 / 3.6 else JoystickService.speed / 3.6
                binding.seekBar.progress = ((mps - 1.0) / 2.0 * 100.0).coerceIn(0.0, 100.0).toInt()
            }
        }
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)


        binding.iconK.setOnClickListener(MapZoomInClickListener(this, 2))
        binding.iconC.setOnClickListener(OverlayPermissionClickListener(this, 2))
        binding.iconM.setOnClickListener(OverlayPermissionClickListener(this, 0))
        binding.iconD.setOnClickListener(JoystickProgressClickListener(this, 0))
        binding.iconB.setOnClickListener(MapZoomOutClickListener(this, 0))
        binding.iconN.setOnClickListener(JoystickStepClickListener(this, 0))
        binding.circleSeekBar.setOnSeekBarChangeListener(com.applovin.exoplayer2.a.x_2(this))

        // Maps progress 0–100 linearly onto 1–3 m/s. For example, 100 gives 3 m/s, which is 10.8
        // km/h or 6.7 mph. The service speed is only written while no session runs, so moving the
        // slider during a session changes just the label and icons.
        viewModel.progress.observe(this@JoystickActivity) { progress ->
            val speed = progress / 100.0 * 2.0 + 1.0 // m/s

            // km/h
            speedMultiplier = 3.6 * speed

            if (AppInstance.getInstance().isInRegion) {
                // mph
                speedMultiplier /= 1.609
            }

            if (!isJoystickServiceRunning(this)) {
                JoystickService.speed = speedMultiplier.toFloat()
            }
            binding.infoText.text = HtmlUtils.fromHtml(
                this.getString(
                    2131886586,
                    String.format("%.1f m/s", speed),
                    if (AppInstance.getInstance().isInRegion)
                        String.format("%.1f mph", speedMultiplier)
                    else String.format("%.1f km/h", speedMultiplier)
                )
            )

            if (progress <= 50) {
                setSpeedIcons(1)
            } else {
                setSpeedIcons(2)
            }
            if (joystickSelected) {
                binding.rootLayout.background = getDrawable(2131231028)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.progress.setValue(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.seekBar.setPadding(10, 0, 10, 0)
        binding.iconL.setOnClickListener(OverlayPermissionClickListener(this, 1))
        binding.iconA.setOnClickListener(JoystickProgressClickListener(this, 1))

        // The view is inflated once and drawn into a bitmap for the moving marker. It must be
        // measured and laid out first, because an unmeasured view has zero size, and a zero-size
        // createBitmap throws, which the catch below swallows.
        val markerView = LayoutInflater.from(this).inflate(2131558536, null)
        JoystickService.currentPosition.observe(this@JoystickActivity) { position ->
            if (position != null) {
                try {
                    if (movingMarker == null) {
                        movingMarker = map?.addMarker(
                            MarkerOptions()
                                .position(position)
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        Bitmap.createBitmap(
                                            markerView.run {
                                                measure(
                                                    View.MeasureSpec.UNSPECIFIED,
                                                    View.MeasureSpec.UNSPECIFIED
                                                )
                                                layout(
                                                    0,
                                                    0,
                                                    measuredWidth,
                                                    measuredHeight
                                                )
                                                measuredWidth
                                            },
                                            markerView.measuredHeight,
                                            Bitmap.Config.ARGB_8888
                                        ).apply { markerView.draw(Canvas(this)) })
                                )
                        )
                    }

                    // Animates the marker's position property from its current point to the new
                    // one over 1000 ms, with LatLngEvaluator producing the in-between points. On
                    // the first fix both ends are equal.
                    val positionAnimator = ObjectAnimator.ofObject(
                        movingMarker,
                        "position", LatLngEvaluator(),
                        movingMarker?.position, position
                    )

                    positionAnimator.duration = 1000
                    positionAnimator.start()
                    map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, JoystickService.zoom.value ?: zoom))

                    // A latitude of exactly 0.0 is treated as unset, so the marker is only rotated
                    // when both points are real. A null LiveData value throws here and is
                    // swallowed, which also skips the searchMarker update.
                    if (JoystickService.lastPosition.value!!.latitude != 0.0
                        && JoystickService.currentPosition.value!!.latitude != 0.0
                    ) {
                        movingMarker?.rotation = bearing(
                            JoystickService.currentPosition.value,
                            JoystickService.lastPosition.value
                        ).toFloat()
                    }

                    searchMarker?.position = position
                } catch (ignored: Exception) {
                }
                Log.e("TAG", "Angle - ${JoystickService.heading.value}")
                Log.e("TAG", "Direction - ${JoystickService.direction.value}")
            }
        }
        // The dial is only written when its value differs from the converted heading, using the
        // same (450 − heading) % 360 formula as onMapReady.
        JoystickService.heading.observe(this@JoystickActivity) { angle ->
            angle?.run {
                if (binding.circleSeekBar.curProcess != (450 - this) % 360)
                    binding.circleSeekBar.curProcess = (450 - this) % 360
            }
        }
    }

    /**
     * onLocation ignores its fix. onError passes the activity, the point and the error text to a
     * runnable posted on the UI thread.
     */
    class LocationAddressCallback(private val activity: JoystickActivity, private val latLng: LatLng) :
        LocationHelper.LocationCallback {
        override fun onLocation(location: Location?) {

        }

        override fun onError(address: String?) {
            activity.runOnUiThread(com.applovin.exoplayer2.m.q_2(activity, latLng, address, 4))
        }
    }

    /**
     * Request code 1011 also schedules delayedStartTask 500 ms later. For 1011 or 1012, if the
     * overlay can now be drawn, the app's flag is saved, the service is told and iconC is updated.
     * A refusal leaves the earlier state as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1011) {
            Log.e("TAG", "ON REQUEST RESULT " + (resultCode == RESULT_OK))
            handler.postDelayed(delayedStartTask, 500)
        }
        if (requestCode == 1011 || requestCode == 1012) {
            if (canDrawOverlay(this)) {
                setOverlayEnabled(this)
                JoystickService.overlayAllowed.setValue(true)
                binding.iconC.setImageResource(2131689617)
            }
        }
    }

    override fun onClick(viewx: View) {
        when (viewx) {
            binding.iconE -> {
                // With action "mock", onBackPressed already opens HomeActivity and finishes this
                // activity, so the finish() below only matters for other launches.
                if (intent.action == "mock")
                    onBackPressed()

                finish()
            }
        }
    }
}
