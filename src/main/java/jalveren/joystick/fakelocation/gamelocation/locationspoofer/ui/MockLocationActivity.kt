/*
 * Shows a Google map where the user picks a point, and starts or stops the location-mocking
 * service from that point. onCreate reads the intent extras, styles the window and shows ads.
 * initView wires the buttons and reflects whether GpsAndFloatingService is already running.
 * onMapReady installs the custom info window and the map listeners, then places the first marker
 * from history, search, the saved mock state, the last known location or a fixed default. The
 * single currentMarker is shared state: placeMarker, the EventBus handlers and the info-window
 * adapter replace or read it, and startMocking turns its position and title into a
 * MockMessageModel for the service. While fluctuation is on, a Timer drifts a radius circle near
 * the marker every five seconds.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import admanager.AdManagerHolder
import logging.AdLogger
import analytics.Analytics
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.j_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils as ViewClickHelper
import com.applovin.exoplayer2.b.c0_2
import com.fentefen.common.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.vt.lib.adcenter.AdCenterManager
import app.databinding.MapOverlayBinding
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlaceType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent as LocationSelectEvent
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.ConnectService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.GpsAndFloatingService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop
import app.dialog2.ClickHandler
import app.dialog2.MarkerTouchListener
import app.dialog2.SearchDialogClickListener as RateStarsClickListener
import app.input.ListenerAdapter
import app.listeners2.ActionClickListener
import app.listeners2.BottomSheetDismissClickListener
import app.listeners2.BannerShowListenerAlt as ChangeGpsBannerListener
import app.listeners2.CopyMarkerInfoHandler
import app.listeners2.DialogActionClickListener
import app.listeners2.DeveloperOptionsListener
import app.listeners2.FavoriteMarkerClickHandler
import app.listeners2.MockLocationBannerClickListener as LabelClickListener
import app.listeners2.LocationUpdateCallback
import app.listeners2.MockLocationBannerClickListener
import app.listeners2.MockLocationMapClickListener
import app.listeners2.MockLocationMapListener
import app.listeners2.MockLocationPermissionCallback
import app.listeners2.MockLocationPoiListener
import app.listeners2.BannerShowListener as MyLocationBannerListener
import app.listeners2.PlaceholderClickListener
import app.listeners2.PlayerDismissListener
import listeners.PlayerReadyListener
import app.listeners2.ServiceCheckMarkerHandler
import app.listeners2.ViewClickListener
import app.map.model.PoiInfoModel as LocationModel
import app.map.model.MockMessageModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as PlaybackControl
import com.lxj.xpopup.core.PopupInfo
import startup.ActivityInitializer
import tasks.CircleMoveRunnable
import app.listeners.ClickDispatcher as TutorialClickListener
import app.util.AppPrefs
import app.util.LocationHelper
import app.util.PermissionPopListener
import app.util.addLocation
import app.util.getBrandKey
import app.util.getMockLocation
import app.util.getRateTimestamp
import app.util.isConnectServiceRunning
import app.util.isFavorite
import app.util.isFluctuationEnabled
import app.util.isGpsAndFloatingServiceRunning
import app.util.isIgnoringBatteryOptimizations
import app.util.isJoystickServiceRunning
import app.util.isMockLocationEnabled
import app.util.isRateShown
import app.util.isRated
import app.util.isRouteServiceRunning
import app.util.isTeleportServiceRunning
import app.util.saveMockLocation
import app.util.saveMockStartTime
import app.util.setRateShown
import app.util.showInterruptionPopup
import app.util.startServiceCompat
import viewmodel.RouteViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback as PlayerReadyCallback
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Implements OnMapReadyCallback so that getMapAsync in initView later calls onMapReady, and
 * View.OnClickListener so that the debounced iconFive click arrives in onClick.
 */
class MockLocationActivity : BaseActivity<MapOverlayBinding, RouteViewModel>(), View.OnClickListener, OnMapReadyCallback {
    init {
        MockHandler(this)
        Handler()
    }

    /**
     * Null until onMapReady runs. loadInitialLocation returns early while it is null, and
     * placeMarker and the event handlers reach it only through safe calls, so no marker can appear
     * before the map exists.
     */
    @JvmField var googleMap: GoogleMap? = null
    /**
     * Copied from the "myLocation" extra. When true it hides the bottom panel, the fluctuation and
     * iconSeven buttons, and the change-mock button in the info window.
     */
    var myLocationMode = false
    /**
     * Set back to false at the start of every start attempt in startWork, before any conflicting
     * service is checked; it is a JvmField so Java listeners can read it.
     */
    @JvmField var mockingActive = false
    var isInfoWindowShown: Boolean = false

    lateinit var mapWrapperLayout: MapWrapperLayout

    /**
     * Drives the circle drift. updateRadiusCircle cancels it and creates a new one, and it is also
     * cancelled when mocking stops, in onDestroy, and in onPause when the activity is finishing.
     */
    var timer: Timer? = null
    var radiusCircle: Circle? = null

    /**
     * These two flags make the developer-options and mock-app banner "show" events log once per
     * activity instance, even though onResume runs again on every return to the screen.
     */
    var bannerShown: Boolean = false
    var mockBannerShown: Boolean = false
    /**
     * The one selected marker on the map. placeMarker and onEvent(LocationEvent) remove the
     * previous marker before adding a new one, and startMocking reads its position and title.
     */
    @JvmField var currentMarker: Marker? = null

    /**
     * Removed together with the circle when mocking is stopped in startWork.
     */
    @JvmField var stopMarker: Marker? = null
    /**
     * These views are inflated once in onMapReady and refilled by the info-window adapter for
     * every marker. They are lateinit, so touching them before onMapReady throws.
     */
    lateinit var infoWindow: ViewGroup
    lateinit var infoTitle: TextView
    lateinit var latText: TextView
    lateinit var lonText: TextView
    lateinit var copyView: ImageButton
    lateinit var markView: ImageButton
    lateinit var changeMock: ImageButton

    /**
     * Each listener's marker is reassigned to currentMarker every time the info window is built.
     */
    lateinit var infoButtonListener: MarkerTouchListener
    lateinit var favButtonListener: MarkerTouchListener

