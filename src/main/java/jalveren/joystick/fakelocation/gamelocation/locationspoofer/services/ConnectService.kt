/*
 * Runs as a started foreground service that keeps feeding one chosen position into Android's GPS
 * and network test location providers. onStartCommand reads a MockMessageModel from the "info"
 * extra and, when mock location is enabled and naviType is 0, posts its PoiInfoModel to a
 * main-thread handler. The handler converts the point to WGS-84, writes it to each provider, then
 * reposts itself every second with the companion's lastLatLng as the next position. Each start
 * also posts an ongoing notification and calls startForeground, and onDestroy unregisters the
 * receiver, drops queued ticks and removes the test providers.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC
import java.lang.reflect.InvocationTargetException
import logging.AdLogger
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import receiver.MockLocationReceiver
import kotlinx.coroutines.flow.MutableStateFlow as MutableState
import v3.SystemUtils
import app.util.isMockLocationEnabled

class ConnectService : Service() {

    /**
     * Tag of the tick message; handleMessage ignores any other what value.
     */
    private val messageWhat = 1001
    /**
     * Providers written on every tick and removed on teardown; a tick may relabel a location to
     * the other provider when its own is disabled.
     */
    private val providers = mutableListOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    /**
     * Stamped on every mock Location; nothing in this class changes it.
     */
    private var bearing = 1.0f
    /**
     * Read once at construction; onCreate uses half of it as the overlay x offset.
     */
    private val screenWidth = SystemUtils.getScreenWidth()

    init {
        SystemUtils.getScreenHeight()
    }

    // Channel id of the notification channel created by this service, empty until created
    private var mNotificationChannelId = ""

    /**
     * Set in onStartCommand once Settings.canDrawOverlays passes, or at once below API 23, and
     * cleared in onDestroy.
     */
    private var overlayGranted = false
    /**
     * Null until onCreate; every use goes through ?.let, so calls made before onCreate do nothing.
     */
    private var locationManager: LocationManager? = null
    private lateinit var handler: Handler
    private lateinit var mockReceiver: MockLocationReceiver
    /**
     * Request from the latest start, reset to null at the top of onStartCommand; ticks read its
     * pointType to pick the datum conversion.
     */
    private var info: MockMessageModel? = null

    /**
     * Each provider has its own try, so an exception on the first provider does not stop the
     * second one from being removed.
     */
    private fun removeTestProviders() {
        // Each provider gets its own try, so a failure on GPS still lets the network provider be
        // disabled and removed.
        locationManager?.let { lm ->
            providers.forEach { providerToRemove ->
                try {
                    lm.setTestProviderEnabled(providerToRemove, false)
                    lm.removeTestProvider(providerToRemove)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Bound to the main looper, so ticks run on the same thread as onStartCommand and
        // onDestroy and never overlap them.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == messageWhat) {
                    // A null obj or null latLng ends the loop, because the repost below sits
                    // inside the latLng let block.
                    val poiInfo = msg.obj as PoiInfoModel?
                    poiInfo?.latLng?.let { latLng ->
                        Log.e("FETCH", latLng.toString())
                        // A null info or pointType counts as gcj02; "bd09" takes the second
                        // branch, and any other string uses the point unchanged.
                        val coordType = info?.pointType ?: "gcj02"

                        val coordinate = if (coordType == "gcj02") {
                            AdLogger.gcj02ToWgs84(latLng.longitude, latLng.latitude)
                        } else if (coordType == "bd09") {
                            AdLogger.bd09ToWgs84(latLng.longitude, latLng.latitude)
                        } else {
                            // All three branches are read as longitude at index 0 and latitude at
                            // index 1.
                            doubleArrayOf(latLng.longitude, latLng.latitude)
                        }

                        providers.forEach { provider ->
                            val location = Location(provider)
                            location.altitude = 2.0
                            location.accuracy = 1f
                            location.bearing = bearing
                            location.longitude = coordinate[0]
                            location.latitude = coordinate[1]
                            // Fresh wall-clock and elapsed-realtime stamps on every tick make each
                            // fix look current to readers of the provider.
                            location.time = System.currentTimeMillis()
                            location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            locationManager?.let { lm ->
                                try {
                                    // A disabled provider is swapped for the other one; for
                                    // example, with GPS off, both iterations end up writing to the
                                    // network provider.
                                    if (!lm.isProviderEnabled(location.provider!!)) {
                                        if (location.provider == LocationManager.GPS_PROVIDER) {
                                            location.provider = LocationManager.NETWORK_PROVIDER
                                        } else if (location.provider == LocationManager.NETWORK_PROVIDER) {
                                            location.provider = LocationManager.GPS_PROVIDER
                                        }
                                    }
                                    try {
                                        // After the first tick the provider already exists and
                                        // adding it again can throw; the catch lets the steps
                                        // below still enable it and set the location.
                                        lm.addTestProvider(
                                            location.provider!!,
                                            true, true, false, false,
                                            true, true, true,
                                            1,
                                            2
                                        )
                                    } catch (ex: Exception) {
                                        Log.e("ex", "---------------------------------------")
                                    }
                                    try {
                                        lm.setTestProviderEnabled(location.provider!!, true)
                                    } catch (ex: Exception) {
                                        Log.e("TAG", "==============================")
                                    }
                                    try {
                                        // Any failure here, including a SecurityException when
                                        // this app is not the selected mock location app, is
                                        // logged and the loop goes on to the next provider.
                                        lm.setTestProviderLocation(location.provider!!, location)
                                    } catch (ex: IllegalArgumentException) {
                                        AdLogger.logException(ex)
                                    } catch (ex: Exception) {
                                        AdLogger.logException(ex)
                                    }
                                } catch (ex: IllegalArgumentException) {
                                    AdLogger.logException(ex)
                                } catch (ex: Exception) {
                                    AdLogger.logException(ex)
                                }
                            }
                        }
                        // The same PoiInfoModel is reused with its latLng replaced by lastLatLng;
                        // if lastLatLng is null, the next tick stops at the latLng check above.
                        val poi = msg.obj as PoiInfoModel
                        poi.latLng = lastLatLng.value
                        val message = Message.obtain()
                        message.what = msg.what
                        message.obj = poi
                        // Message.obtain(message) queues a pooled copy; ticks repeat every 1000 ms
                        // until removeCallbacksAndMessages runs in onStartCommand or onDestroy.
                        handler.sendMessageDelayed(Message.obtain(message), 1000)
                    }
                }
            }
        }
        // The receiver listens for the "com.huolala.mockgps.navi" action; if normal registration
        // throws, the local broadcast manager is tried instead.
        mockReceiver = MockLocationReceiver()
        val filter = IntentFilter()
        filter.addAction("com.huolala.mockgps.navi")
        try {
            registerReceiver(mockReceiver, filter)
        } catch (ex: Exception) {
            try {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(mockReceiver, filter)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Overlay params use TYPE_APPLICATION_OVERLAY on API 26 and up and TYPE_SYSTEM_ALERT
        // below, centered, not focusable, sized to content.
        val lmp = WindowManager.LayoutParams()
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lmp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            lmp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        lmp.gravity = Gravity.CENTER
        lmp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        lmp.format = PixelFormat.RGBA_8888
        lmp.x = screenWidth / 2
        lmp.y = 0
        lmp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lmp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Mirrors the registration fallback in onCreate, trying the local broadcast manager
            // only when the normal unregister throws.
            unregisterReceiver(mockReceiver)
        } catch (ex: Exception) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(mockReceiver)
        }
        // Queued ticks are dropped before the providers are removed so that no pending tick
        // re-adds a provider after teardown.
        handler.removeCallbacksAndMessages(null)
        removeTestProviders()
        try {
            overlayGranted = false
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Reset on every start, so a start with mock location disabled or a null intent posts no
        // notification.
        info = null
        if (isMockLocationEnabled(this)) {
            if (intent != null) {
                info = intent.getParcelableExtra("info")
                // Only naviType 0 starts the tick loop; providers are removed and old ticks
                // cleared first so that one loop runs at a time.
                if (info?.naviType == 0) {
                    val msgFirst = Message.obtain()
                    msgFirst.what = messageWhat
                    msgFirst.obj = info?.locationModel
                    removeTestProviders()
                    handler.removeCallbacksAndMessages(null)
                    handler.sendMessage(msgFirst)
                }
            }
        }
        try {
            if (!overlayGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(applicationContext)) {
                        overlayGranted = true
                    }
                } else {
                    overlayGranted = true
                }
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }

        if (info != null) {
            // With a null or empty location name, the coordinates are shown instead, e.g.
            // "\nLatitude: 1.5\nLongitude: 2.5".
            val name: String? = if (info?.locationModel?.name.isNullOrEmpty()) "\nLatitude: ${info?.locationModel?.latLng?.latitude}\nLongitude: ${info?.locationModel?.latLng?.longitude}" else info?.locationModel?.name
            // Unlike the title, the ticker uses the raw name even when it is empty.
            val ticker = "Mock: " + info!!.locationModel!!.name

            var channelId = "mock_gps"

            // Create notification builder.
            val builder = Notification.Builder(this)

            val title = "Mocking PC: $name"
            var priority = 0
            val icon = 2131231055
            val `when`: Long = System.currentTimeMillis()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created once per service instance; later starts reuse the stored
                // id.
                if (mNotificationChannelId.isEmpty()) {
                    val channel = NotificationChannel(
                        "mock_gps",
                        getString(R.string.channel_name),
                        NotificationManager.IMPORTANCE_NONE
                    )
                    channel.lightColor = Color.BLUE
                    channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    val nm = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                    nm.createNotificationChannel(channel)
                    mNotificationChannelId = "mock_gps"
                }
                channelId = mNotificationChannelId
            }

            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (channelId == "openvpn_bg") {
                priority = Notification.PRIORITY_MIN
            } else if (channelId == "openvpn_userreq") {
                priority = Notification.PRIORITY_MAX
            }

            val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

            // Title and Description
            builder.apply {
                setContentTitle(getString(R.string.app_name))
                setContentText(title)
                setStyle(Notification.BigTextStyle().bigText(title))
                setOnlyAlertOnce(true)
                setOngoing(true)
                setSmallIcon(icon)
                setLargeIcon(largeIcon)
                // Tapping the notification opens ConnectWithPC with action "mock" and the extra
                // clicked set to true.
                val launchIntent = Intent(this@ConnectService, ConnectWithPC::class.java)
                launchIntent.action = "mock"
                launchIntent.putExtra("clicked", true)
                // Request code 0 with FLAG_UPDATE_CURRENT keeps one shared PendingIntent whose
                // extras are replaced on each start.
                setContentIntent(
                    PendingIntent.getActivity(
                        this@ConnectService,
                        0,
                        launchIntent,
                        PendingIntent.FLAG_IMMUTABLE or
                                PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
            // Timing
            if (`when` != 0L) {
                builder.setWhen(`when`)
            }
            if (priority != 0) {
                try {
                    builder::class.java.getMethod("setPriority", Integer.TYPE)
                        .invoke(builder, priority)
                    builder::class.java.getMethod(
                        "setUsesChronometer",
                        java.lang.Boolean.TYPE
                    ).invoke(builder, true)
                } catch (e: NoSuchMethodException) { /* nothing to do*/
                } catch (e: IllegalArgumentException) { /* nothing to do*/
                } catch (e: InvocationTargetException) { /* nothing to do*/
                } catch (e: IllegalAccessException) { /* nothing to do*/
                }
            }

            // Set new api category
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Marks the notification as a service notification and keeps it off bridged
                // devices.
                builder.setCategory(Notification.CATEGORY_SERVICE)
                builder.setLocalOnly(true)
            }

            // Set notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channelId)
            }

            // Set ticker if given
            if (ticker != "") {
                builder.setTicker(ticker)
            }

            try {
                val n = builder.build()
                // The id is the channel id's hash, so each start replaces the same notification,
                // and startForeground reuses that id.
                nm.notify(channelId.hashCode(), n)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val FOREGROUND_SERVICE_TYPE_LOCATION = 8
                    // On API 29 and up the foreground service type is passed explicitly with the
                    // notification.
                    startForeground(channelId.hashCode(), n, FOREGROUND_SERVICE_TYPE_LOCATION)
                } else {
                    startForeground(channelId.hashCode(), n)
                }
                if (channelId != mNotificationChannelId) nm.cancel(mNotificationChannelId.hashCode())
            } catch (e: Throwable) {
                Log.e(ConnectService::class.java.canonicalName, "Error when show notification", e)
            }
        }

        // Counts every start command, including those that did not begin mocking.
        getSharedPreferences("usage", MODE_PRIVATE).let {
            it.edit().putInt("pc_usage", it.getInt("pc_usage", 0) + 1).apply()
        }
        // The default return lets the system restart the service with a null intent, which the
        // intent check above handles.
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {

        /**
         * Shared across the app; each tick reads it as the next position, so storing a new LatLng
         * moves the mock location within about a second.
         */
        val lastLatLng = MutableState(null as LatLng?)
        val pendingTime = MutableState(0L)

    }

    /**
     * Binding is not supported, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
