package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity
import app.util.GeoUtils
import app.util.isMockLocationEnabled
import app.map.model.MockMessageModel
import app.teleport.PathWay
import v3.SystemUtils
import logging.AdLogger
import receiver.MockLocationReceiver
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastHelper
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R

class TeleportService : Service() {
    class Navigator()  {

        fun startCountdown() {
            timingLive.postValue(false)
            // Length of the current leg; the last point falls back to the previous leg
            val distance: Double = try {
                GeoUtils.distanceMeters(pathWays[pointIndex].latLng, pathWays[pointIndex + 1].latLng)
            } catch (e: Exception) {
                try {
                    GeoUtils.distanceMeters(pathWays[pointIndex - 1].latLng, pathWays[pointIndex].latLng)
                } catch (e2: Exception) {
                    0.0
                }
            }
            Log.e("TAG", "distance: $distance")
            // Each leg is given time proportional to its length. For example, a 500 m leg with
            // durationMinutes 2.0 gets 500 / 2.0 * 1000 = 250000 ms.
            val duration = distance / durationMinutes * 1000
            Log.e("TAG", "duration before: $duration")
            // Time already spent on this leg is subtracted, so a restarted countdown resumes
            // instead of starting over.
            val afterDur = duration - (elapsedLive.value?:0)
            Log.e("TAG", "duration after: $afterDur")
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(afterDur.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 2999 ms shows as 2 seconds.
                    secondsLeftLive.value = millisUntilFinished.toInt() / 1000
                    // This counts 1000 ms per tick, matching the 1000 ms interval passed to the
                    // timer.
                    elapsedLive.value = (elapsedLive.value ?: 0) + 1000
                }

                override fun onFinish() {
                    Log.e("TAG", "FINISH")
                    // onFinish never advances pointIndex itself. It snaps to the current target,
                    // resets the per-leg counters and times the next leg, and only the handler
                    // moves the index forward.
                    if (pointIndex < pathWays.size - 1) {
                        currentLocation = pathWays[pointIndex].latLng!!
                        targetLocationLive.value = currentLocation
                        pointStepLive.value = 0
                        totalDistanceLive.value = 0.0
                        elapsedLive.value = 0
                        Log.e("TAG", "LAPSED: ${elapsedLive.value}")
                        Log.e("TAG", "NEXT")
                        startCountdown()
                    } else {
                        finishedLive.value = true
                    }
                }
            }.start()
        }

