package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import admanager.AdManagerHolder
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.g_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AppPrefs
import app.util.LocationHelper
import app.util.PermissionPopListener
import app.util.addLocation
import app.util.getBrandKey
import app.util.getRateTimestamp
import app.util.isDevelopmentEnabled
import app.util.isGpsAndFloatingServiceRunning
import app.util.isIgnoringBatteryOptimizations
import app.util.isMockLocationEnabled
import app.util.isRateShown
import app.util.isRated
import app.util.isRouteServiceRunning
import app.util.saveMockLocation
import app.util.saveMockStartTime
import app.util.setHistoryFlag
import app.util.setRateShown
import app.util.startServiceCompat
import app.listeners.ClickDispatcher
import com.applovin.exoplayer2.b.b0_2
import com.applovin.exoplayer2.c0_2
import com.applovin.exoplayer2.d.e0_2
import com.blankj.utilcode.util.ToastUtils
import com.fentefen.common.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.vt.lib.adcenter.AdCenterManager
import app.databinding.MainSheetBinding as ActivityRouteBinding
import app.dialog2.ClickHandler
import app.dialog2.ConnectDialogClickListener
import app.ui.listeners.DismissHandler
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ServerSetting
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlaceType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.models.DirectionResponseModel
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.PathwayAdapter
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.ReorderCallback
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop
import kotlin.jvm.internal.Ref
import app.dialog.MapTypeHelper
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import app.joystick.listener.NavigationClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import app.listeners2.PlaceholderClickListener
import popupconfig.PopupOptions
import popups.PopupDismissListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.teleport.PathWay
import app.teleport.StringListAdapter
import app.route.listeners.*
import runnables.MapClickRunnable
import textformat.HtmlFormatter
import logging.AdLogger
import analytics.Analytics
import app.utils.ViewClickBinder
import viewmodel.RouteViewModel
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.Locale
import java.util.Timer