    lateinit var changeMockButtonListener: MarkerTouchListener
    /**
     * Starts as the "source" intent extra, or empty when that extra is missing, and becomes
     * "searchpage" when a place arrives from search.
     */
    var source: String = ""
    /**
     * These request codes let onRequestPermissionsResult tell a location request from a
     * notification request.
     */
    val LOCATION_REQUEST_CODE = 2001
    val NOTIFICATION_REQUEST_CODE = 2002

    @JvmField var vipFeatureController: VIPFeatureController = VIPFeatureController()
    /**
     * Replaced by getBrandKey() when the tutorial sheet opens.
     */
    var videoId: String = "Dy3l-xezoqg"
    @JvmField var youTubePlayerView: YouTubePlayerView? = null

    /**
     * Period of the circle-drift timer in milliseconds.
     */
    val circleUpdateInterval = 5000L
    /**
     * Center the drift is computed from. It starts at (0, 0) and updateRadiusCircle resets it to
     * the marker position, and each timer tick reads it.
     */
    var currentLatLng = LatLng(0.0, 0.0)

    /**
     * Both launchers are registered while the activity is being constructed, because the Activity
     * Result API requires registration before the activity is started. Both send their result to
     * MockLocationPoiListener.
     */
    var locationPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            MockLocationPoiListener(this)
        )
    @JvmField var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MockLocationPoiListener(this)
        )

    /**
     * hasLocationPermission counts as granted only when both entries are granted, and
     * requestLocationPermissions asks only for the ones still missing.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Bound to the main looper, so the delayed start task posted by postStartTask runs on the UI
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val locationCheckTask = j_2(this, 4)

    override fun getLayoutId(): Int = R.layout.map_overlay

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInitializer.init(this, savedInstanceState)
        System.currentTimeMillis()
        myLocationMode = intent.getBooleanExtra("myLocation", false)
        val stringExtra = intent.getStringExtra("source")
        source = stringExtra ?: ""
        getWindow().decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val currentWindow = getWindow()
        val attributes = currentWindow.attributes
        // Clears only FLAG_TRANSLUCENT_STATUS: inv() gives a mask with just that bit zero, and the
        // AND keeps every other flag. For example, flags holding that bit plus FLAG_KEEP_SCREEN_ON
        // come out with only FLAG_KEEP_SCREEN_ON set.
        attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv() and attributes.flags
        currentWindow.attributes = attributes
        // A status bar color of 0 is fully transparent, and with the layout flags above the map
        // draws underneath it.
        getWindow().statusBarColor = 0
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Ads run only for non-VIP users. The banner goes into leftPanel under a different
        // placement for my-location mode and for change-GPS mode.
        if (!getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)) {
            if (myLocationMode) {
                AdCenterManager.getInstance().showAd(AdPlaceType.MY_LOCATION.type, binding.leftPanel, MyLocationBannerListener(this))
            } else {
                AdCenterManager.getInstance().showAd(AdPlaceType.CHANGE_GPS.type, binding.leftPanel, ChangeGpsBannerListener(this))
                if (!getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)) {
                    AdManagerHolder.getInstance()
                    // The rewarded ad for the stop action is prepared and loaded only when the
                    // AdManagerStopLocation pref is on and no ad is ready yet, so the stop branch
                    // of startWork can show it at once.
                    if (AdManagerHolder.prefs.getBoolean("AdManagerStopLocation", false)) {
                        if (!AdCenterManager.getInstance().isRewardedIndependAvailable(AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES.type)) {
                            AdCenterManager.getInstance().prepareRewardedIndependAd(AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES.type)
                            AdCenterManager.getInstance().loadRewardedIndependAd(AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES.type)
                        }
                    }
                }
                vipFeatureController.requestRewardedAd()
            }
        }
    }

    /**
     * Sets the bottom button to match whether GpsAndFloatingService is already running, so
     * reopening the screen during mocking shows the stop state.
     */
    override fun initView() {

        val from = intent.getExtras()?.getString("source", "") ?: ""
        if (from == "MyLocation") {

        }

        // The single-click debounce ignores a quick second tap, so the close button cannot trigger
        // onClick twice in a row.
        ViewClickHelper.applySingleDebouncing(binding.iconFive, this)
        binding.iconTwo.setOnClickListener(ViewClickListener(this, 2))
        binding.iconThree.setOnClickListener(MockLocationMapClickListener(this, 0))
        binding.iconFour.setOnClickListener(ActionClickListener(this, 2))
        binding.labelTwo.setOnClickListener(LabelClickListener(this, 2))

        binding.bottomPanel.setOnClickListener(DialogActionClickListener(this, 0))
        // When the service is not running, the bottom button shows the start state and the status
        // row is hidden. This is the same state startWork restores after a stop.
        if (!isGpsAndFloatingServiceRunning(this)) {
            binding.bottomPanel.background = getDrawable(R.drawable.big_stop_button_bg)
            binding.iconSix.setImageResource(R.drawable.task_stop_ic)
            binding.labelOne.setText(getString(R.string.start_mocking_loc))
            binding.rootLayout.visibility = View.GONE
        } else {

            binding.bottomPanel.background = getDrawable(R.drawable.big_start_button_bg)
            binding.iconSix.setImageResource(R.drawable.place_ic_lt)
            binding.labelOne.setText(getString(R.string.drop_stop_marker))
            // Reads the model saved by saveMockLocation under KEY_CURRENT_MOCK_LOCATION. A parse
            // failure becomes null and hides the status row, just as missing data does.
            val jsonListString = getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .getString("KEY_CURRENT_MOCK_LOCATION", null)

            val json: MockMessageModel? = jsonListString?.let {
                try {
                    Gson().fromJson(it,
                        MockMessageModel::class.java)
                } catch (e: Exception) {
                    null
                }
            }

            if (json != null) {
                // An empty name, or a name equal to the placeholder string resource, shows raw
                // coordinates instead, for example "(40.7, -73.9)"; any other name is shown as it
                // is.
                if (json.locationModel?.name?.isEmpty() == true || json.locationModel?.name == getString(2131886249)) {
                    binding.labelThree.text =
                        "(" + json.locationModel?.latLng?.latitude + ", " + json.locationModel?.latLng?.longitude + ")"
                } else {
                    binding.labelThree.text = json.locationModel?.name
                }
            } else {
                binding.rootLayout.visibility = View.GONE
            }
        }

        val fromMy = intent.getBooleanExtra("myLocation", false)
        // My-location mode hides the bottom panel and the status row whatever the service branch
        // above set. INVISIBLE keeps the panel's space in the layout.
        if (fromMy) {

            binding.bottomPanel.visibility = View.INVISIBLE
            binding.rootLayout.visibility = View.GONE
        }

        // The cast throws if the fragment with this id is not a SupportMapFragment. getMapAsync
        // returns at once and calls onMapReady later on the main thread.
        val mapFragment = supportFragmentManager.findFragmentById(2131362361) as SupportMapFragment

        mapFragment.getMapAsync(this)

        binding.titleText.setOnClickListener(ViewClickListener(this, 2))
        binding.iconOne.setOnClickListener(MockLocationMapClickListener(this, 1))

        // The icon follows the saved fluctuation setting. onSubEvent later switches it to the
        // start icon and turns the setting on.
        if (isFluctuationEnabled(this)) {
            binding.iconOne.setImageResource(R.drawable.fluctution_start_ic)

        } else {

            binding.iconOne.setImageResource(R.drawable.fluctution_pause_ic)

        }

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun prepareViewModel() {
    }

    /**
     * Pauses the player as soon as it becomes available.
     */
    class PausePlayerListenerA : PlayerReadyCallback {
        override fun onYouTubePlayer(youTubePlayer: PlaybackControl) {
            youTubePlayer.pause()
        }
    }

    /**
     * Behaves the same as PausePlayerListenerA.
     */
    class PausePlayerListenerB : PlayerReadyCallback {
        override fun onYouTubePlayer(youTubePlayer: PlaybackControl) {
            youTubePlayer.pause()
        }
    }

    /**
     * Guide sheet opened by startWork when it cannot start. With developer options on (a non-zero
     * DEVELOPMENT_SETTINGS_ENABLED) it shows a localized screenshot and a settings button;
     * otherwise it shows a tutorial video. Both variants open fully expanded and close through
     * btn_cancel.
     */
    fun showGuideSheet() {
        val dialog = BottomSheetDialog(this)
        if (Settings.Secure.getInt(this.getApplicationContext()
                .getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) != 0
        ) {

            dialog.setContentView(R.layout.sheet_developper_options)
            val image = dialog.findViewById<ImageView>(R.id.img_developer_tips)
            val country = Locale.getDefault().language
            // Languages with no case here keep whatever image the layout defines.
            when (country.lowercase(Locale.ROOT)) {
                "hi" -> image?.setImageResource(R.drawable.dev_hi)
                "es" -> image?.setImageResource(R.drawable.dev_es)
                "de" -> image?.setImageResource(R.drawable.dev_de)
                "ja" -> image?.setImageResource(R.drawable.dev_ja)
                "ko" -> image?.setImageResource(R.drawable.dev_ko)
                "zh" -> image?.setImageResource(R.drawable.dev_zh)
                "pt" -> image?.setImageResource(R.drawable.dev_br)
                "in" -> image?.setImageResource(R.drawable.dev_in)
                else -> {

                }
            }

            val settingsButton = dialog.findViewById<TextView>(R.id.btn_go_to_settings)
            settingsButton?.setOnClickListener(ClickHandler(this, dialog, 2))
        } else {
            // Developer options are not enabled, show the video tutorial
            dialog.setContentView(R.layout.layout_developer_tips)

            val tutorialButton = dialog.findViewById<TextView>(R.id.btn_watch_tutorial)
            // Kept in a field so the ready and dismiss listeners can reach the player. Any
            // exception while attaching it, including a null view reaching the !!, is swallowed so
            // the sheet still opens.
            youTubePlayerView = dialog.findViewById(R.id.youtubePlayer)
            videoId = getBrandKey()

            try {
                // Registering the view as a lifecycle observer ties the player to this activity's
                // lifecycle.
                lifecycle.addObserver(youTubePlayerView!!)
                youTubePlayerView?.addYouTubePlayerListener(PlayerReadyListener(this))
            } catch (e: Exception) {
            }

            tutorialButton?.setOnClickListener(TutorialClickListener(this, dialog, 2))

            dialog.setOnDismissListener(PlayerDismissListener(this, 0))
        }
        val bottomSheetBehavior = dialog.behavior
        // Expanding right away stops taller content from first appearing half collapsed.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val cancelButton = dialog.findViewById<ImageView>(R.id.btn_cancel)
        cancelButton?.setOnClickListener(BottomSheetDismissClickListener(dialog, 0))
        dialog.show()
    }

    @SuppressLint("MissingPermission")
    fun loadInitialLocation() {
        if (googleMap == null) return

        // 1. 优先检查是否正在模拟位置
        if (isGpsAndFloatingServiceRunning(this)) {
            // 尝试从缓存读取上次的模拟位置
            val prefs = getSharedPreferences("user_data", Context.MODE_PRIVATE)
            val jsonString = prefs.getString("KEY_CURRENT_MOCK_LOCATION", null)

            val mockLocation = if (jsonString != null) {
                try {
                    Gson().fromJson(jsonString, MockMessageModel::class.java)
                } catch (e: Exception) { null }
            } else null

            // 直接放 Marker 并返回，不再跑后续逻辑
            val mockLatLng = mockLocation?.locationModel?.latLng
            // It returns only when the saved model has a position. Otherwise it falls through to
            // the real location even while mocking.
            if (mockLatLng != null) {
                placeMarker(mockLatLng, mockLocation?.locationModel?.name ?: getString(R.string.change_gps_location))
                return
            }
        }

        // 2. 如果没有在模拟，则尝试获取真实位置
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getProviders(true) lists only enabled providers. The loop keeps the smallest accuracy
        // radius; for example, gps at 12 m beats network at 30 m.
        val providers = locationManager.getProviders(true)
        var bestLocation: Location? = null

        for (provider in providers) {
            val l = locationManager.getLastKnownLocation(provider)
            if (l != null) {
                Log.i("MOCK", "$provider 精度为：${l.accuracy}")
                if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                    bestLocation = l
                }
            }
            if (null == l) Log.i("MOCK", "$provider 获取到的位置为null")
        }

        // 3. 根据真实位置结果处理
        if (bestLocation != null) {
            // convertCoordinates takes longitude then latitude and returns them in the same order,
            // index 0 for longitude and 1 for latitude, which are written back before the marker
            // is placed.
            var loc1 = AdLogger.convertCoordinates(bestLocation.longitude, bestLocation.latitude)

            bestLocation.longitude = loc1[0]
            bestLocation.latitude = loc1[1]
            moveToLocation(bestLocation)
            Log.i("MOCK", "精度最高的获取方式：${bestLocation.provider} 经度：${bestLocation.longitude}  纬度：${bestLocation.latitude}")
        }

        // 4. 如果真实位置也获取不到，重新定位或请求权限
        if (bestLocation == null) {
            if (hasLocationPermission()) {
                // 开启定位并处理结果
                if (LocationHelper.instance == null) {
                    LocationHelper.instance = LocationHelper(this)
                }

                LocationHelper.instance?.startLocating(LocationUpdateCallback(this))
            } else {
                // 显示权限请求弹窗
                val popupInfo = PopupInfo()
                // Back cannot dismiss the popup, so the user must choose: one callback places the
                // default marker, the other asks for the permissions on API 23 and above.
                popupInfo.isDismissOnBackPressed = false
                val popup: BasePopupView = FloatingPermissionPop(
                    this,
                    getString(2131886198),
                    PermissionPopListener(
                        { setDefaultLocation() },
                        {
                            // 安卓6.0及以上请求新权限
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestLocationPermissions()
                            }
                        }
                    ),
                    ListenerAdapter(
                        callback.Callback2 { }
                    )
                )
                popup.popupInfo = popupInfo
                popup.show()
            }
        }
    }

    /**
     * Used when location is unavailable or denied: it places a fixed coordinate with a fixed title
     * and tells the user with a long toast.
     */
    fun setDefaultLocation() {
        // 自定义默认位置
        val defaultLatLng = LatLng(40.72234424056524, -73.99289019157955)
        placeMarker(defaultLatLng, "235 Bowery, New York, NY 10002")
        Toast.makeText(this, getString(R.string.setdefaultpos), Toast.LENGTH_LONG).show()
    }

    /**
     * placeMarker has already started a camera animation, and moveCamera then jumps straight to
     * zoom 15 whatever the current zoom is. The title is always the generic change-GPS string.
     */
    fun moveToLocation(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        val name = getString(R.string.change_gps_location)
        placeMarker(latLng, name)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        if (isInfoWindowShown) {
            isInfoWindowShown = false
        }
    }

    /**
     * Returns true only when no entry in locationPermissions is missing.
     */
    fun hasLocationPermission(): Boolean {
        val denied = ArrayList<String>()
        for (permission in locationPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission)
            }
        }
        return denied.size == 0
    }

    /**
     * Returns true without a request when everything is granted. Otherwise it asks only for the
     * denied permissions, and the answer arrives in onRequestPermissionsResult under
     * LOCATION_REQUEST_CODE.
     */
    fun requestLocationPermissions(): Boolean {
        val denied = ArrayList<String>()
        for (permission in locationPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission)
            }
        }
        if (denied.size == 0) {
            return true
        }
        requestPermissions(denied.toTypedArray(), LOCATION_REQUEST_CODE)
        return false
    }

    /**
     * Replaces the single marker, opens its info window through the custom adapter and moves the
     * camera. It returns false only when an exception is thrown. With a null map the safe calls
     * skip everything, currentMarker ends up null and the result is still true.
     */
    fun placeMarker(latLng: LatLng, name: String): Boolean {

        return try {
            currentMarker?.remove()
            currentMarker = googleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(name)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.selected_location))
            )
            currentMarker?.showInfoWindow()

            // Adjust Zoom Level
            googleMap?.apply {
                val currentZoom = cameraPosition.zoom

                // A zoom of 3 or less is treated as world view. A pick at zoom 2 animates to zoom
                // 15, while a pick at zoom 10 only pans and stays at 10.
                if (currentZoom <= 3.0f) {
                    // Zoom way too out (world view), so FORCE zoom in to 15
                    animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                } else {
                    // Preserve the current zoom level and just pan
                    animateCamera(CameraUpdateFactory.newLatLng(latLng))
                }
            }
            // The circle is redrawn only when fluctuation is on and the service runs. startMocking
            // calls updateRadiusCircle itself right after it starts the service.
            if (isFluctuationEnabled(this) && isGpsAndFloatingServiceRunning(this)) {
                updateRadiusCircle()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Draws a 300 m circle (CircleOptions.radius is in meters) around currentMarker and restarts
     * the drift timer. currentMarker must be non-null, because its position is read through !!.
     */
    fun updateRadiusCircle() {
        currentLatLng = this.currentMarker?.position!!
        radiusCircle?.remove()

        // Below API 23 it uses Resources.getColor; from 23 on it uses Context.getColor. Both give
        // the same colors.
        radiusCircle = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            googleMap?.addCircle(
                CircleOptions()
                    .center(currentLatLng)
                    .radius(300.0)
                    .strokeWidth(1f)
                    .strokeColor(resources.getColor(R.color.mapBlue8))
                    .fillColor(resources.getColor(R.color.tran))
            )
        } else {

            googleMap?.addCircle(
                CircleOptions()
                    .center(currentLatLng)
                    .radius(300.0)
                    .strokeWidth(1f)
                    .strokeColor(getColor(R.color.mapBlue8))
                    .fillColor(getColor(R.color.tran))
            )
        }
        // Both values are captured by the timer task and changed at the end of every tick, so the
        // first tick moves 3 km at bearing 90 degrees (due east) and later ticks use random
        // values.
        var angle = 90.0
        var distanceKm = 3.0
        timer?.cancel()
        timer = Timer()

        // With a delay of 0 the first run is immediate and later runs follow every 5000 ms on the
        // Timer's own background thread, which is why the map update is posted back to the UI
        // thread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {

                // Great-circle destination from a start point, a bearing and a distance, with an
                // Earth radius of 6371 km. From (0, 0) going east 3 km: distanceKm / R = 0.000471
                // rad, so lat2 = 0 and lon2 is about 0.02698 degrees. This local R hides the
                // resource class R inside run.
                val R = 6371 // radius of the Earth in km
                val bearing = Math.toRadians(angle.toDouble()) // in radians

                // Convert current lat/lon to radians
                val lat1 = Math.toRadians(currentLatLng.latitude)
                val lon1 = Math.toRadians(currentLatLng.longitude)

                // Destination point from start, bearing and distance
                val lat2 = asin(
                    sin(lat1) * cos(distanceKm / R) +
                            cos(lat1) * sin(distanceKm / R) * cos(bearing)
                )

                val lon2 = lon1 + atan2(
                    sin(bearing) * sin(distanceKm / R) * cos(lat1),
                    cos(distanceKm / R) - sin(lat1) * sin(lat2)
                )

                val newPos = LatLng(
                    Math.toDegrees(lat2),
                    Math.toDegrees(lon2)
                )

                // Current Circle Position
                val startLat = currentLatLng.latitude
                val startLng = currentLatLng.longitude

                // Target Position
                val endLat = newPos.latitude
                val endLng = newPos.longitude

                // Define the Speed Factor (0.0 to 1.0)
                val djustmentFactor = 0.08f

                val interpolatedLat = startLat + (endLat - startLat) * djustmentFactor
                val interpolatedLng = startLng + (endLng - startLng) * djustmentFactor

                val smoothPosition = LatLng(interpolatedLat, interpolatedLng)

                // Random whole-degree bearing from -360 to 360 inclusive; negative values point
                // the same way as their positive equivalents in the trig above. The new values
                // take effect on the next tick.
                angle = (-360..360).random().toDouble()

                // Random distance from 0.1 to 3.0 km in 0.1 km steps; a draw of 17 gives 1.7 km.
                distanceKm = (1..30).random() / 10.0

                // The circle is moved on the main thread because Google Maps objects may only be
                // changed from it.
                runOnUiThread(CircleMoveRunnable(this@MockLocationActivity, smoothPosition, 6))
            }
        }, 0, circleUpdateInterval)

    }

    /**
     * Toggles mocking. If developer options are off or the mock-app check fails, it opens the
     * guide sheet. Otherwise a running service is stopped, or a start is begun after any
     * conflicting service has been shut down.
     */
    fun startWork() {
        val developerSettingsEnabled = Settings.Secure.getInt(
            this.getApplicationContext()
                .getContentResolver(),
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0
        ) != 0

        if (developerSettingsEnabled && isMockLocationEnabled(this.getApplicationContext())) {
            var mockAppSelected = true
            // A second check with the activity context shows a popup that back cannot dismiss, and
            // returns without starting or stopping.
            if (!isMockLocationEnabled(this)) {
                val popupInfo = PopupInfo()
                popupInfo.isDismissOnBackPressed = false
                val popup: BasePopupView = FloatingPermissionPop(this, getString(2131886444), DeveloperOptionsListener(this))
                popup.popupInfo = popupInfo
                popup.show()
                mockAppSelected = false
            }
            if (!mockAppSelected) {
                return
            }
            // Start or stop mocking service
            if (isGpsAndFloatingServiceRunning(this)) {
                // Stop branch: the drift timer, the circle and the stop marker are cleared before
                // the service stops, and the bottom UI goes back to the same start state that
                // initView shows.
                timer?.cancel()
                radiusCircle?.remove()
                stopMarker?.remove()

                // 1. إيقاف الخدمة
                stopService(Intent(this, GpsAndFloatingService::class.java))

                // 2. إعادة الأزرار لحالتها الافتراضية ونص الأزرار
                binding.bottomPanel.setBackground(getDrawable(R.drawable.big_stop_button_bg))
                binding.iconSix.setImageResource(R.drawable.task_stop_ic)
                binding.labelOne.setText(getString(R.string.start_mocking_loc))
                binding.rootLayout.visibility = View.GONE

                Toast.makeText(this, getString(R.string.mocking_stopped), Toast.LENGTH_SHORT).show()
                // HomeActivity gets LocationEvent(2) for a stop, while startMocking posts
                // LocationEvent(1) for a start.
                EventBus.getDefault().post(HomeActivity.LocationEvent(2))
                Analytics.getInstance().logEvent("ClickStopMocking", JSONObject())
                if (!this.getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)) {
                    AdManagerHolder.getInstance()
                    // The rewarded ad appears after a stop only for non-VIP users, with the pref
                    // on and an ad already loaded, which onCreate tries to make sure of.
                    if (AdManagerHolder.prefs.getBoolean("AdManagerStopLocation", false)) {
                        if (AdCenterManager.getInstance().isRewardedIndependAvailable(AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES.type)) {

                            AdCenterManager.getInstance().showRewardedIndependAd(
                                AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES.type, com.applovin.exoplayer2.c0_2.A
                            )
                        }
                    }

                }

            } else {
                // Standard Start Logic
                mockingActive = false

                // Check for Route
                if (isRouteServiceRunning(this)) {
                    showInterruptionPopup(this, getString(2131886308)) {
                        // Failures while stopping the other service are swallowed so the start
                        // steps still run.
                        try {
                            EventBus.getDefault().post(HomeActivity.RouteEvent(2))
                            stopService(Intent(this, RouteService::class.java))
                        } catch (e: Exception) {
                        }
                        requestOverlayPermission()
                        postStartTask()
                    }
                }
                // Check for Teleport Service
                else if (isTeleportServiceRunning(this)) {
                    showInterruptionPopup(this, getString(2131886299)) {
                        try {
                            EventBus.getDefault().post(HomeActivity.ConsentEvent(2))
                            stopService(Intent(this, TeleportService::class.java))
                        } catch (e: Exception) {
                        }
                        requestOverlayPermission()
                        postStartTask()
                    }
                }
                // Check for Joystick
                else if (isJoystickServiceRunning(this)) {
                    showInterruptionPopup(this, getString(2131886296)) {
                        try {
                            stopService(Intent(this, JoystickService::class.java))
                            EventBus.getDefault().post(HomeActivity.PermissionEvent(2))
                        } catch (e: Exception) {
                        }
                        requestOverlayPermission()
                        postStartTask()
                    }
                }
                // Check for PC connection
                else if (isConnectServiceRunning(this)) {
                    showInterruptionPopup(this, getString(2131886312)) {
                        try {
                            EventBus.getDefault().post(HomeActivity.MockStartedEvent(2))
                            stopService(Intent(this, ConnectService::class.java))
                        } catch (e: Exception) {
                        }
                        requestOverlayPermission()
                        postStartTask()
                    }
                } else {
                    requestOverlayPermission()
                    postStartTask()
                }
            }
        } else {
            showGuideSheet()
        }
    }

    /**
     * Each call posts locationCheckTask again after a 500 ms delay on the main thread, after the
     * permission prompts above have been started.
     */
    fun postStartTask() {
        // Start the mocking task after a short delay
        mainHandler.postDelayed(locationCheckTask, 500)
    }

    /**
     * On API 23 and above it checks the battery-optimization exemption, not overlay permission.
     * Without the exemption it shows a popup that back cannot dismiss; with it, it calls
     * AdLogger.prepareMocking and, on API 33 and above, asks for notification permission. Below
     * API 23 it does nothing.
     */
    fun requestOverlayPermission() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.M) {
            if (!isIgnoringBatteryOptimizations(this)) {
                val popupInfo = PopupInfo()
                popupInfo.isDismissOnBackPressed = false
                val popup: BasePopupView = FloatingPermissionPop(
                    this,
                    getString(2131886195), MockLocationPermissionCallback(this, this)
                )
                popup.popupInfo = popupInfo
                popup.show()
            } else {
                AdLogger.prepareMocking(this)
                if (sdkInt >= 33) {
                    requestNotificationPermission()
                }
            }
        }
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, which the caller checks. A denial is ignored by
     * the early return in onRequestPermissionsResult.
     */
    fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_REQUEST_CODE
            )
        }
    }

    /**
     * Does nothing without a marker. The uid is the current time in milliseconds, shared by the
     * location model and the message.
     */
    fun startMocking(clickSource: String) {
        val marker = currentMarker
        if (marker != null) {
            val locationModel = LocationModel()
            locationModel.latLng = marker.position
            locationModel.name = currentMarker!!.title
            val id = System.currentTimeMillis().toString()
            locationModel.uid = id
            val mockMessage = MockMessageModel(locationModel)
            mockMessage.uid = id
            // When the app is not the selected mock app, only the service start is skipped: the
            // location is still saved, added to history, and the UI still switches to the running
            // state.
            if (!isMockLocationEnabled(this)) {
                Toast.makeText(this, "将本应用设置为\"模拟位置信息应用\"，否则无法正常使用", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(applicationContext, GpsAndFloatingService::class.java)
                val bundle = Bundle()
                // The message reaches the service as a Parcelable under the "info" key.
                bundle.putParcelable("info", mockMessage)
                intent.putExtras(bundle)
                applicationContext.startServiceCompat(intent)
            }
            saveMockLocation(mockMessage, this)
            addLocation(mockMessage, this)
            binding.bottomPanel.background = getDrawable(R.drawable.big_start_button_bg)
            binding.iconSix.setImageResource(R.drawable.place_ic_lt)
            binding.labelOne.setText(getString(R.string.drop_stop_marker))
            val title = currentMarker!!.title
            // Same label rule as initView: a non-empty title that differs from the placeholder
            // string is shown; otherwise the coordinates are shown as "(lat, lng)".
            if (!(title != null && title.isEmpty()) && currentMarker!!.title != getString(2131886249)) {
                binding.labelThree.text = currentMarker!!.title
            } else {
                val position = currentMarker!!.position
                val position1 = currentMarker!!.position
                binding.labelThree.text = "(" + position?.latitude + ", " + position1?.longitude + ")"
            }
            EventBus.getDefault().post(HomeActivity.LocationEvent(1))
            // Saves the start time right after HomeActivity is told that mocking started.
            saveMockStartTime(System.currentTimeMillis(), this)
            Toast.makeText(this, getString(2131886336), Toast.LENGTH_SHORT).show()
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Timing pattern: wait 0 ms, vibrate 200 ms, pause 200 ms. A repeat index of -1 plays
            // it once.
            vibrator.vibrate(
                longArrayOf(0L, 200L, 200L), -1,
                AudioAttributes.Builder().setContentType(4).setUsage(4).build()
            )
            // The rate dialog appears only when the user has not rated, the saved timestamp has
            // passed and it has never been shown. setRateShown records the showing. The dialog
            // cannot be cancelled, so one of its two buttons must close it.
            if (!isRated(this) && getRateTimestamp(this) <= System.currentTimeMillis() && !isRateShown(this)) {
                val dialog = Dialog(this)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.requestWindowFeature(1)
                dialog.setCancelable(false)
                dialog.setContentView(2131558650)
                dialog.show()
                try {
                    val json = JSONObject().put("action", "show").put("source", "FakeSucceeded")
                    Analytics.getInstance().logEvent("RateUs", json)
                } catch (e: JSONException) {
                }
                setRateShown(this)
                val cancelButton = dialog.findViewById<TextView>(R.id.cancle)
                val rateButton = dialog.findViewById<TextView>(R.id.rate_stars)
                cancelButton.setOnClickListener(ClickHandler(dialog, this, 3))
                rateButton.setOnClickListener(RateStarsClickListener(dialog, this, 2))
            }
            if (isFluctuationEnabled(this)) {
                updateRadiusCircle()
            }
            // "Mocking" is true when clickSource contains "starticon" in any letter case; for
            // example "StartIcon" gives true.
            Analytics.getInstance().logEvent(
                "Mocklocation",
                JSONObject().put("Mocking", clickSource.contains("starticon", ignoreCase = true))
                    .put("Success", true)
                    .put("Source", clickSource)
            )
        }
    }

    // SubEvent class
    class SubEvent // No fields needed for the event

    /**
     * Handles the nested LocationEvent. The coordinates go through the same convertCoordinates
     * step as loadInitialLocation. The marker gets no title, so the adapter shows the placeholder
     * string. No info window is opened and the circle is not redrawn. EventBus's default POSTING
     * mode runs this on the poster's thread, so it must be posted from the main thread.
     */
    @Subscribe
    fun onEvent(event: LocationEvent) {
        currentMarker?.remove()

        val loc = AdLogger.convertCoordinates(event.location.longitude, event.location.latitude)
        val latLng = LatLng(loc[1], loc[0])

        currentMarker = googleMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.selected_location))
        )

        googleMap?.apply {
            val currentZoom = cameraPosition.zoom

            // The threshold here is 15, not placeMarker's 3: at zoom 12 the camera goes to 15,
            // while at zoom 17 it only pans.
            if (currentZoom <= 15f) {
                // Zoomed out, so zoom in to 15
                animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            } else {
                // Preserve the current zoom level and just pan
                animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }

    }

    /**
     * A place picked in search is placed with no coordinate conversion and titled with its primary
     * text. Any change in the fluctuation circle is left to placeMarker.
     */
    @Subscribe
    fun onEvent(event: LocationSelectEvent) {
        source = "searchpage"
        val latLng = LatLng(event.result.latitude, event.result.longitude)
        placeMarker(latLng, event.result.primaryTextOfGoogleMap)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single non-granted entry counts as a denial. An empty grantResults counts as granted,
        // so a location request then reloads the location.
        val denied = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
        if (denied) {

            if (requestCode == NOTIFICATION_REQUEST_CODE) {
                // Handle Notification permission specifically if needed
                return
            }

            // After a location denial the default marker is placed first, so the map is never left
            // empty.
            setDefaultLocation()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // shouldShowRequestPermissionRationale returns false after "don't ask again". The
                // first such denial only sets RequestLocationPermissionTwice; a later one opens
                // this app's system settings page.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        AppPrefs.getInstance()
                            .markLocationGoSettingShown()
                    }
                    if(!this.getSharedPreferences("user_data",
                        Context.MODE_PRIVATE).getBoolean("RequestLocationPermissionTwice",false))
                    {this.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                        .edit().putBoolean("RequestLocationPermissionTwice",true).apply()
                    }
                    else
                    {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)

                    }
                }
            }

        } else {
            // Only load location if Location permission was granted
            if (requestCode == LOCATION_REQUEST_CODE) {
                // After a grant the reload runs again; with no last known fix it now takes the
                // LocationHelper path, because permission is held.
                loadInitialLocation()
            }
        }
    }

    /**
     * Called once the map is usable. It sets up the map type, the info window and the listeners,
     * then places the first marker.
     */
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0

        val prefs = getSharedPreferences("user_data", Context.MODE_PRIVATE)
        val mode = prefs.getInt("MAP_MODE_KEY", 0)

        // A stored mode of 1 selects the hybrid map; any other value keeps the default map type.
        if (mode == 1) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }

        if (myLocationMode)
        {
            binding.iconOne.visibility=View.GONE
            binding.iconSeven.visibility=View.GONE
        }

        mapWrapperLayout = findViewById(R.id.map_relative_layout)
        // Converts -10 dp to pixels with rounding. At density 3, -30 + 0.5 = -29.5 and toInt()
        // truncates that to -29.
        val offset = (resources.displayMetrics.density * -10f + 0.5f).toInt()
        mapWrapperLayout.map = googleMap
        mapWrapperLayout.yOffset = offset

        // Inflate custom info window view
        val inflater = layoutInflater
        // Inflated without a parent so the adapter can return this one view for every marker.
        infoWindow = inflater.inflate(R.layout.custom_info_window, null) as ViewGroup
        infoTitle = infoWindow.findViewById<TextView>(com.applovin.sdk.R.id.title)
        latText = infoWindow.findViewById(R.id.lat)
        lonText = infoWindow.findViewById(R.id.lon)
        copyView = infoWindow.findViewById(R.id.imageView6)
        markView = infoWindow.findViewById(R.id.imageView10)
        changeMock = infoWindow.findViewById(R.id.change_mock)

        // Setup button event listeners
        val copyDrawable = resources.getDrawable(R.drawable.copy_marker_background)
        val copyPressedDrawable = resources.getDrawable(R.drawable.copy_marker_background)

        // Google Maps draws an info window as a static image, so these buttons cannot take clicks
        // by themselves. Touch listeners are attached instead, and the adapter hands the live view
        // and the marker to mapWrapperLayout.
        infoButtonListener = CopyMarkerInfoHandler(this, copyView, copyDrawable, copyPressedDrawable)
        copyView.setOnTouchListener(infoButtonListener)
        // The click listener here does nothing; the copy action lives in the touch listener.
        copyView.setOnClickListener(PlaceholderClickListener.mockLocationNoOp)

        val favDrawable = resources.getDrawable(R.drawable.copy_marker_background)
        val favPressedDrawable = resources.getDrawable(R.drawable.copy_marker_background)
        favButtonListener = FavoriteMarkerClickHandler(this, markView, favDrawable, favPressedDrawable)
        markView.setOnTouchListener(favButtonListener)

        val mockDrawable = resources.getDrawable(R.drawable.copy_marker_background)
        val mockPressedDrawable = resources.getDrawable(R.drawable.copy_marker_background)
        changeMockButtonListener = ServiceCheckMarkerHandler(this, changeMock, mockDrawable, mockPressedDrawable)
        changeMock.setOnTouchListener(changeMockButtonListener)

        // getInfoWindow always returns the custom view, so Google Maps never asks getInfoContents,
        // which returns null.
        googleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): android.view.View? {
                // Set title
                infoTitle.text = if (marker.title != null && marker.title!!.isNotEmpty()) marker.title else getString(2131886249)
                // Set coordinates
                latText.text = marker.position.latitude.toString()
                lonText.text = marker.position.longitude.toString()
                // All three buttons act on currentMarker, not on the marker passed to this
                // callback.
                infoButtonListener.marker = this@MockLocationActivity.currentMarker
                favButtonListener.marker = this@MockLocationActivity.currentMarker
                changeMockButtonListener.marker = this@MockLocationActivity.currentMarker
                // Check if marker is favorite
                if (isFavorite(currentMarker!!, this@MockLocationActivity)) {
                    markView.setImageResource(R.drawable.marked_ic_lt)
                } else {
                    markView.setImageResource(R.drawable.mark_ic_lt)
                }

                // The change-mock button is hidden when the service is off or in my-location mode.
                // Otherwise it shows only when the marker differs from the saved mock position,
                // compared exactly on both coordinates.
                if (!isGpsAndFloatingServiceRunning(this@MockLocationActivity) || myLocationMode) {
                    changeMock.setVisibility(View.INVISIBLE)
                } else {
                    // While the service runs, a saved mock location with a position is required,
                    // because it is read through !!.
                    val mockLocation = getMockLocation(this@MockLocationActivity)!! // Get actual mock location
                    val isClickedOnMockLocation = (mockLocation.locationModel!!.latLng!!.latitude == marker.getPosition().latitude &&
                            mockLocation.locationModel!!.latLng!!.longitude == marker.getPosition().longitude)

                    if (isClickedOnMockLocation) {

                        changeMock.setVisibility(View.INVISIBLE)
                    } else {

                        changeMock.setVisibility(View.VISIBLE)
                    }
                }

                // mapWrapperLayout gets the current marker and view on every render, so touches
                // reach the right buttons.
                mapWrapperLayout.marker = marker
                mapWrapperLayout.infoWindow = infoWindow
                return infoWindow
            }

            override fun getInfoContents(p0: Marker): android.view.View? {
                // No content change, just use full info window
                return null
            }
        })

        // Handle map clicks to set stop marker
        googleMap?.setOnMapClickListener(MockLocationMapListener(this))

        // Handle POI clicks
        googleMap?.setOnPoiClickListener(MockLocationPoiListener(this))

        // Check if a specific place should be marked
        val isFromHistory = intent.getBooleanExtra("history", false)
        // The "history" flag decides how the "place" extra is read: as a Parcelable
        // MockMessageModel for history, or as a Serializable LocationResult otherwise.
        val placeData: Any? = if (isFromHistory) intent.getParcelableExtra<MockMessageModel>("place") as MockMessageModel? else intent.getSerializableExtra("place") as LocationResult?

        if (placeData != null) {
            Log.e("MARKER","----------------------------------------------------")
            val markerPlaced = if (isFromHistory) {
                placeMarker((placeData as MockMessageModel).locationModel?.latLng!!,
                    placeData.locationModel?.name ?: getString(R.string.change_gps_location)
                )
            } else {
                placeMarker(
                    LatLng((placeData as LocationResult).latitude, placeData.longitude),
                    placeData.displayName
                )
            }
            // If placing the given place throws, the usual order of choices in loadInitialLocation
            // is used instead.
            if (!markerPlaced) {
                loadInitialLocation()
            }
        } else {
            // Load initial location (mock location or current location)
            Log.e("MARKER","=============================================")

            loadInitialLocation()
        }
    }

    /**
     * Refreshes the setup hint every time the screen returns, since the user may have changed
     * settings in between. Any exception is swallowed.
     */
    override fun onResume() {
        super.onResume()

        try {
            val from = intent.getExtras()?.getString("source", "") ?: ""

            if (from == "MyLocation")
            {

            }
            else
            {
                // Adjust UI based on developer settings
                val developerSettingsEnabled = Settings.Secure.getInt(
                    this.getApplicationContext()
                    .getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    0
                ) != 0
                // With developer options off the hint asks to enable them. With them on but
                // another app chosen as mock app, it asks to select this app. With both done, the
                // panel is hidden.
                if (!developerSettingsEnabled) {
                    binding.rightPanel.visibility = View.VISIBLE
                    binding.subtitleText.text = getString(R.string.enable_dev_options)
                    if (!bannerShown) {
                        bannerShown = true

                        Log.e("REPORTING", "-----------------" + "EnableDeveloperOptionsBanner" + "---------------------------------")
                        Log.e("REPORTING", "show")
                        Analytics.getInstance().logEvent("EnableDeveloperOptionsBanner",
                            JSONObject().put("action", "show")
                        )
                    }
                } else {
                    if (!isMockLocationEnabled(this.getApplicationContext())) {
                        binding.rightPanel.visibility = View.VISIBLE
                        binding.subtitleText.text = getString(R.string.select_mock_app)
                        if (!mockBannerShown) {
                            mockBannerShown = true

                            Log.e("REPORTING", "-----------------" + "EnableMockLocationBanner" + "---------------------------------")
                            Log.e("REPORTING", "show")
                            Analytics.getInstance().logEvent("EnableMockLocationBanner",
                                JSONObject().put("action", "show")
                            )
                        }
                    } else {
                        binding.rightPanel.visibility = View.GONE
                    }
                }

            }

            // VIP users never see the ad container.
            if (this.getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip",
                    false
                )
            ) {
                binding.leftPanel.visibility = View.GONE
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Carries a raw Location to onEvent(LocationEvent). Inside this class the plain name
     * LocationEvent means this nested class, because the geocoding event is imported under the
     * alias LocationSelectEvent.
     */
    class LocationEvent constructor(  var location: Location) {
    }

    /**
     * Turns fluctuation on by writing true to the "fluctuation" key and switching the icon to the
     * start icon.
     */
    @Subscribe
    fun onSubEvent(subEvent: SubEvent) {
        Log.e("TAG", "Mock Location Sub Event ")
        binding.iconOne.setImageResource(R.drawable.fluctution_start_ic)
        this.getSharedPreferences("fluctuation", Context.MODE_PRIVATE).edit()
            .putBoolean("fluctuation", true).apply()
    }

    /**
     * Only iconFive is handled. With the "mock" action, onBackPressed opens HomeActivity first;
     * finish() follows in every case.
     */
    override fun onClick(view: View?) {
        if (view == binding.iconFive) {
            if (intent.action == "mock") {
                onBackPressed()
            }
            finish()
        }
    }

    // Register and unregister EventBus on lifecycle
    override fun onDestroy() {
        // Unregistering pairs with the register call in onCreate. Cancelling the timer stops ticks
        // that would otherwise post to a destroyed activity.
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        AdCenterManager.getInstance()

        super.onDestroy()
    }

    /**
     * With the "mock" action, back returns to HomeActivity, and CLEAR_TOP removes any activities
     * above an existing HomeActivity; otherwise the default back behaviour runs.
     */
    override fun onBackPressed() {
        if (intent.action == "mock") { // 检查特定条件
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed() // 这个调用是关键，它会触发默认的返回行为
        }

    }

    /**
     * The timer is cancelled only when the activity is finishing, so the circle keeps drifting
     * while the screen is merely paused.
     */
    public override fun onPause() {
        super.onPause()

        if (isFinishing()) {
            timer?.cancel()
        }

    }

    class MockHandler(activity: MockLocationActivity) : Handler(Looper.getMainLooper()) {
        /**
         * Only a weak reference is held, so a queued message cannot keep the activity alive.
         */
        var activityRef: WeakReference<MockLocationActivity>? = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef?.get()
        }
    }

    companion object {
        // Read (and unused) by the Java listeners.
        const val DEFAULT_INDEX = 0
        const val INIT_MARKER = 0
        const val requestCode = 0

        /**
         * Static for Java callers. The update is queued with runOnUiThread, so it can be called
         * from any thread.
         */
        @JvmStatic
        fun updateLocationOnUi(activity: MockLocationActivity, latLng: LatLng?) {
            activity.runOnUiThread(c0_2(latLng, activity, 8))
        }
    }
}