        var currentLocation: com.google.android.gms.maps.model.LatLng
            get() = TeleportService.mCurrentLocation
            set(value) {
                TeleportService.mCurrentLocation = value
            }
    }

    private var screenWidth = SystemUtils.getScreenWidth()

    init {
        SystemUtils.getScreenHeight()
    }

    lateinit var handle: Handler
    var locationManager: LocationManager? = null
    private var msgWhat: Int = 1002
    lateinit var mMockReceiver: MockLocationReceiver
    var running: Boolean = false
    private val updateDelayMs: Long = 1000

    private val providers: List<String> = listOf("gps", "network")
    var rotation = 1f
    var channelId = ""
    private val HIGH_PRIOR = -2
    private val LOW_PRIOR = 2
    private val BG_NOTIFY = "openvpn_bg"
    private val NORMAL_NOTIFY = "openvpn_userreq"
    fun computeNextPoint(pathWays: ArrayList<PathWay>): com.google.android.gms.maps.model.LatLng {
        val targetPoint = pathWays[pointIndex].latLng
        val length = pathWays.size
        val distTo = GeoUtils.distanceMeters(navigator.currentLocation, targetPoint)
        // When the bearing is NaN the previous rotation is kept.
        val bearing = GeoUtils.bearing(navigator.currentLocation, targetPoint)
        if (!bearing.isNaN()) {
            rotation = bearing.toFloat()
        }
        // Metres covered per update at the current speed
        val distBetweenMoves = speedKmh / 3.6
        if (distTo > distBetweenMoves) {
            var pos = GeoUtils.destination(navigator.currentLocation, bearing, distBetweenMoves)
            println(pos.latitude.toString() + "  ||  " + pos.longitude)
            // If the projected position is invalid, the point snaps to the target and moves on to
            // the next one.
            if (pos.latitude.isNaN() || pos.longitude.isNaN()) {
                val pathWay = pathWays.get(pointIndex)
                pos = pathWay.latLng
                pointIndex += 1
                Log.e("TAG", "--- INDEX2 - $pointIndex")
                println("非法")
            } else {
                println("计算经纬度 $pointIndex ,  $distBetweenMoves , $distTo , $bearing")
            }
            val dis = GeoUtils.distanceMeters(navigator.currentLocation, pos)
            // This accumulates the metres walked on the current leg. onFinish resets it to zero.
            if (totalDistanceLive.value == null) {
                totalDistanceLive.value = dis.toDouble()
            } else {
                totalDistanceLive.value = totalDistanceLive.value!! + dis
            }
            return pos
        } else {
            // This branch is taken within one step of the final point. It returns that point and
            // pushes pointIndex past the end, so the handler's index check fails and the position
            // stays fixed there.
            if (pointIndex >= length - 1) {
                val pathWay = pathWays.get(pathWays.size - 1)
                val pos = pathWay.latLng
                pointIndex += 1
                Log.e("TAG", "--- INDEX3 - $pointIndex")
                println("终点")
                return pos!!
            } else if (distTo > 0.0) {
                println("直接取下一阶段经纬 $pointIndex ,  $distBetweenMoves , $distTo , $bearing")
                return targetPoint!!
            } else {
                pointIndex += 1
                Log.e("TAG", "--- INDEX5 - $pointIndex")
                println("递归")
                // Each recursive call first increments pointIndex, and at the last index the
                // branch above returns. Recursion therefore stops after at most the remaining
                // number of points.
                return computeNextPoint(pathWays)
            }
        }
    }

    /**
     * Each provider is disabled and then removed. An exception is printed and only skips that
     * provider.
     */
    fun stopTestProviders() {
        locationManager?.apply {
            for (provider in providers) {
                try {
                    setTestProviderEnabled(provider, false)
                    removeTestProvider(provider)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showNotification(msg: String, `when`: Long) {
        Build.VERSION.SDK_INT.let {
            val mChannel =
                if (it >= 26) {
                    // The channel is created only once per service instance and then cached in
                    // channelId.
                    if (channelId.isEmpty()) {
                        val channelId = "mock_gps"
                        val notificationChannel2 =
                            NotificationChannel(
                                channelId,
                                getString(R.string.app_name),
                                0
                            )
                        notificationChannel2.setLightColor(-0xffff01)
                        notificationChannel2.lockscreenVisibility = 0
                        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannel(notificationChannel2)
                        this.channelId = channelId
                    }
                    channelId
                } else {
                    "mock_gps"
                }

            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = Notification.Builder(this)
            val prior =
                when (mChannel) {
                    BG_NOTIFY -> HIGH_PRIOR
                    NORMAL_NOTIFY -> LOW_PRIOR
                    else -> 0
                }

            val icon = BitmapFactory.decodeResource(resources, R.drawable.icon_play_trailer)
            builder.setContentTitle(getString(R.string.app_name)).setContentText(msg)
                .setStyle(Notification.BigTextStyle().bigText(msg))
                .setOnlyAlertOnce(true).setOngoing(true)
                .setSmallIcon(R.drawable.ic_watermark)
                .setLargeIcon(icon)

            val intent = Intent(this, TeleportActivity::class.java)
            intent.action = "teleport"
            intent.putExtra("clicked", true)

            // Request code 0 combined with FLAG_UPDATE_CURRENT reuses a single PendingIntent and
            // refreshes its extras. Newer Android versions require a mutability flag.
            val contentIntent = PendingIntent.getActivity(
                this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or  PendingIntent.FLAG_IMMUTABLE
            )
            builder.setContentIntent(contentIntent)
            // A value of 0 leaves the builder's default timestamp in place.
            if (`when` != 0L) {
                builder.setWhen(`when`)
            }
            if (prior != 0) {
                // Priority and chronometer are set reflectively
                try {
                    val effectiveClass: Class<*> = builder.javaClass
                    effectiveClass.getMethod("setPriority", Int::class.javaPrimitiveType)
                        .invoke(builder, prior)
                    val chronometerMethod = effectiveClass.getMethod(
                        "setUsesChronometer",
                        Boolean::class.javaPrimitiveType
                    )
                    chronometerMethod.invoke(builder, true)
                } catch (exc: NoSuchMethodException) {
                } catch (exc2: IllegalArgumentException) {
                } catch (exc3: InvocationTargetException) {
                } catch (exc4: IllegalAccessException) {
                }
            }
            builder.setCategory("service")
            builder.setLocalOnly(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(mChannel)
            }
            try {
                val notification = builder.build()
                // The id is derived from the channel name, so each update replaces the same
                // notification instead of adding a new one.
                val notifyId = mChannel.hashCode()
                mNotificationManager.notify(notifyId, notification)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q a location-type foreground service must declare that type
                    // here.
                    startForeground(
                        notifyId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                    )
                } else {
                    startForeground(notifyId, notification)
                }
                if (mChannel != channelId) {
                    mNotificationManager.cancel(channelId.hashCode())
                }
            } catch (exc5: Throwable) {
                Log.e(TeleportService::class.java.canonicalName, "Error when show notification", exc5)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        handle = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (running) {
                    busy = true
                    val locations = msg.obj as ArrayList<PathWay>?
                    if (locations != null) {
                        if (locations.isNullOrEmpty() || locations.size == 0) {
                            return
                        }

                        // While timingLive is true the position is not advanced, but the current
                        // fix is still pushed to the providers below.
                        if (timingLive.value != true) {
                            // The first tick jumps straight to the first point with no
                            // interpolation.
                            if (pointIndex == 0) {
                                if (pointStepLive.value == null) {
                                    pointStepLive.value = 0
                                } else {
                                    pointStepLive.value = pointStepLive.value?.plus(1)
                                }
                                mCurrentLocation = locations[pointIndex].latLng!!
                                currentLocationLive.postValue(navigator.currentLocation)
                                targetLocationLive.postValue(locations[pointIndex].latLng)
                                pointIndex++
                                Log.e("TAG", "--- INDEX0 - $pointIndex")
                            } else if (pointIndex < locations.size) {
                                // Points with the same coordinates as the first point are jumped
                                // to directly instead of being walked toward.
                                if (locations[pointIndex].latLng!!.latitude == locations[0].latLng!!.latitude &&
                                    locations[pointIndex].latLng!!.longitude == locations[0].latLng!!.longitude) {
                                    currentLocationLive.postValue(locations[pointIndex].latLng)
                                    mCurrentLocation = locations[pointIndex].latLng!!
                                    targetLocationLive.postValue(locations[pointIndex].latLng)
                                    pointIndex++
                                    Log.e("TAG", "--- INDEX1 - $pointIndex")
                                } else {
                                    if (pointStepLive.value == null) {
                                        pointStepLive.value = 0
                                    } else {
                                        pointStepLive.value = pointStepLive.value?.plus(1)
                                    }
                                    currentLocationLive.postValue(navigator.currentLocation)
                                    mCurrentLocation = computeNextPoint(locations)
                                    targetLocationLive.postValue(navigator.currentLocation)
                                }
                            }
                        }

                        val pos: com.google.android.gms.maps.model.LatLng = navigator.currentLocation
                        var lngLatWGS84 = doubleArrayOf(pos.longitude, pos.latitude)
                        // If no point type is given, gcj02 is assumed. Any other type is passed
                        // through unchanged as WGS84. The array is ordered longitude first, then
                        // latitude.
                        val pointType = teleportInfo?.pointType?:"gcj02"
                        when (pointType) {
                            "gcj02" -> {
                                lngLatWGS84 = AdLogger.gcj02ToWgs84(pos.longitude, pos.latitude)
                            }
                            "bd09" -> {
                                lngLatWGS84 = AdLogger.bd09ToWgs84(pos.longitude, pos.latitude)
                            }
                        }
                        // The gps and network providers receive an identical fix.
                        for (provider in providers) {
                            val location = Location(provider)
                            val altitude: Double = 2.0
                            location.altitude = altitude
                            val accuracy = 1.0f
                            location.accuracy = accuracy
                            location.bearing = rotation
                            val speed = speedKmh / 3.6f
                            location.speed = speed
                            val longitude = lngLatWGS84[0]
                            location.longitude = longitude
                            location.latitude = lngLatWGS84[1]
                            location.time = System.currentTimeMillis()
                            // setTestProviderLocation rejects a Location without both time and
                            // elapsed-realtime set, so both are stamped on every tick.
                            location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            locationManager?.apply {
                                try {
                                    // This runs on every tick. After the first tick the provider
                                    // already exists and this call throws, which is handled below.
                                    addTestProvider(
                                        location.provider!!,
                                        true,
                                        true,
                                        false,
                                        false,
                                        true,
                                        true,
                                        true,
                                        Criteria.POWER_LOW,
                                        Criteria.ACCURACY_COARSE
                                    );
                                    setTestProviderEnabled(location.provider!!, true)
                                    setTestProviderLocation(location.provider!!, location)
                                }
                                catch (iae: IllegalArgumentException) {
                                    // Provider already exists: only push the new location
                                    setTestProviderLocation(
                                        location.provider!!,
                                        location
                                    );
                                }
                                catch (exc: Exception) {
                                    exc.printStackTrace();
                                }
                            }
                        }
                        // The original message is recycled once handleMessage returns, so a copy
                        // is re-posted. That copy keeps a one-second loop going until running
                        // turns false or callbacks are removed.
                        handle.sendMessageDelayed(Message.obtain(msg), updateDelayMs)
                        if (teleportInfo != null ) {
                            // Once pointIndex is past the last point the lookup throws, and the
                            // name is left empty.
                            val name = try {
                                "\n${pathWays[pointIndex].name}"
                            } catch (e: Exception) {
                                ""
                            }
                            // Every MockMessageModel, one read from a parcel too, sets startTime
                            // when it is made, so this does not throw.
                            teleportInfo!!.startTime!!
                            Intent()
                            showNotification("Teleport: $name", System.currentTimeMillis())
                        }
                    }
                }
                else {
                    Log.e("isStart", "false")
                }
            }
        }
        mMockReceiver = MockLocationReceiver()
        val filter = IntentFilter().apply {
            addAction("com.huolala.mockgps.navi")
        }
        // If registration is rejected, the receiver is registered through BroadcastHelper instead.
        try {
            registerReceiver(mMockReceiver, filter)
        } catch (e: Exception) {
            try {
                BroadcastHelper.getInstance(this)
                    .registerReceiver(mMockReceiver, filter)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params.gravity = Gravity.CENTER
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.format = PixelFormat.RGBA_8888
        params.x = screenWidth / 2
        params.y = 0
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        try {
            unregisterReceiver(mMockReceiver)
        } catch (e: Exception) {
            BroadcastHelper.getInstance(this).unregisterReceiver(mMockReceiver)
        }
        // Pending ticks are dropped before the providers are removed, so that no tick adds them
        // back afterwards.
        handle.removeCallbacksAndMessages(null)
        stopTestProviders()
        try {
            overlayShown = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These LiveData objects live in the companion and outlast the service, so they are
        // cleared here.
        arrivedLive.value = null
        targetLocationLive.value = null
        timingLive.value = null
    }

    var overlayShown = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This is reset on every start. A start without info therefore sets running to false and
        // stops the update loop.
        teleportInfo = null
        if (isMockLocationEnabled(this)) {
            if (intent != null) {
                teleportInfo = intent.getParcelableExtra("info")
                val list = try {
                    intent.getSerializableExtra("list") as MutableList<PathWay>
                } catch (e: Exception) {
                    Log.e("TAG", "---------------------\n ${e.message}")
                    e.printStackTrace()
                    mutableListOf()
                }
                pathWays = list
                navigator.run {
                    val fixMode = intent.getIntExtra("mode", 0)
                    // A value of 0 or less means no per-leg countdown is started.
                    durationMinutes = intent.getDoubleExtra("mins", 0.0)
                    targetLocationLive.postValue(pathWays.getOrNull(0)?.latLng)

                    teleportInfo?.markers?.run {
                        Log.e("markers", this)
                    }
                    if (teleportInfo != null) {
                        // The speed is scaled by 3.6 here, so computeNextPoint's division by 3.6
                        // restores the same number as metres per one-second tick. For example, a
                        // speed of 5 gives 18 km/h and moves 5 m per tick.
                        speedKmh = teleportInfo!!.speed.toFloat() * 3.6f
                        pointIndex = 0
                        val msg = Message.obtain()
                        msg.what = msgWhat
                        msg.obj = pathWays
                        // Old providers and pending ticks are cleared before restarting, so only
                        // one update loop runs at a time.
                        stopTestProviders()
                        handle.removeCallbacksAndMessages(null)

                        running = true
                        // The first tick is dispatched immediately. Later ticks follow every
                        // updateDelayMs.
                        handle.sendMessage(msg)
                        if (durationMinutes> 0) {
                            startCountdown()
                        }
                    } else {
                        running = false
                    }
                }
                try {
                    // This only records whether overlay permission is available. No view is added
                    // here.
                    if (!overlayShown) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(applicationContext)) {
                                overlayShown = true
                            }
                        } else overlayShown = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }

                if (teleportInfo != null) {
                    val name = try {
                        "\n${pathWays[0].name}"
                    } catch (e: Exception) {
                        ""
                    }

                    teleportInfo!!.startTime!!
                    Intent()
                    showNotification("Teleport: $name", System.currentTimeMillis())
                }

                val counterPrefs = getSharedPreferences("usage", 0)
                counterPrefs.edit().putInt("teleport_usage", counterPrefs.getInt("teleport_usage", 0) + 1).apply()
            }
        }
        // The service is not recreated after being killed, because the route only arrives through
        // the start intent.
        return START_NOT_STICKY
    }

    /**
     * This state is shared with the UI and persists across service instances within the process.
     */
    companion object {
        private var speedKmh = 3.6f
        var teleportInfo: MockMessageModel? = null
        lateinit var mCurrentLocation: com.google.android.gms.maps.model.LatLng
        val navigator = Navigator()
        var busy = false
        var pathWays: MutableList<PathWay> = ArrayList<PathWay>()
        /**
         * This is the index of the point being walked toward. It can exceed size - 1 once the
         * final point is reached.
         */
        var pointIndex = 0
        var durationMinutes: Double = 0.0
        val currentLocationLive = MutableLiveData<com.google.android.gms.maps.model.LatLng?>(com.google.android.gms.maps.model.LatLng(0.0 ,  0.0))
        val targetLocationLive = MutableLiveData<com.google.android.gms.maps.model.LatLng?>(com.google.android.gms.maps.model.LatLng(0.0 ,  0.0))
        val arrivedLive = MutableLiveData<Boolean?>(false)
        val timingLive = MutableLiveData<Boolean?>(false)
        val pointStepLive = MutableLiveData<Int?>(0)
        val secondsLeftLive = MutableLiveData<Int?>(0)
        val elapsedLive = MutableLiveData<Int?>(0)
        val finishedLive = MutableLiveData<Boolean?>(false)
        val totalDistanceLive = MutableLiveData<Double?>(0.0)
        var countDownTimer: CountDownTimer? = null
    }
}
