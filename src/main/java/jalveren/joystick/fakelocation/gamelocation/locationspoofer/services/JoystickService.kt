/*
 * Pushes a moving position into the GPS and network test providers once a second after a start
 * request with naviType 4. Each step moves the position along the shared heading at the shared
 * speed. onStartCommand copies the intent extras into companion state, clears the test providers
 * and any queued messages, and sends the first message to a main-thread handler. Each handled
 * message writes the current point to both providers, moves currentPosition one step, re-posts
 * itself, refreshes the foreground notification and saves the start point to preferences. The
 * companion LiveData fields are static state that other code can read or write, and onDestroy
 * unregisters the receiver, drops queued messages and removes the test providers.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.location.Criteria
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
import android.view.WindowManager

import androidx.activity.g_2
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.android.gms.maps.model.LatLng

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.FloatingWindowServiceKt
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity

import app.util.canDrawOverlay
import app.util.isMockLocationEnabled
import app.util.isOverlayEnabled
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import logging.AdLogger
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import receiver.MockLocationReceiver
import com.google.gson.Gson as JsonConverter
import v3.SystemUtils

import java.lang.reflect.InvocationTargetException

import kotlin.math.cos
import kotlin.math.sin

class JoystickService : LifecycleService() {
    /**
     * Static state outlives any single service instance. The handler reads speed, heading and
     * currentInfo on each tick and writes currentPosition and lastPosition. speed is used as km/h:
     * 40f becomes 40 / 3.6 ≈ 11.1 m/s in each reported fix.
     */
    companion object {
        /**
         * Current running info
         */
        @JvmField
        var currentInfo: MockMessageModel? = null

        /**
         * Route points
         */
        @JvmField
        var routePoints = mutableListOf<LatLng>()

        /**
         * Speed of joy stick service
         */
        @JvmField
        var speed = 40f

        /**
         * Current position of joystick
         */
        @JvmField
        var currentPosition = MutableLiveData<LatLng?>(null)

        /**
         * Last position of joystick
         */
        @JvmField
        var lastPosition = MutableLiveData(LatLng(0.0, 0.0))

        /**
         * Heading of joystick
         */
        @JvmField
        var heading = MutableLiveData(90)

        /**
         * Zoom map of joystick
         */
        @JvmField
        var zoom = MutableLiveData(18f)

        /**
         * Direction of joystick
         */
        @JvmField
        var direction = MutableLiveData("North")

        /**
         * Is mock enabled
         */
        @JvmField
        var mockEnabled = MutableLiveData(false)

        /**
         * Is overlay allowed
         */
        @JvmField
        var overlayAllowed = MutableLiveData(false)
        @JvmField
        var headingLive = MutableLiveData(90)
        @JvmField
        var timestamp = MutableLiveData(0L)

        /**
         * One Holder is created with the companion, so its mapped LiveData follows the static
         * heading for the life of the process.
         */
        @JvmField
        val holder = Holder()
    }

    /** The heading as the floating window's wheel observes it. */
    class Holder {
        /**
         * The mapping runs only while the result has an active observer, and a heading of 90 is
         * delivered as 90.0f.
         */
        val viewLifecycleOwnerLiveData: LiveData<Float?> = Transformations.map(heading) { it?.toFloat() }
    }

    /**
     * Set to true once in onStartCommand when overlay drawing is allowed or the platform is below
     * M, and set back to false in onDestroy.
     */
    private var running = false
    /**
     * Null until onCreate fetches the system service, so removeTestProviders does nothing if it is
     * called earlier.
     */
    private var locationManager: LocationManager? = null

    /**
     * Remove test providers of mock location
     */
    fun removeTestProviders() {
        // Each provider is disabled and removed inside its own try. A failure on GPS is printed
        // and does not stop the network provider from being removed.
        if (locationManager != null) {
            for (str in providers) {
                try {
                    locationManager!!.setTestProviderEnabled(str, false)
                    locationManager!!.removeTestProvider(str)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Gates the handler: a message that arrives while this is false is dropped and not re-posted,
     * which ends the one-second loop. Only naviType 4 sets it to true.
     */
    private var simulating = false
    /**
     * Created in onCreate, which runs before onStartCommand and onDestroy use it.
     */
    private lateinit var handler: Handler
    /**
     * Message code the handler checks; messages with any other what are ignored.
     */
    private val messageWhat = 1001

    /**
     * Each tick builds one fix per entry, in this order.
     */
    private val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    /**
     * Reported as the bearing of every fix; nothing in this class changes it.
     */
    private var bearing = 1f
    /**
     * Half of this width becomes the x offset of the overlay layout params built in onCreate.
     */
    val screenWidth = SystemUtils.getScreenWidth()

    init{
        SystemUtils.refresh()
    }

    /**
     * Returning null means clients cannot bind to this service; it is driven only by start
     * intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    /**
     * Created and registered in onCreate, and unregistered in onDestroy.
     */
    lateinit var mockReceiver: MockLocationReceiver
    /**
     * This handler is separate from the tick handler and only carries the delayed overlay
     * runnable, so removing its callbacks never drops location ticks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val showRunnable = g_2(this, 8)
    /**
     * Assigned in onCreate if still unset; BindServiceConnection passes it to bindService.
     */
    lateinit var serviceConnection: ServiceConnection
    /**
     * Shown with endName in the notification instead of the point text whenever routePoints is not
     * empty.
     */
    var startName: String? = null
    var endName: String? = null
    /**
     * Empty until showNotification first creates the channel on O and later; after that it holds
     * "mock_gps" and the channel is not created again.
     */
    private var channelId: String = ""
    private val priorityValue = -2
    private val chronometerPriority = 2
    private val bgTag = "openvpn_bg"
    private val userReqTag = "openvpn_userreq"

    /**
     * Sets up the tick handler, the broadcast receiver, the location manager and overlay
     * scheduling; the lateinit handler means this must run before any start command.
     */
    override fun onCreate() {
        super.onCreate()
        val mainLooper = Looper.getMainLooper()
        // The handler runs on the main looper, so it can assign LiveData values directly.
        handler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == messageWhat && simulating) {
                    // The cast allows null: a message with no obj skips the move and re-post but
                    // still refreshes the notification.
                    val points = msg.obj as PoiInfoModel?
                    val latLng: LatLng? = points?.latLng
                    if (latLng != null) {
                        // Do move
                        if (JoystickService.currentPosition.value == null) {
                            JoystickService.currentPosition.value = latLng
                        }

                        val cur = JoystickService.currentPosition.value

                        if (cur != null) {
                            // A missing pointType defaults to "gcj02". Any value other than
                            // "gcj02" or "bd09" passes the stored coordinates through unchanged.
                            val pointType = currentInfo?.pointType ?: "gcj02"
                            // Longitude comes first and latitude second; the conversions return
                            // the same order, read below as a[0] and a[1].
                            var a = doubleArrayOf(cur.longitude, cur.latitude)

                            if (pointType == "gcj02") {
                                a = AdLogger.convertGcj02(cur.longitude, cur.latitude)
                            } else if (pointType == "bd09") {
                                a = AdLogger.convertBd09(cur.longitude, cur.latitude)
                            }

                            //Set test location into mock map
                            for (provider in providers) {
                                val loc = Location(provider)
                                loc.altitude = 2.0
                                loc.accuracy = 1f
                                loc.bearing = bearing
                                // Converts the km/h speed to the m/s that Location.speed holds.
                                loc.speed = speed / 3.6f
                                loc.longitude = a[0]
                                loc.latitude = a[1]
                                loc.time = System.currentTimeMillis()
                                // Time, elapsed realtime and accuracy are all set because
                                // setTestProviderLocation rejects an incomplete Location.
                                loc.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val lm = locationManager
                                if (lm != null) {
                                    try {
                                        // Fall back to the other provider when this one is disabled
                                        if (!lm.isProviderEnabled(loc.provider!!)) {
                                            // With GPS off and network on, both fixes of a tick go
                                            // to the network provider. With both off, the two
                                            // fixes swap labels and each provider still gets one.
                                            if (loc.provider == LocationManager.GPS_PROVIDER) {
                                                loc.provider = LocationManager.NETWORK_PROVIDER

                                            } else if (loc.provider == LocationManager.NETWORK_PROVIDER) {
                                                loc.provider = LocationManager.GPS_PROVIDER

                                            }
                                        }
                                        try {
                                            // Failures from adding or enabling are only logged, so
                                            // setTestProviderLocation is still attempted on every
                                            // tick; a failure there reaches the outer catch.
                                            lm.addTestProvider(loc.provider!!,
                                                true,
                                                true,
                                                false,
                                                false,
                                                true,
                                                true,
                                                true,
                                                Criteria.POWER_LOW,
                                                Criteria.ACCURACY_COARSE)
                                        } catch (ex: Exception) {
                                            Log.e("ex", "---------------------------------------")
                                        }
                                        try {
                                            lm.setTestProviderEnabled(loc.provider!!, true)
                                        } catch (ex: Exception) {
                                            Log.e("TAG", "==============================")
                                        }
                                        lm.setTestProviderLocation(loc.provider!!, loc)
                                    } catch (ex: Exception) {
                                        AdLogger.logError(ex)
                                    }
                                }
                            }

                            // The fix above reports the current point, and the step here moves it
                            // for the next tick. For example, with speed 40 and heading 90,
                            // distInM is 40 / 3600 ≈ 0.0111 and sin = 1. dLat is 0.0111 / 111.32
                            // ≈ 0.0000998 degrees, and dLng is 0 because cos(90°) = 0.
                            val distInM = speed / 3600.0
                            // A missing heading is treated as 0, which the sin/cos split below
                            // points due east.
                            val angleRad = Math.toRadians((JoystickService.heading.value ?: 0).toDouble())

                            val latRad = Math.toRadians(cur.latitude)
                            val dLat = (distInM * sin(angleRad)) / 111.32
                            // Dividing by cos(latitude) widens the longitude step away from the
                            // equator; at latitude 60 it is twice the equatorial step.
                            val dLng = (distInM * cos(angleRad)) / (111.32 * cos(latRad))
                            // lastPosition ends up holding the point reported in this tick, one
                            // step behind currentPosition.
                            JoystickService.lastPosition.value = JoystickService.currentPosition.value
                            JoystickService.currentPosition.value = LatLng(cur.latitude + dLat, cur.longitude + dLng)
                        }
                        // A copy is posted because the handled message is recycled after dispatch.
                        // The copy keeps the same what and obj, so the loop repeats until
                        // simulating is false or the queue is cleared.
                        handler.sendMessageDelayed(Message.obtain(msg), 1000)
                    }


                    // Update info
                    val namePoint = currentInfo?.locationModel?.name

                    // The text comes from currentInfo, not from currentPosition, so only direction
                    // and heading change as the point moves.
                    val text1 = if (namePoint.isNullOrEmpty()) {
                        // Set Location string with lat lng
                        "Latitude: " + currentInfo?.locationModel?.latLng?.latitude + "\nLongitude: " + currentInfo?.locationModel?.latLng?.longitude
                    } else {
                        // Set Location string with place name
                        currentInfo?.locationModel?.name
                    }

                    val text2 =
                        "$text1\nDirection: due ${JoystickService.direction.value}, ${JoystickService.heading.value}" + "\u00b0"

                    val location = "Location: $text2"
                    val name = "Location: ${currentInfo?.locationModel?.name}"
                    val time = System.currentTimeMillis()
                    Intent()
                    // Posting with the same channel-derived id updates the existing notification
                    // in place, and setOnlyAlertOnce keeps it from alerting again.
                    showNotification(location, name, time)

                    // Prepare data to record to storage
                    try {
                        // This cast does not allow null: a null obj throws, is caught, and nothing
                        // is saved for that tick.
                        val poiInfo = msg.obj as PoiInfoModel
                        // Only the message's starting point is saved under
                        // KEY_CURRENT_MOCK_LOCATION, not the moved position.
                        val result = MockMessageModel(locationModel = poiInfo)

                        val preferences = getSharedPreferences("user_data", Context.MODE_PRIVATE)
                        preferences.edit()
                            .putString("KEY_CURRENT_MOCK_LOCATION", JsonConverter().toJson(result))
                            .apply()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }


                }
            }
        }


        mockReceiver = MockLocationReceiver()

        // Register broadcast receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.huolala.mockgps.navi")
        try {
            // If registering with the context throws, the receiver is registered locally, and only
            // LocalBroadcastManager sends reach it; onDestroy mirrors this fallback.
            registerReceiver(mockReceiver, intentFilter)
        } catch (e: Exception) {
            try {
                LocalBroadcastManager.getInstance(this).registerReceiver(mockReceiver, intentFilter)
            } catch (ee: Exception) {
                ee.printStackTrace()
            }
        }

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).also {
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_PHONE
                }
                gravity = Gravity.CENTER
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                format = PixelFormat.RGBA_8888
                // With centered gravity, x is an offset from the center, so half the screen width
                // moves the window origin to the right.
                x = screenWidth / 2
                y = 0
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        // Keeps a connection that is already assigned instead of replacing it.
        if (!this::serviceConnection.isInitialized) {
            serviceConnection = FloatingServiceConnection()
        }

        // Post the overlay runnable if overlay permissions are already granted
        if (canDrawOverlay(this) && isOverlayEnabled(this)) {
            overlayAllowed.value = true

            // The runnable is scheduled only on O and later; older versions never run it from
            // here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Removing first leaves at most one pending copy, so repeated triggers within 300
                // ms show only once.
                mainHandler.removeCallbacks(showRunnable)
                mainHandler.postDelayed(showRunnable, 300)

            }

        }

        // The observer is tied to the service lifecycle and stops when the service is destroyed. A
        // true value set just above causes another remove-and-post, which leaves a single pending
        // run.
        overlayAllowed.observe(this) {
            if (it) {
                if (canDrawOverlay(this) && isOverlayEnabled(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mainHandler.removeCallbacks(showRunnable)
                        mainHandler.postDelayed(showRunnable, 300)

                    }
                }
            } else {
                // False only cancels a pending run; it does not hide anything already shown.
                mainHandler.removeCallbacks(showRunnable)

            }
        }

    }

    class FloatingServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            // Connecting requires the bound service to return FloatingWindowServiceKt.LocalBinder.
            val binder = service as FloatingWindowServiceKt.LocalBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(mockReceiver)
        } catch (e: Exception) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mockReceiver)
        }

        // Clearing the queue ends the tick loop even if simulating is still true.
        handler.removeCallbacksAndMessages(null)


        // After this, apps reading location no longer get fixes from these test providers.
        removeTestProviders()

        try {
            running = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // If mock location is disabled or the intent is null, only currentInfo is cleared. Any
        // running loop keeps going and falls back to the "gcj02" default.
        currentInfo = null
        if (isMockLocationEnabled(this) && intent != null) {
            currentInfo = intent.getParcelableExtra("info")

            // A missing or mistyped "list" extra fails the cast and becomes an empty list, so the
            // notification shows point text rather than route text.
            val pointList = try {
                @Suppress("UNCHECKED_CAST")
                intent.getSerializableExtra("list") as MutableList<LatLng>
            } catch (ex: Exception) {
                mutableListOf<LatLng>()
            }

            routePoints = pointList

            endName = intent.getStringExtra("end")
            startName = intent.getStringExtra("start")

            // Only naviType 4 starts the loop; any other value or null info schedules nothing.
            when (currentInfo?.naviType) {

                // Start moving from the given point
                4 -> {
                    speed = currentInfo!!.speed.toFloat()

                    val msgWhat = messageWhat
                    var poiInfoModel: PoiInfoModel? = null
                    poiInfoModel = currentInfo!!.locationModel
                    val msg = Message.obtain()
                    msg.what = msgWhat
                    msg.obj = poiInfoModel
                    // Providers are removed and pending ticks dropped before simulating is set and
                    // the first message is sent, so a restart never leaves two loops.
                    removeTestProviders()
                    handler.removeCallbacksAndMessages(null)
                    simulating = true
                    handler.sendMessage(msg)
                }
            }

            if (currentInfo == null) {
                simulating = false
            }

            try {
                // running becomes true only if it was false and overlay drawing is permitted or
                // the SDK is below M; otherwise nothing changes.
                if (running || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                        applicationContext
                    )
                ) {
                } else {
                    running = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (currentInfo != null) {
                // Update info
                val namePoint = currentInfo?.locationModel?.name

                val text1 = if (namePoint.isNullOrEmpty()) {
                    // Set Location string with lat lng
                    "Latitude: " + currentInfo?.locationModel?.latLng?.latitude + "\nLongitude: " + currentInfo?.locationModel?.latLng?.longitude
                } else {
                    // Set Location string with place name
                    currentInfo?.locationModel?.name
                }

                val notificationContentText =
                    "$text1\nDirection: due ${JoystickService.direction.value}, ${JoystickService.heading.value}" + "\u00b0"

                val notificationContentText2 = "Location: $notificationContentText"
                // Unlike text1, this asserts non-null, so info without a locationModel throws
                // here.
                val name = "Location: ${currentInfo!!.locationModel!!.name}"
                val time = System.currentTimeMillis()
                Intent()
                showNotification(notificationContentText2, name, time)
            } else {
                Log.e("TAG", "-------------------0")
            }

            // Counts every start that passes the mock check, for example 0 to 1 on the first.
            val preferences = getSharedPreferences("usage", MODE_PRIVATE)
            preferences.edit()
                .putInt("joystick_usage", preferences.getInt("joystick_usage", 0) + 1)
                .apply()
        }
        // The system does not recreate the service after killing it, so the simulation stops until
        // it is started again.
        return START_NOT_STICKY
    }


    /**
     * On connect it binds FloatingWindowServiceKt again with the outer service's
     * serviceConnection, which onCreate must already have assigned.
     */
    class BindServiceConnection(private val service: JoystickService) : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder) {
            val binder1 = binder as FloatingWindowServiceKt.LocalBinder
            val intent = Intent(service, FloatingWindowServiceKt::class.java)
            service.bindService(
                intent,
                service.serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
        }
    }

    fun showNotification(contentText: String?, ticker: String?, `when`: Long) {
        var channelId = "mock_gps"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created once per service instance and then reused through the field.
            if (this.channelId.isEmpty()) {
                val notificationChannel =
                    NotificationChannel(channelId, getString(2131886254), NotificationManager.IMPORTANCE_NONE)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                val notifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notifyManager.createNotificationChannel(notificationChannel)
                this.channelId = channelId
            }
            channelId = this.channelId
        }
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val nbuilder = Notification.Builder(this)
        // With channelId "mock_gps", neither tag matches and priority is 0, so the reflective
        // block below is skipped.
        val priority = when (channelId) {
            bgTag -> priorityValue
            userReqTag -> chronometerPriority
            else -> 0
        }
        nbuilder.setContentTitle(getString(R.string.app_name))
        // A non-empty route list replaces the given text with the start and end names.
        if (routePoints.isEmpty()) {
            nbuilder.setContentText(contentText)
            nbuilder.setStyle(Notification.BigTextStyle().bigText(contentText))
        } else {
            nbuilder.setContentText("Simulating route: $startName to $endName")
            nbuilder.setStyle(Notification.BigTextStyle().bigText("Simulating route: $startName to $endName"))
        }
        nbuilder.setOnlyAlertOnce(true)
        nbuilder.setOngoing(true)

        nbuilder.setSmallIcon(R.drawable.ic_additional_feature)
        nbuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        val intent = Intent(this, JoystickActivity::class.java)
        intent.action = "mock"
        intent.putExtra("clicked", true)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras on each call.
        nbuilder.setContentIntent(
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // A zero time leaves the builder's default timestamp.
        if (`when` != 0L) {
            nbuilder.setWhen(`when`)
        }


        if (priority != 0) {
            try {
                // The builder methods are looked up by reflection, and any failure is ignored, so
                // the notification is still built.
                nbuilder.javaClass.getMethod("setPriority", Int::class.javaPrimitiveType)
                    .invoke(nbuilder, priority)
                nbuilder.javaClass.getMethod("setUsesChronometer", Boolean::class.javaPrimitiveType)
                    .invoke(nbuilder, true)
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: InvocationTargetException) {
            } catch (e: IllegalAccessException) {
            }
        }
        val androidVersion = Build.VERSION.SDK_INT
        nbuilder.setCategory(Notification.CATEGORY_SERVICE)
        nbuilder.setLocalOnly(true)
        if (androidVersion >= Build.VERSION_CODES.O) {
            nbuilder.setChannelId(channelId)
        }
        // The ticker is set only when it is non-null and non-empty.
        if (ticker != null && "" != ticker) {
            nbuilder.setTicker(ticker)
        }
        try {
            val notification = nbuilder.build()
            // The id comes from the channel name, so every call replaces the same notification,
            // and startForeground reuses it.
            val notificationId = channelId.hashCode()
            nm.notify(notificationId, notification)
            if (androidVersion >= Build.VERSION_CODES.Q) {
                // 8 = location foreground service type
                startForeground(notificationId, notification, 8)
            } else {
                startForeground(notificationId, notification)
            }
            // Below O, this.channelId stays empty, so the two differ and this cancel runs on every
            // call; on O and later they match and it is skipped.
            if(channelId != this.channelId){
                nm.cancel(this.channelId.hashCode())
            }
        } catch (ee: Throwable) {
            Log.e(JoystickService::class.java.canonicalName,
                "Error when show notification",
                ee)
        }
    }

}