class RouteActivity : BaseActivity<ActivityRouteBinding, RouteViewModel>(), View.OnClickListener, OnMapReadyCallback,
    PathwayAdapter.PathwayListener {
    init {
        ActivityHandler(this)
    }

    private var savedRoute: MockMessageModel? = null
    private var developerBannerShown = false
    private var mockBannerShown = false

    @JvmField var currentMarker: Marker? = null
    @JvmField var beginMarker: Marker? = null
    @JvmField var endMarker: Marker? = null
    @JvmField var pendingMarker: Marker? = null
    lateinit var infoWindow: ViewGroup
    private lateinit var infoTitle: TextView
    private lateinit var latText: TextView
    private lateinit var lonText: TextView

    private lateinit var begin: TextView
    private lateinit var waypoint: TextView
    private lateinit var end: TextView
    private lateinit var mapWrapperLayout: MapWrapperLayout

    lateinit var pathwayAdapter: PathwayAdapter

    @JvmField var googleMap: GoogleMap? = null
    private var fromMyLocation = false
    @JvmField var mapHelper: MapTypeHelper? = null
    @JvmField var routeLoading = false
    @JvmField var routePolyline: Polyline? = null
    @JvmField var routeRunning = false
    @JvmField var routeDrawn = false
    private var startTimeMillis: Long = 0
    @JvmField var needsInitialLocation = false

    @JvmField var videoPlayerView: YouTubePlayerView? = null
    @JvmField var travelMode = 0
    private val locationPermissionCode = 2001
    private val notificationPermissionCode = 2002
    @JvmField val routePoints = ArrayList<LatLng>()
    private val reversedRoutePoints = ArrayList<LatLng>()
    private val simulationPoints = ArrayList<LatLng>()
    @JvmField var timer  =  Timer()
    @JvmField var vipController :VIPFeatureController = VIPFeatureController()

    init {
        Handler()
    }

    @JvmField var videoId = "Dy3l-xezoqg"
    private var speedKmh = 1.0
    @JvmField var repeatCount = 1
    @JvmField val lowSpeedLimit = 7.0
    @JvmField val mediumSpeedLimit = 19.0
    @JvmField val fastSpeedLimit = 30.0
    @JvmField val maxSpeedLimit = 50.0

    @JvmField var unsetIndex = -1

    @JvmField val waypointMarkers = ArrayList<Marker?>()
    @JvmField var waypoints = ArrayList<PathWay>()
    private var tempLocations = ArrayList<PathWay>()

    @JvmField var beginLatLng = LatLng(0.0,0.0)
    @JvmField var endLatLng = LatLng(0.0,0.0)
    @JvmField var currentZoom = 18f

    private val distanceFormat = DecimalFormat("#.##")
    /**
     * Result launchers are registered as fields, so they exist before the activity starts, which
     * registerForActivityResult requires.
     */
    private val developerSettingsLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RouteCameraListener(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    @JvmField val locationPermissionLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RouteMapClickListener(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    @JvmField val locationPermissions = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    private val mainRunnable = g_2(this, 10)

    class ActivityHandler(activity: RouteActivity) : Handler(Looper.getMainLooper()) {
        var activityRef: WeakReference<RouteActivity>? = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef?.get()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_route
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun prepareViewModel() {
    }

    @Subscribe
    fun onEvent(event: LocationEvent) {
        runOnUiThread(b0_2(this, event, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content is drawn behind the status bar, translucency is cleared, and 0 makes the bar
        // fully transparent.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val currentWindow = window
        val attributes = currentWindow.attributes
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        currentWindow.attributes = attributes
        window.statusBarColor = 0
        System.currentTimeMillis()
        // Read before super.onCreate, so the value is already set while it runs.
        fromMyLocation = intent.getBooleanExtra("myLocation", false)
        intent.getStringExtra("source")
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. onEvent posts its work to the UI thread.
        EventBus.getDefault().register(this)
        savedRoute = intent.getParcelableExtra<MockMessageModel>("model")
        // VIP users get no banner and no rewarded preload. The rewarded ad is preloaded only on
        // the change-GPS path and only when the stop-location flag is on.
        if (!getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
            if (fromMyLocation) {
                AdCenterManager.getInstance()
                    .loadBanner(AdPlaceType.MY_LOCATION.type, dataBinding.linearTop, MyLocationAdListener(this))
            } else {
                AdCenterManager.getInstance()
                    .loadBanner(AdPlaceType.CHANGE_GPS.type, dataBinding.linearTop, ChangeGpsAdListener(this))
                if (!getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
                    if (AdManagerHolder.getInstance().preferences.getBoolean("AdManagerStopLocation", false)) {
                        val adCenter = AdCenterManager.getInstance()
                        val type = AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES
                        if (!adCenter.isRewardedLoaded(type.type)) {
                            AdCenterManager.getInstance().initRewarded(type.type)
                            AdCenterManager.getInstance().loadRewarded(type.type)
                        }
                    }
                }
                vipController.requestRewardedAd()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        AdCenterManager.getInstance()
        super.onDestroy()
    }

    private fun startSimulation(points: List<LatLng>) {
        val start = PoiInfoModel()
        start.latLng = currentMarker!!.position
        start.name = currentMarker!!.title
        val uuid = System.currentTimeMillis().toString()
        start.uid = uuid
        val routeInfo = MockMessageModel(start)
        routeInfo.uid = uuid
        routeInfo.naviType = 1
        // When inRegion is true, speedKmh is divided by 1.609 again before it is stored.
        // onMapReady reads this stored value back to place the seek bar.
        routeInfo.speed = if (AppInstance.getInstance().inRegion) speedKmh / 1.609 else speedKmh

        val startNavi = PoiInfoModel()
        startNavi.latLng = beginLatLng
        startNavi.name = dataBinding.textThree.text.toString()

        val endNavi = PoiInfoModel()
        endNavi.latLng = endLatLng
        endNavi.name = dataBinding.textEight.text.toString()

        routeInfo.endNavi = endNavi
        routeInfo.startNavi = startNavi
        routeInfo.path = Gson().toJson(points)
        routeInfo.mode = travelMode
        routeInfo.frequency = repeatCount
        // Serialized before begin and end are wrapped around the waypoints. The history copy keeps
        // the waypoints alone, while the service gets the full begin, waypoints, end list.
        val waypointsSnapshot = Gson().toJson(waypoints)
        val markers = ArrayList<PathWay>()
        markers.add(PathWay(dataBinding.textThree.text.toString(), beginLatLng))
        markers.addAll(waypoints)
        markers.add(PathWay(dataBinding.textEight.text.toString(), endLatLng))
        routeInfo.markers = Gson().toJson(markers)
        // Without mock location permission, only the service start is skipped. The history entry,
        // the route event and the start time below are still recorded.
        if (!isMockLocationEnabled(this)) {
            Toast.makeText(this, "将本应用设置为\"模拟位置信息应用\"，否则无法正常使用", Toast.LENGTH_SHORT).show()
        } else {
            val serviceIntent = Intent(applicationContext, RouteService::class.java)
            val bundle = Bundle()
            bundle.putParcelable("info", routeInfo)
            serviceIntent.putExtras(bundle)
            try {
                // The only caller, beginRoute, passes simulationPoints, which is an ArrayList.
                serviceIntent.putExtra("list", points as Serializable)
                serviceIntent.putExtra("start", dataBinding.textThree.text ?: "")
                serviceIntent.putExtra("end", dataBinding.textEight.text ?: "")
                serviceIntent.putExtra("mode", travelMode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            applicationContext.startServiceCompat(serviceIntent)
        }

        // The stored history keeps only the intermediate waypoints
        routeInfo.markers = waypointsSnapshot
        addLocation(routeInfo, this)
        EventBus.getDefault().post(HomeActivity.RouteEvent(1))
        saveMockStartTime(System.currentTimeMillis(), this)
        vibrate2(200)
    }

    private fun showStartedState(str: String) {
        if (currentMarker != null) {
            val start = PoiInfoModel()
            start.latLng = currentMarker!!.position
            start.name = currentMarker!!.title
            val uuid = System.currentTimeMillis().toString()
            start.uid = uuid
            val locationInfo = MockMessageModel(start)
            locationInfo.uid = uuid
            addLocation(locationInfo, this)
            saveMockLocation(locationInfo, this)
            dataBinding.constraintSecond.visibility = View.VISIBLE
            dataBinding.linearThird.background = getDrawable(R.drawable.bg_route_progress_stop)
            dataBinding.imageSeventeen.setImageResource(R.mipmap.newroute_stop)
            dataBinding.textFifteen.text = getString(R.string.route_stop_text)
            dataBinding.textEleven.text = getString(R.string.route_stop_button)
            dataBinding.constraintRoot.visibility = View.VISIBLE
            // An unnamed or placeholder-named marker is shown by its coordinates instead.
            if (currentMarker!!.title?.isEmpty() == true || currentMarker!!.title == getString(R.string.msg_no_name)) {
                dataBinding.textSixteen.text = "(" + currentMarker!!.position.latitude + ", " + currentMarker!!.position.longitude + ')'
            } else {
                dataBinding.textSixteen.text = currentMarker!!.title
            }
            EventBus.getDefault().post(HomeActivity.RouteEvent(1))
            saveMockStartTime(System.currentTimeMillis(), this)
            Toast.makeText(this, getString(R.string.sent_to_system), Toast.LENGTH_SHORT).show()
            vibrate2(200)
            if (!isRated(this)) {
                val time = getRateTimestamp(this)
                val startTime = System.currentTimeMillis()
                // The rating dialog appears once the stored timestamp has passed, and at most
                // once, because setRateShown is recorded as soon as it is shown.
                if (time <= startTime && !isRateShown(this)) {
                    val dialog = Dialog(this)
                    if (dialog.window != null) {
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    }
                    // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
                    dialog.requestWindowFeature(1)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.layout_route_feedback_popup)
                    dialog.show()
                    try {
                        val jSONObject = JSONObject().put("action", "show").put("source", "FakeSucceeded")
                        Analytics.getInstance().logEvent("RateUs", jSONObject)
                    } catch (ignored: JSONException) {
                    }
                    setRateShown(this)
                    val cancel = dialog.findViewById<TextView>(R.id.cancle)
                    val rateStars = dialog.findViewById<TextView>(R.id.rate_stars)
                    cancel.setOnClickListener(ConnectDialogClickListener(dialog, this, 5))
                    rateStars.setOnClickListener(ClickDispatcher(dialog, this, 5))
                }
            }
        }
    }

    /**
     * Exactly one of the four icons is highlighted. Values outside 1–4 leave the icons unchanged.
     */
    fun updateTransportIcons(level: Int) {
        when (level) {
            1 -> {
                dataBinding.imageNineteen.setImageResource(R.mipmap.icon_run_highlight)
                dataBinding.imageTwo.setImageResource(R.mipmap.icon_drive)
                dataBinding.imageFourteen.setImageResource(R.mipmap.icon_bus)
                dataBinding.imageThree.setImageResource(R.mipmap.icon_fly)
            }
            2 -> {
                dataBinding.imageNineteen.setImageResource(R.mipmap.icon_run)
                dataBinding.imageTwo.setImageResource(R.mipmap.icon_drive_highlight)
                dataBinding.imageFourteen.setImageResource(R.mipmap.icon_bus)
                dataBinding.imageThree.setImageResource(R.mipmap.icon_fly)
            }
            3 -> {
                dataBinding.imageNineteen.setImageResource(R.mipmap.icon_run)
                dataBinding.imageTwo.setImageResource(R.mipmap.icon_drive)
                dataBinding.imageFourteen.setImageResource(R.mipmap.icon_bus_highlight)
                dataBinding.imageThree.setImageResource(R.mipmap.icon_fly)
            }
            4 -> {
                dataBinding.imageNineteen.setImageResource(R.mipmap.icon_run)
                dataBinding.imageTwo.setImageResource(R.mipmap.icon_drive)
                dataBinding.imageFourteen.setImageResource(R.mipmap.icon_bus)
                dataBinding.imageThree.setImageResource(R.mipmap.icon_fly_highlight)
            }
        }
    }

    /**
     * Returns true when every location permission is already held. Otherwise it asks for the
     * missing ones and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    fun requestLocationPermissions(): Boolean {
        val permissionsToRequest = ArrayList<String>()
        for (permission in locationPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                permissionsToRequest.add(permission)
            }
        }
        if (permissionsToRequest.size == 0) {
            return true
        }
        requestPermissions(permissionsToRequest.toTypedArray(), locationPermissionCode)
        return false
    }

    /**
     * Rebuilds the begin, end and waypoint markers from current state. Without a map, the fields
     * are set to null.
     */
    fun refreshMarkers() {
        if (beginMarker != null) {
            beginMarker!!.remove()
        }
        beginMarker = if (googleMap != null) googleMap!!.addMarker(
            MarkerOptions().position(beginLatLng).title(dataBinding.textThree.text.toString())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_start))
        ) else null

        if (endMarker != null) {
            endMarker!!.remove()
        }
        endMarker = if (googleMap != null) googleMap!!.addMarker(
            MarkerOptions().position(endLatLng).title(dataBinding.textEight.text.toString())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_end))
        ) else null

        for (marker in waypointMarkers) {
            marker?.remove()
        }

        // One inflated view is reused. Each waypoint's label is set and then rendered to its own
        // bitmap before the next waypoint.
        val markerView = LayoutInflater.from(this).inflate(R.layout.layout_route_marker, null)
        val labelView = markerView.findViewById<TextView>(R.id.textDescription)

        for ((index, waypoint) in waypoints.withIndex()) {
            labelView.text = "${getString(R.string.route_stopover)} ${index + 1}"
            waypointMarkers.add(
                if (googleMap != null) googleMap!!.addMarker(
                    MarkerOptions().title(waypoint.name).position(waypoint.latLng!!).icon(
                        BitmapDescriptorFactory.fromBitmap(createViewBitmap(markerView))
                    )
                ) else null
            )
        }
    }

    fun showGuideSheet() {
        val bottomSheet = BottomSheetDialog(this)

        // A missing setting reads as 0, which is treated as developer options being off.
        if (Settings.Secure.getInt(applicationContext.contentResolver, "development_settings_enabled", 0) == 0) {
            bottomSheet.setContentView(R.layout.view_bottom_sheet_enable_developer)
            val tvEnable = bottomSheet.findViewById<TextView>(R.id.tvEnableDeveloper)
            videoPlayerView = bottomSheet.findViewById(R.id.youtubePlayerView)
            videoId = getBrandKey()
            try {
                val lifecycle = lifecycle
                lifecycle.addObserver(videoPlayerView!!)
                videoPlayerView?.addYouTubePlayerListener(PlayerInitListener(this))
            } catch (ignored: Exception) {
            }
            tvEnable?.setOnClickListener(ClickHandler(this, bottomSheet, 7))
            bottomSheet.setOnDismissListener(DismissHandler(this, 1))
        } else {
            bottomSheet.setContentView(R.layout.view_bottom_sheet_enable_mock_location)
            val ivImage: ImageView? = bottomSheet.findViewById(R.id.ivMockLocationImage)
            // Java reports Indonesian as "in". Languages not listed keep the layout's default
            // image.
            when (Locale.getDefault().language.lowercase(Locale.ROOT)) {
                "ko" -> ivImage?.setImageResource(R.mipmap.instruction_ko)
                "ja" -> ivImage?.setImageResource(R.mipmap.instruction_ja)
                "de" -> ivImage?.setImageResource(R.mipmap.instruction_de)
                "es" -> ivImage?.setImageResource(R.mipmap.instruction_es)
                "pt" -> ivImage?.setImageResource(R.mipmap.instruction_pt)
                "in" -> ivImage?.setImageResource(R.mipmap.instruction_id)
                "hi" -> ivImage?.setImageResource(R.mipmap.instruction_hi)
                "zh" -> ivImage?.setImageResource(R.mipmap.instruction_zh)
                else -> {
                }
            }
            val tvNavigate = bottomSheet.findViewById<TextView>(R.id.tvNavigate)
            tvNavigate?.setOnClickListener(ConnectDialogClickListener(this, bottomSheet, 6))
        }

        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = bottomSheet.behavior
        // Opens the sheet fully expanded rather than peeking.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val ivClose = bottomSheet.findViewById<ImageView>(R.id.ivClose)
        ivClose?.setOnClickListener(RouteDeferredClickListener(bottomSheet, 3))
        bottomSheet.show()
    }

    @SuppressLint("MissingPermission")
    fun locateCurrentPosition() {
        if (googleMap == null) return

        if (isGpsAndFloatingServiceRunning(this) || isRouteServiceRunning(this)) {
            // While a mock service runs, the marker goes to the saved mock location instead of the
            // providers' last fix. Unreadable JSON yields null and falls through to the providers.
            val json = getSharedPreferences("user_data", MODE_PRIVATE).getString("KEY_CURRENT_MOCK_LOCATION", null)
            val locationInfo = if (json != null) {
                try {
                    Gson().fromJson(json, MockMessageModel::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (locationInfo != null) {
                setCurrentMarker(locationInfo.locationModel!!.latLng!!, locationInfo.locationModel!!.name!!)
                return
            }
        }

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        var bestLocation: Location? = null

        for (provider in locationManager.getProviders(true)) {
            val location = locationManager.getLastKnownLocation(provider)
            if (location != null) {
                Log.i("MOCK", "$provider \u7cbe\u5ea6\u4e3a\uff1a${location.accuracy}")
                // Accuracy is a radius in metres, so the smaller value wins.
                if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                    bestLocation = location
                }
            }
            if (location == null) {
                Log.i("MOCK", "$provider \u83b7\u53d6\u5230\u7684\u4f4d\u7f6e\u4e3anull")
            }
        }

        if (bestLocation != null) {
            // convertCoordinates takes longitude first and returns [longitude, latitude].
            val coordinates = AdLogger.convertCoordinates(bestLocation.longitude, bestLocation.latitude)
            bestLocation.longitude = coordinates[0]
            bestLocation.latitude = coordinates[1]
            onLocationFound(bestLocation)
            Log.i("MOCK", "\u7cbe\u5ea6\u6700\u9ad8\u7684\u83b7\u53d6\u65b9\u5f0f\uff1a${bestLocation.provider} \u7ecf\u5ea6\uff1a${bestLocation.longitude}  \u7eac\u5ea6\uff1a${bestLocation.latitude}")
        }

        // With no cached fix, a live fix is requested if permission is held. Otherwise a popup
        // offers to request permission or fall back to the default point.
        if (bestLocation == null) {
            if (hasLocationPermissions()) {
                if (LocationHelper.instance == null) {
                    LocationHelper.instance = LocationHelper(this)
                }
                LocationHelper.instance?.startLocating(LocationCallback(this))
            } else {
                val options = PopupOptions()
                options.dismissible = false
                val basePopup: BasePopupView = FloatingPermissionPop(
                    this,
                    getString(R.string.permission_desc),
                    PermissionPopListener(
                        { requestLocationPermissions() },
                        { showDefaultLocation() }
                    ),
                    PopupDismissListener {}
                )
                basePopup.popupInfo = options
                basePopup.show()
            }
        }
    }

    fun requestNotificationPermission() {
        // POST_NOTIFICATIONS exists only from API 33, and both callers check for that first.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), notificationPermissionCode)
        }
    }

    fun simulateRouteMovement() {
        currentMarker?.hideInfoWindow()
        currentMarker?.remove()
        try {
            begin.visibility = View.GONE
            end.visibility = View.GONE
            waypoint.visibility = View.GONE
        } catch (ignored: Exception) {
        }
        val markerView = LayoutInflater.from(this).inflate(R.layout.layout_route_view, null)
        // Observers are tied to this activity's lifecycle and are removed when it is destroyed.
        RouteService.totalDistance.observe(this, Observer { distance ->
            if (distance != null && distance >= 0.0) {
                runOnUiThread(RouteDistanceLabelTask(this, distance))
            }
        })
        RouteService.stepCount.observe(this, Observer { step ->
            if (step != null && step >= 0) {
                runOnUiThread(RouteTimeUpdater(this, step))
            }
        })
        RouteService.nextPoint.observe(this, Observer { point ->
            if (point != null && point.latitude != 0.0) {
                runOnUiThread(RouteMarkerUpdater(this, point, point, markerView))
            }
        })
        RouteService.routeFinished.observe(this, Observer { finished ->
            if (finished != null && finished) {
                try {
                    // Counters are reset before the service stops, so the next run starts at zero.
                    RouteService.stepCount.value = 0
                    RouteService.totalDistance.value = 0.0
                    stopService(Intent(this, RouteService::class.java))
                    EventBus.getDefault().post(HomeActivity.RouteEvent(2))
                    ToastUtils.showShort(getString(R.string.route_finish))
                    runOnUiThread(RouteActionTask(this, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("TAG", e.message.toString())
                }
            }
        })
    }

    private fun showRouteInfoViews() {
        try {
            begin.visibility = View.VISIBLE
            end.visibility = View.VISIBLE
            waypoint.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    fun beginRoute() {
        // Setup is checked in order: developer options, then the mock location app, then battery
        // optimisation. The first two stop the start. The battery popup does not.
        if (!isDevelopmentEnabled(applicationContext) || !isMockLocationEnabled(applicationContext)) {
            showGuideSheet()
            return
        }
        if (!checkMockPermission()) {
            return
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (!isIgnoringBatteryOptimizations(this)) {
                val options = PopupOptions()
                options.dismissible = false
                val basePopup: BasePopupView = FloatingPermissionPop(
                    this,
                    getString(R.string.enable_floating_permission_desc),
                    FloatingPermissionListener(this, this)
                )
                basePopup.popupInfo = options
                basePopup.show()
            } else {
                AdLogger.handleFloatingPermission(this)
                if (Build.VERSION.SDK_INT >= 33) {
                    requestNotificationPermission()
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            requestNotificationPermission()
        }
        RouteService.routeFinished.value = false
        setHistoryFlag(this)
        // Requires routePoints to be filled by getRoute. An empty list throws here, before any
        // state is changed.
        currentMarker?.setPosition(routePoints[0])
        routeRunning = true
        dataBinding.linearThird.background = getDrawable(R.drawable.bg_route_progress_stop)
        dataBinding.imageSeventeen.setImageResource(R.mipmap.newroute_stop)
        dataBinding.textFifteen.text = getString(R.string.route_stop_text)
        dataBinding.cardThree.visibility = View.GONE
        dataBinding.constraintSecond.visibility = View.VISIBLE
        dataBinding.imageEighteen.visibility = View.GONE
        simulationPoints.clear()
        // Builds the full point list the service walks. Cycle mode appends the reversed middle
        // after each forward pass. With routePoints [B, p1, p2, E] and repeatCount 2, the list is
        // B, p1, p2, E, p2, p1, B, p1, p2, E, p2, p1.
        for (i in 0 until repeatCount) {
            if (travelMode == 1) {
                simulationPoints.addAll(routePoints)
                simulationPoints.addAll(reversedRoutePoints)
            } else {
                simulationPoints.addAll(routePoints)
            }
        }
        try {
            // Set before the simulation starts. stopRoute reports the elapsed time from this
            // moment.
            startTimeMillis = System.currentTimeMillis()
            simulateRouteMovement()
            startSimulation(simulationPoints)
            ToastUtils.showShort(getString(R.string.route_begin))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        refreshMarkers()
        Analytics.getInstance().logEvent(
            "ClickStartRoute", JSONObject()
                .put("Samelocation", beginLatLng == endLatLng)
                .put("speed", speedKmh)
                .put("mode", if (travelMode == 0) "oneway" else "cycle")
                .put("times", repeatCount)
                .put("waypoints", waypoints.size)
                .put("Success", true)
        )
        vipController.resetFreeTime()
    }

    private fun startRouteFromBanner() {
        showStartedState("start")
    }

    fun stopRoute() {
        // Elapsed whole seconds, using integer division. 90500 ms reports 90.
        val json = JSONObject().put("Time", (System.currentTimeMillis() - startTimeMillis) / 1000)
        Analytics.getInstance().logEvent("ClickStopRoute", json)
        // A cancelled Timer cannot be scheduled again.
        timer.cancel()
        stopService(Intent(this, RouteService::class.java))
        EventBus.getDefault().post(HomeActivity.RouteEvent(2))
        ToastUtils.showShort(getString(R.string.route_finish))
        RouteService.stepCount.value = 0
        RouteService.totalDistance.value = 0.0
        try {
            runOnUiThread(RouteClearTask(this, 0))
        } catch (ignored: Exception) {
        }

        showRouteInfoViews()
        if (!getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
            if (AdManagerHolder.getInstance().preferences.getBoolean("AdManagerStopLocation", false)) {
                val adCenter = AdCenterManager.getInstance()
                val type = AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES
                // The rewarded ad is shown only if it was preloaded in onCreate.
                if (adCenter.isRewardedLoaded(type.type)) {
                    AdCenterManager.getInstance().showRewarded(type.type, c0_2.D)
                }
            }
        }
    }

    private fun vibrate2(duration: Long) {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Pattern: no delay, vibrate for duration, then pause for duration. -1 means it does not
        // repeat.
        vibrator.vibrate(
            longArrayOf(0L, duration, duration),
            -1,
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
        )
    }

    override fun onItemClick(pathWay: PathWay?) {
        // Edits only the draft list. waypoints is unchanged until the draft is applied.
        tempLocations.remove(pathWay)
        pathwayAdapter.updateItems(tempLocations)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Remove, then insert at the target index. Moving 0 to 2 turns [a, b, c] into [b, c, a].
        val movedItem = tempLocations[fromPosition]
        tempLocations.removeAt(fromPosition)
        tempLocations.add(toPosition, movedItem)
    }

    override fun onBackPressed() {
        // Opened with the "mock" action, back returns to HomeActivity by clearing the stack above
        // it, instead of just closing.
        if (intent.action == "mock") {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else if (dataBinding.cardTwo.visibility == View.VISIBLE) {
            dataBinding.cardTwo.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        if (v == dataBinding.imageEight) {
            if (intent.action == "mock") {
                onBackPressed()
            }
            finish()
        } else if (v == dataBinding.imageNine) {
            if (intent.action == "mock") {
                onBackPressed()
            }
            finish()
        }
    }

    object GoogleMapClient {
        /**
         * One Retrofit instance per process, built on first use. Retrofit requires the base URL to
         * end with "/".
         */
        val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://maps.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        val googleMapServices: GoogleMapService by lazy {
            retrofit.create(GoogleMapService::class.java)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val sharedPreferences = getSharedPreferences("user_data", MODE_PRIVATE)
        val savedMapMode = sharedPreferences.getInt("MAP_MODE_KEY", 0)
        if (savedMapMode == 1) {
            // 4 is GoogleMap.MAP_TYPE_HYBRID. Any other saved mode keeps the default map type.
            this.googleMap?.setMapType(4)
        }

        mapWrapperLayout = findViewById<View>(R.id.map_relative_layout) as MapWrapperLayout
        mapWrapperLayout.map = this.googleMap
        // Lifts the info window by 10 dp, rounded. At density 3.0 this is -30 + 0.5 = -29.5, which
        // truncates to -29.
        mapWrapperLayout.yOffset = (resources.displayMetrics.density * -10.0f + 0.5f).toInt()

        infoWindow = layoutInflater.inflate(R.layout.map_custom_info_contents, null) as ViewGroup
        infoTitle = infoWindow.findViewById<View>(R.id.title) as TextView
        latText = infoWindow.findViewById<View>(R.id.lat) as TextView
        lonText = infoWindow.findViewById<View>(R.id.lon) as TextView
        begin = infoWindow.findViewById<View>(R.id.begin) as TextView
        end = infoWindow.findViewById<View>(R.id.end) as TextView
        waypoint = infoWindow.findViewById<View>(R.id.waypoint) as TextView

        end.setOnTouchListener(PopupWindowEndDragTouchListener(this, end))
        begin.setOnTouchListener(ItemTouchHelperBeginDragListener(this, begin))
        waypoint.setOnTouchListener(PopupWindowWaypointDragTouchListener(this, waypoint))
        begin.setOnClickListener(NavigationClickListener.routeInstance)
        end.setOnClickListener(RouteNoOpClickListener.instance)
        waypoint.setOnClickListener(PlaceholderClickListener.routeClick)

        this.googleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // The whole window is supplied here, so getInfoContents is never used. The wrapper
            // layout is given the marker and view each time a window is shown.
            override fun getInfoWindow(marker: Marker): View? {
                if (marker.title != null && marker.title!!.length > 0) {
                    infoTitle.text = marker.title
                } else {
                    infoTitle.text = getString(R.string.msg_no_name)
                }
                latText.text = marker.position.latitude.toString()
                lonText.text = marker.position.longitude.toString()
                mapWrapperLayout.marker = marker
                mapWrapperLayout.infoWindow = infoWindow
                return infoWindow
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
        this.googleMap?.setOnCameraChangeListener(RouteCameraListener(this))
        this.googleMap?.setOnMapClickListener(RouteMapClickListener(this))
        this.googleMap?.setOnPoiClickListener(RoutePoiClickListener(this))
        // A route already running in the service takes precedence over the model passed in the
        // intent.
        if (isRouteServiceRunning(this)) {
            savedRoute = RouteService.routeInfo
        }

        val place = intent.getSerializableExtra("place") as LocationResult?
        if (place == null || !place.isComplete) {
            if (savedRoute != null) {
                if (savedRoute!!.startNavi != null && savedRoute!!.startNavi!!.latLng != null && savedRoute!!.startNavi!!.name != null) {
                    dataBinding.textThree.setText(savedRoute!!.startNavi!!.name)
                    dataBinding.textTwelve.setText(savedRoute!!.startNavi!!.name)
                    dataBinding.imageOne.visibility = View.VISIBLE
                    beginLatLng = savedRoute!!.startNavi!!.latLng!!
                    if (currentMarker != null) {
                        currentMarker!!.remove()
                    }
                    if (beginMarker != null) {
                        beginMarker!!.remove()
                    }
                    this.beginMarker = if (this.googleMap != null) this.googleMap!!.addMarker(
                        MarkerOptions().position(savedRoute!!.startNavi!!.latLng!!).title(savedRoute!!.startNavi!!.name).icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.route_start)
                        )
                    ) else null
                    currentMarker = if (this.googleMap != null) this.googleMap!!.addMarker(
                        MarkerOptions().position(savedRoute!!.startNavi!!.latLng!!).title(savedRoute!!.startNavi!!.name).icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.route_start)
                        )
                    ) else null
                }
                if (savedRoute!!.endNavi != null && savedRoute!!.endNavi!!.latLng != null && savedRoute!!.endNavi!!.name != null) {
                    dataBinding.textEight.setText(savedRoute!!.endNavi!!.name)
                    dataBinding.textThirteen.setText(savedRoute!!.endNavi!!.name)
                    dataBinding.imageFour.visibility = View.VISIBLE
                    endLatLng = savedRoute!!.endNavi!!.latLng!!
                    if (this.endMarker != null) {
                        this.endMarker!!.remove()
                    }
                    this.endMarker = if (this.googleMap != null) this.googleMap!!.addMarker(
                        MarkerOptions().position(savedRoute!!.endNavi!!.latLng!!).title(savedRoute!!.endNavi!!.name).icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.route_end)
                        )
                    ) else null
                }
                if (savedRoute!!.path != null) {
                    val jsonStr = savedRoute!!.path
                    val type = object : TypeToken<List<LatLng>>() {}.type
                    this.routePoints.clear()
                    val list = Gson().fromJson<List<LatLng>>(jsonStr, type)
                    // Assumes the saved path holds at least one point. An empty JSON list throws
                    // here.
                    this.routePoints.add(list[0])
                    // Stop at the first point that returns to the start
                    var isRoutePoint = false
                    var index = 0
                    for (latLng in list) {
                        if (index != 0) {
                            if (this.routePoints[0].latitude == latLng.latitude && this.routePoints[0].longitude == latLng.longitude) {
                                isRoutePoint = true
                            }
                            if (!isRoutePoint) {
                                this.routePoints.add(latLng)
                            }
                        }
                        index++
                    }
                    val options = PolylineOptions()
                    val builder = LatLngBounds.Builder()
                    for (latLng in this.routePoints) {
                        options.add(latLng)
                        builder.include(latLng)
                    }
                    options.width(20.0f)
                    options.color(resources.getColor(R.color.colorBlue))
                    val from = intent.extras
                    // The polyline is drawn only when the screen is opened from history. The
                    // camera still frames the points either way.
                    if (from != null && from.getBoolean("history")) {
                        this.routePolyline = this.googleMap?.addPolyline(options)
                    }
                    this.routeLoading = false
                    if (this.googleMap != null) {
                        this.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
                    }
                    this.routeDrawn = true
                }
                dataBinding.linearThird.background = getDrawable(R.drawable.bg_route_progress_start)
                // Without a saved speed, the method returns here, so mode, frequency and waypoints
                // are not restored.
                if (savedRoute!!.speed == null) {
                    return
                }
                var speedMs = savedRoute!!.speed
                // The stored speed is divided by 3.6 when inRegion is false. When it is true, it
                // is used as stored. The thresholds below are in m/s.
                if (!AppInstance.getInstance().inRegion) speedMs = speedMs.div(3.6)

                // Calculate progress percentage based on thresholds
                val speedBarProgress = when {
                    // This is the inverse of the seek-bar mapping in initView. For example, 36
                    // stored and divided by 3.6 gives 10 m/s, which gives 25 + (10 - 8) / 11 * 25
                    // ≈ 29.5 and a progress of 29. Values between the band edges, such as 7.5,
                    // land just below the next quarter.
                    speedMs!! <= 1 -> 0.0
                    speedMs <= 7 -> (speedMs - 1) / 6 * 25
                    speedMs <= 19 -> 25 + (speedMs - 8) / 11 * 25
                    speedMs <= 30 -> 50 + (speedMs - 20) / 10 * 25
                    else -> 75 + (speedMs - 30) / 20 * 25
                }
                // setProgress also fires onProgressChanged, so speedKmh and the speed label are
                // recomputed from the restored position.
                dataBinding.seekBar.setProgress(speedBarProgress.toInt())

                travelMode = savedRoute!!.mode
                if (travelMode == 0) {
                    Log.e("waymode", "one way mode")
                    dataBinding.searchInput.setSelection(0)
                } else {
                    Log.e("waymode", "cycle mode")
                    dataBinding.searchInput.setText(getString(R.string.route_mode_text3) as CharSequence, false)
                    dataBinding.imageTwenty.setImageResource(R.mipmap.newroute_cycle)
                }
                repeatCount = savedRoute!!.frequency
                if (repeatCount > 1) {
                    dataBinding.imageTen.setImageResource(R.mipmap.newroute_selected)
                }
                dataBinding.textFive.text = repeatCount.toString()
                if (savedRoute!!.markers != null) {
                    try {
                        val type = object : TypeToken<List<PathWay>>() {}.type
                        waypoints.clear()
                        waypoints.addAll(Gson().fromJson<List<PathWay>>(savedRoute!!.markers, type))
                        // A running route stores begin and end around the waypoints
                        if (isRouteServiceRunning(this)) {
                            if (waypoints.isNotEmpty()) {
                                waypoints.removeAt(0)
                            }
                            if (waypoints.isNotEmpty()) {
                                waypoints.removeAt(waypoints.lastIndex)
                            }
                        }
                        updatePathwayUi()
                        refreshMarkers()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } else {
                locateCurrentPosition()
            }
        } else {
            val segment = LatLng(place.latitude, place.longitude)
            setCurrentMarker(segment, place.displayName)
        }
        this.googleMap?.setOnMapLoadedCallback(RouteMapLoadedCallback(this))
    }

    fun onLocationFound(location: Location) {
        val start = LatLng(location.getLatitude(), location.getLongitude())
        val title = getString(R.string.route)
        setCurrentMarker(start, title)
        // Same northward camera offset as in setCurrentMarker, at a slightly larger distance.
        val end = LatLng(start.latitude + 0.0065, start.longitude)
        if (googleMap != null) {
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 15.0f))
        }
        if (needsInitialLocation) {
            needsInitialLocation = false
        }
    }

    /**
     * Starting over from a single point clears the drawn route and the begin and end markers. It
     * always returns true.
     */
    fun setCurrentMarker(latLng: LatLng, title: String): Boolean {
        routePolyline?.remove()
        routePolyline = null
        beginMarker?.remove()
        endMarker?.remove()
        currentMarker?.remove()
        currentMarker = if (googleMap != null) googleMap!!.addMarker(
                MarkerOptions().position(latLng).title(title).icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.route_start)
                )
            ) else null
        currentMarker?.showInfoWindow()
        if (googleMap != null) {
            // The camera target sits north of the marker so the marker shows below the centre of
            // the screen.
            val cameraPos = LatLng(latLng.latitude + 0.0055, latLng.longitude)
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPos, 15.0f))
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Banner priority: developer options first, then mock location. Only when both are set is
        // the banner hidden.
        if (Settings.Secure.getInt(applicationContext.contentResolver,
                "development_settings_enabled",
                0
            ) == 0
        ) {
            dataBinding.linearSecond.visibility = View.VISIBLE
            dataBinding.textTwo.text = getString(R.string.route_enable_developer_options)
            // Each banner is reported to analytics once per activity instance.
            if (!developerBannerShown) {
                developerBannerShown = true
                Log.e("REPORTING",
                    "-----------------" + "EnableDeveloperOptionsBanner" + "---------------------------------")
                Log.e("REPORTING", "show")
                Analytics.getInstance().logEvent("EnableDeveloperOptionsBanner", JSONObject().put("action", "show"))
            }
        } else if (!isMockLocationEnabled(applicationContext)) {
            dataBinding.linearSecond.visibility = View.VISIBLE
            dataBinding.textTwo.text = getString(R.string.route_enable_mock_location)
            if (!mockBannerShown) {
                mockBannerShown = true
                Log.e("REPORTING",
                    "-----------------" + "EnableMockLocationBanner" + "---------------------------------")
                Log.e("REPORTING", "show")
                Analytics.getInstance().logEvent("EnableMockLocationBanner", JSONObject().put("action", "show"))
            }
        } else {
            dataBinding.linearSecond.visibility = View.GONE
        }
        if (getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
            dataBinding.linearTop.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        isFinishing()
    }

    fun updatePathwayUi() {
        // Numbering counts begin as 1. One waypoint shows "2", three show "2-4", and the last
        // waypoint's name is shown.
        if (waypoints.size > 0) {
            dataBinding.textNine.visibility = View.VISIBLE
            dataBinding.textTen.visibility = View.VISIBLE
            if (waypoints.size == 1) {
                dataBinding.textNine.text = "2"
                dataBinding.textTen.text = waypoints[0].name
            } else {
                dataBinding.textNine.text = "2-" + (waypoints.size + 1)
                dataBinding.textTen.text = waypoints[waypoints.lastIndex].name
            }
        } else {
            dataBinding.textNine.visibility = View.GONE
            dataBinding.textTen.visibility = View.GONE
        }
        dataBinding.recyclerList.setAdapter(pathwayAdapter)
        pathwayAdapter.updateItems(waypoints)
        // At exactly 18 waypoints the add row is hidden.
        if (waypoints.size == 18) {
            dataBinding.relativeRoot.visibility = View.GONE
        } else {
            dataBinding.relativeRoot.visibility = View.VISIBLE
        }
    }

    private fun createViewBitmap(view: View): Bitmap {
        // measure(0, 0) measures both sides as UNSPECIFIED, so the bitmap takes the view's
        // wrap-content size. A zero size would make createBitmap throw.
        view.measure(0, 0)
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        val bitmap = Bitmap
            .createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun checkRouteAccess() {
        if (Settings.Secure.getInt(applicationContext.contentResolver,
                "development_settings_enabled",
                0
            ) == 0 || !isMockLocationEnabled(applicationContext)
        ) {
            showGuideSheet()
        } else if (checkMockPermission()) {
            vipController.showUnlockPopup(this,"Route",RoutePoiClickListener(this))
        }
    }

    /**
     * Returns false right after showing the popup. The settings flow continues on its own, and the
     * caller has to be triggered again.
     */
    fun checkMockPermission(): Boolean {
        if (isMockLocationEnabled(this)) {
            return true
        }
        val options = PopupOptions()
        options.dismissible = false
        val basePopup: BasePopupView = FloatingPermissionPop(
            this,
            getString(R.string.enable_mock_permission_desc),
            object : FloatingPermissionPop.PermissionCallback {
                override fun onConfirm() {
                    try {
                        val developmentIntent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                        // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Developer settings are
                        // launched only if some activity resolves them, otherwise the guide sheet
                        // is shown.
                        if (packageManager.queryIntentActivities(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), 65536).size > 0) {
                            developerSettingsLauncher.launch(developmentIntent)
                        } else {
                            showGuideSheet()
                        }
                    } catch (ignored: Exception) {
                    }
                }

                override fun onCancel() {}
            }
        )
        basePopup.popupInfo = options
        basePopup.show()
        // The popup cannot be dismissed by tapping outside, so the user must confirm or cancel.
        return false
    }

    suspend fun getRoute(begin: LatLng, end: LatLng) {
        // Only one directions request runs at a time. routeLoading is set before the request and,
        // among the code here, is cleared only in onMapReady.
        if (this.routeLoading) {
            return
        }
        runOnUiThread(RouteActionTask(this, 1))
        routeDrawn = false
        routeLoading = true
        val start = "origin=${begin.latitude},${begin.longitude}"
        val destination = "destination=${end.latitude},${end.longitude}"
        var waypointsStr = "waypoints="
        for (waypoint in waypoints) {
            Log.e("TAG", "${waypoint.latLng?.latitude},${waypoint.latLng?.longitude}")
            waypointsStr += "${waypoint.latLng?.latitude},${waypoint.latLng?.longitude}|"
        }
        Log.e("TAG", "-------------------------------------------")
        // Drops the trailing separator. "waypoints=1.0,2.0|" becomes "waypoints=1.0,2.0". With no
        // waypoints, "waypoints=" becomes "waypoints".
        waypointsStr = waypointsStr.substring(0, waypointsStr.length - 1)
        val suffix = "maps/api/directions/json?$start&$destination&$waypointsStr&mode=driving&key=YOUR_GOOGLE_MAPS_API_KEY"
        try {
            val response = GoogleMapClient.googleMapServices.getDirection(suffix)
            if (response.isSuccessful) {
                val responseBody = response.body() as DirectionResponseModel?
                val routes = responseBody?.directionRouteModels
                // An empty or missing route list returns before anything is cleared, so the
                // previous route stays on screen.
                if (responseBody == null || routes == null || routes.isEmpty()) {
                    return
                }

                runOnUiThread(RouteClearTask(this, 1))

                val res = response.body() as DirectionResponseModel?
                val encodedRoutes = res?.directionRouteModels
                val directionRouteModel = encodedRoutes?.get(0)
                val polyline = directionRouteModel?.polylineModel
                val encoded = polyline?.points

                // Decode the encoded polyline of the first route
                val list: ArrayList<LatLng>? = if (res == null || encodedRoutes == null ||
                    directionRouteModel == null || polyline == null || encoded == null) {
                    null
                } else {
                    // Each point needs at least two characters, so half the length is an upper
                    // bound on the point count.
                    val latLngList = ArrayList<LatLng>(encoded.length / 2)
                    var latitude = 0
                    var longitude = 0
                    var index = 0
                    // A truncated string makes encoded[index++] throw past the end. The catch at
                    // the bottom of this method absorbs that, and the route lists are not touched,
                    // because they are cleared only after decoding.
                    while (index < encoded.length) {
                        var result = 1
                        var shift = 0
                        var b: Int
                        do {
                            // Each character minus 63 is a 5-bit chunk, with 0x20 as the "more
                            // chunks follow" flag. Subtracting one more, and starting result at 1,
                            // makes the flag bits cancel out in the sum, so no masking is needed
                            // and the loop continues while the chunk is at least 0x1f.
                            b = encoded[index++].toInt() - 63 - 1
                            result += b shl shift
                            shift += 5
                        } while (b >= 0x1f)
                        // Zig-zag sign: an odd result is negative. For example, result 5 gives ~2
                        // = -3 and result 4 gives 2. The value is a delta added to the running
                        // latitude.
                        latitude += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)

                        result = 1
                        shift = 0
                        do {
                            b = encoded[index++].toInt() - 63 - 1
                            result += b shl shift
                            shift += 5
                        } while (b >= 0x1f)
                        longitude += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)

                        // Coordinates are carried as integers in units of 1e-5 degrees. For
                        // example, an accumulated 3850000 becomes 38.5.
                        val p = LatLng(latitude * 1E-05, longitude * 1E-05)
                        latLngList.add(p)
                    }
                    latLngList
                }

                val rectOptions = PolylineOptions()
                val boundsBuilder = Ref.ObjectRef<LatLngBounds.Builder>()
                boundsBuilder.element = LatLngBounds.Builder()
                routePoints.clear()
                reversedRoutePoints.clear()

                // begin and end are added around the decoded points in routePoints, but
                // reversedRoutePoints holds only the decoded points, newest first. With decoded
                // [p1, p2], routePoints is [B, p1, p2, E] and reversedRoutePoints is [p2, p1].
                rectOptions.add(beginLatLng)
                routePoints.add(beginLatLng)
                boundsBuilder.element.include(beginLatLng)

                if (list != null) {
                    for (point in list) {
                        Log.e("TAG", point.toString())
                        rectOptions.add(point)
                        routePoints.add(point)
                        reversedRoutePoints.add(0, point)
                        boundsBuilder.element.include(point)
                    }
                }

                rectOptions.add(endLatLng)
                routePoints.add(endLatLng)
                boundsBuilder.element.include(endLatLng)

                rectOptions.width(20.0F)
                rectOptions.color(resources.getColor(R.color.colorBlue))
                runOnUiThread(e0_2(this, rectOptions, boundsBuilder, 2))
            } else {
                val errorMsg = response.message()
                Log.e("TAG", errorMsg)
                getRoute(begin, end)
            }
        } catch (e: Exception) {
        }
    }

    override fun initView() {
        intent.extras?.getString("source", "") == "MyLocation"
        ViewClickBinder.bind(dataBinding.imageEight, this)
        ViewClickBinder.bind(dataBinding.imageNine, this)
        dataBinding.imageFive.setOnClickListener(RouteButtonClickListener(this, 0))
        dataBinding.imageSix.setOnClickListener(RouteActionClickListener(this, 2))
        dataBinding.imageSeven.setOnClickListener(RouteButtonClickListener(this, 4))
        dataBinding.imageOne.setOnClickListener(RouteActionClickListener(this, 4))
        dataBinding.imageFour.setOnClickListener(RouteClickListener(this, 4))
        dataBinding.imageFifteen.setOnClickListener(RouteStepClickListener(this, 2))
        dataBinding.imageSixteen.setOnClickListener(RouteDeferredClickListener(this, 2))
        dataBinding.textThree.setOnClickListener(RouteButtonClickListener(this, 5))
        dataBinding.textEight.setOnClickListener(RouteActionClickListener(this, 5))
        dataBinding.linearThird.setOnClickListener(RouteClickListener(this, 5))
        dataBinding.constraintSecond.setOnClickListener(RouteActionClickListener(this, 0))
        if (isRouteServiceRunning(this)) {
            // The start card is hidden only if the running service has actually started the route.
            if (RouteService.routeStarted) {
                dataBinding.cardThree.visibility = View.GONE
            }
        }
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map-dependent setup continues in onMapReady.
        mapFragment.getMapAsync(this)

        dataBinding.textSeven.setOnClickListener(RouteClickListener(this, 0))
        val items = listOf(
            getString(R.string.route_mode_text2), getString(
                R.string.route_mode_text3
            )
        )
        val adapter = StringListAdapter(this, items)
        dataBinding.searchInput.setAdapter(adapter)
        dataBinding.cardTwo.setOnClickListener(RouteEmptyClickListener.zeroClick)
        dataBinding.searchInput.setOnItemClickListener(RouteModeItemClickListener(this))
        dataBinding.searchInput.setDropDownBackgroundDrawable(getDrawable(R.drawable.bg_white4))
        dataBinding.imageThirteen.setOnClickListener(RouteButtonClickListener(this, 1))
        dataBinding.imageTen.setOnClickListener(RouteActionClickListener(this, 1))
        val speedViewModel = RouteSpeedViewModel()
        speedViewModel.progress.observe(this, Observer { progress ->
            // Each quarter of the seek bar covers one speed band in m/s
            val speed: Double
            // Each quarter of the bar maps to one speed band: 0–25 gives 1–7 m/s, 26–50 gives
            // 8–19, 51–75 gives 20–30, and 76–100 gives 30–50. For example, progress 60 gives 10 *
            // (10 / 25) + 20 = 24 m/s.
            if (progress <= 25) {
                speed = (lowSpeedLimit - 1.0) * (progress / 25.0) + 1.0
            } else if (progress > 50) {
                if (progress <= 75) {
                    speed = (fastSpeedLimit - 20.0) * ((progress - 50) / 25.0) + 20.0
                } else {
                    speed = (progress - 75) / 25.0 * 20.0 + 30.0
                }
            } else {
                speed = (mediumSpeedLimit - 8.0) * ((progress - 25) / 25.0) + 8.0
            }
            // speedKmh holds km/h outside the region and mph inside it. For example, 7 m/s gives
            // 25.2 km/h, or about 15.7 mph.
            var kmh = 3.6 * speed
            if (AppInstance.getInstance().inRegion) kmh /= 1.609
            speedKmh = kmh
            val speedText = "%.1f m/s".format(speed)
            val unitText = if (!AppInstance.getInstance().inRegion) {
                "%.1f km/h".format(kmh)
            } else {
                "%.1f mph".format(kmh)
            }
            dataBinding.textFourteen.text = HtmlFormatter
                .fromHtml(getString(R.string.route_speed, speedText, unitText))
            if (AppInstance.getInstance().inRegion) {
                Log.e("Speed", "%.1f mph".format(kmh))
            } else {
                Log.e("Speed", "%.1f km/h".format(kmh))
            }
            Log.e("Speed", "-------------------------------------------------")
            // The transport icons follow the same four quarters as the speed bands.
            if (progress <= 25) {
                updateTransportIcons(1)
            } else if (progress <= 50) {
                updateTransportIcons(2)
            } else if (progress <= 75) {
                updateTransportIcons(3)
            } else {
                updateTransportIcons(4)
            }
        })
        dataBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every progress change goes through the view model, including programmatic
                // setProgress calls.
                speedViewModel.progress.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        dataBinding.seekBar.setPadding(10, 0, 10, 0)
        dataBinding.imageNineteen.setOnClickListener(RouteClickListener(this, 1))
        dataBinding.imageTwo.setOnClickListener(RouteStepClickListener(this, 0))
        dataBinding.imageFourteen.setOnClickListener(RouteDeferredClickListener(this, 0))
        dataBinding.imageThree.setOnClickListener(RouteButtonClickListener(this, 2))
        dataBinding.relativeRoot.setOnClickListener(RouteClickListener(this, 2))
        dataBinding.textOne.setOnClickListener(RouteStepClickListener(this, 1))
        dataBinding.textNine.setOnClickListener(RouteDeferredClickListener(this, 1))
        dataBinding.textTen.setOnClickListener(RouteButtonClickListener(this, 3))
        dataBinding.imageEleven.setOnClickListener(RouteActionClickListener(this, 3))
        dataBinding.textFour.setOnClickListener(RouteClickListener(this, 3))
        dataBinding.recyclerList.setHasFixedSize(true)
        dataBinding.recyclerList.setLayoutManager(LinearLayoutManager(this))
        this.pathwayAdapter = PathwayAdapter(this)
        dataBinding.recyclerList.setAdapter(pathwayAdapter)
        // Drag reordering reaches onItemMoved through the adapter.
        ItemTouchHelper(ReorderCallback(pathwayAdapter)).attachToRecyclerView(dataBinding.recyclerList)
        pathwayAdapter.listener = this
        dataBinding.textTwelve.setOnClickListener(RouteEmptyClickListener.oneClick)
        dataBinding.textThirteen.setOnClickListener(RouteNoOpClickListener.instance)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (result in grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED. Any denied result ends the handling. A
            // notification denial is ignored.
            if (result != 0) {
                if (requestCode == notificationPermissionCode) return
                showDefaultLocation()
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") || !shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                "android.permission.ACCESS_FINE_LOCATION"
                            )
                        ) {
                            AppPrefs.getInstance().markLocationGoSettingShown()
                        }
                        // The first permanent denial only records a flag. A later one opens this
                        // app's system settings page.
                        if (!getSharedPreferences("user_data", MODE_PRIVATE).getBoolean("RequestLocationPermissionTwice", false)) {
                            getSharedPreferences("user_data", MODE_PRIVATE)
                                .edit()
                                .putBoolean("RequestLocationPermissionTwice", true)
                                .apply()
                        } else {
                            val appSettingsIntent = Intent()
                            appSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            appSettingsIntent.setData(Uri.fromParts("package", getPackageName(), null as String?))
                            startActivity(appSettingsIntent)
                        }
                    }
                }
                return
            }
        }
        // Locating is retried only after all requested location permissions are granted.
        if (requestCode == locationPermissionCode) {
            locateCurrentPosition()
        }
    }

    /**
     * Shown after location permission is denied. It places a fixed point, with the same 0.0055
     * degree camera offset used in setCurrentMarker.
     */
    fun showDefaultLocation() {
        currentMarker?.remove()
        currentMarker = if (googleMap != null) googleMap!!.addMarker(
            MarkerOptions().position(LatLng(40.72234424056524, -73.99289019157955)).title("235 Bowery, New York, NY 10002").icon(
                BitmapDescriptorFactory.fromResource(R.mipmap.route_start)
            )
        ) else null
        currentMarker?.showInfoWindow()
        if (googleMap != null) {
            val cameraPos = LatLng(40.72784424056524, -73.99289019157955)
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPos, 15.0f))
        }
        Toast.makeText(this, getString(R.string.location_denied), Toast.LENGTH_LONG).show()
    }

    fun hasLocationPermissions(): Boolean {
        val permissionsToRequest = ArrayList<String>()
        for (permission in locationPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                permissionsToRequest.add(permission)
            }
        }
        // Same check as requestLocationPermissions, but it never asks.
        return permissionsToRequest.size == 0
    }

    companion object {
        @JvmField
        var classInitMarker = 0

        @JvmField
        var zeroConst = 0

        @JvmStatic
        fun showMapPoint(activity: RouteActivity, lng: LatLng) {
            // Map work must run on the UI thread, so it is posted there from any caller.
            activity.runOnUiThread(MapClickRunnable(lng, activity, 7))
        }
    }
}
