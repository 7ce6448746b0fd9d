/*
 * Feeds simulated positions into the GPS and network test providers, either repeating one fixed
 * point every second or stepping along a list of route points at a set speed. onStartCommand reads
 * the request from the intent, parses waypoints and picks a mode. sendRouteMessage then clears
 * earlier work and posts one message to a main-looper handler, which re-posts a copy every second.
 * On each tick it advances with findNextPoint and pushes the position through pushMockLocation.
 * Progress lives in companion-object state and LiveData, and onDestroy stops the loop, removes the
 * test providers and nulls several LiveData values.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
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
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData as q_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import reflect.TypeToken
import eventbus.EventBusHelper
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import org.json.JSONObject
import app.listeners.StringHelper
import receiver.MockLocationReceiver
import logging.AdLogger
import analytics.Analytics
import app.util.GeoUtils
import app.util.isMockLocationEnabled
import v3.SystemUtils
import v3.TextReader
import app.teleport.PathWay
import java.lang.reflect.InvocationTargetException

class RouteService : Service() {


    /**
     * Created in onCreate on the main looper, so every tick and every companion update made inside
     * handleMessage runs on the main thread; that is why setValue can be used there.
     */
    private lateinit var handler: Handler
    /**
     * Set in onStartCommand once overlay drawing is allowed, or always below Android M, and
     * cleared in onDestroy.
     */
    private var overlayEnabled = false


    /**
     * Companion state belongs to the class, not the instance, so it persists in the process
     * between service starts; onStartCommand resets pointIndex only for the route modes.
     */
    companion object {
        //路线是否在模拟数据
        @JvmField var routeStarted = false

        //途经点
        private val pathWays = arrayListOf<PathWay>()

        /**
         * 当前经纬度，不需要转换
         *
         */
        lateinit var currentLocation: LatLng

        /**
         *  路线点索引
         */
        @JvmField var pointIndex = 0

        /**
         *  步进信息
         */
        @JvmField var routeInfo: MockMessageModel? = null

        /**
         * 0 selects the walking label in the notification text; any other value selects the cycle
         * label.
         */
        private var mode = 0

        //回放速度
        @JvmField var speed = 3.6

        /**
         * Route for naviType 1, taken from the "list" extra; a failed cast leaves it empty.
         */
        private var pathPoints: List<LatLng> = ArrayList()
        /**
         * Position after the latest tick; lastPoint holds the position before it, so observers can
         * draw the segment just walked.
         */
        @JvmField var nextPoint =
            q_2<LatLng>(LatLng(0.0, 0.0))
        @JvmField var lastPoint =
            q_2(LatLng(0.0, 0.0))

        /**
         * Posted true on every tick once pointIndex has passed the last point, and posted null in
         * onDestroy.
         */
        @JvmField var routeFinished =
            q_2(false)

        /**
         * While true, ticks stop advancing but still push currentLocation and refresh the
         * notification; null or false lets the route move.
         */
        @JvmField var stopFlag: q_2<Boolean> =
            q_2(false)

        /**
         * Advancing ticks add one to this count. The stop branch treats it as elapsed seconds and
         * back-dates the notification time by it.
         */
        @JvmField var stepCount = q_2(0)


        /**
         * Running sum of the metres moved on each advancing tick.
         */
        @JvmField var totalDistance = q_2(0.0)
    }


    /**
     * Registered in onCreate for the navigation action and unregistered in onDestroy, each with a
     * LocalBroadcastManager fallback.
     */
    private lateinit var mockReceiver: MockLocationReceiver
    /**
     * Set true by sendRouteMessage. The handler only works and re-posts while it is true, so
     * clearing it ends either loop at its next tick.
     */
    private var active = false

    // 消息标识
    private val whatSingle = 1001
    private val whatRoute = 1002
    /**
     * Null until onCreate; pushMockLocation and disableTestProviders do nothing without it.
     */
    private var locationManager: LocationManager? = null
    /**
     * Both providers receive identical fixes each tick.
     */
    private val providers = listOf(
        LocationManager.GPS_PROVIDER,
        LocationManager.NETWORK_PROVIDER,
    )
    /**
     * Keeps the last valid heading, so a NaN bearing, for example between two identical points,
     * leaves the reported heading unchanged.
     */
    private var bearing = 1.0f
    /**
     * Only screenWidth is read, as the overlay x offset in onCreate.
     */
    private val screenWidth = SystemUtils.getScreenWidth()
    private val screenHeight = SystemUtils.getScreenHeight()
    private val intervalMillis = 1000L  // 每次传 1 秒
    /**
     * Empty until the notification channel is first created on Android O+, so the channel is
     * created only once per service instance.
     */
    private var channelId = ""
    /**
     * Labels in the notification text. They come from the "start" and "end" extras and are
     * replaced when the route passes within 40 m of a waypoint.
     */
    private var startName: String? = null
    private var endradName: String? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Returns the next position along framePoints and moves pointIndex forward when a point is
     * reached. Example: speed 3.6 and 1000 ms ticks give a 3.6 m step. A target 10 m away yields a
     * point 3.6 m closer and pointIndex stays. A target 2 m away that is not the last point is
     * returned as is, and pointIndex moves on. pointIndex must be within framePoints, and
     * currentLocation must already be set.
     */
    fun findNextPoint(framePoints:ArrayList<LatLng>): LatLng {

        // 1000.0 / intervalMillis is the number of ticks per second (1.0 here), so the step is
        // speed divided by that; 500 ms ticks would halve it.
        val stepDistance = speed / (1000.0 / intervalMillis) // 每秒步长
        val targetPoint = framePoints[pointIndex]
        val totalSteps = framePoints.size
        // Only the distance to the current target counts, not the rest of the route, so each call
        // moves at most one step and never jumps past a point.
        val totalRemaining = GeoUtils.distanceMeters(currentLocation, targetPoint)

        // 计算前进方向
        val newBearing = GeoUtils.bearing(currentLocation, targetPoint)

        if (!newBearing.isNaN()) {
            bearing = newBearing.toFloat()
        }

        // 如果剩余路程大于单步步长，就走一步
        if (totalRemaining > stepDistance) {
            var destination =
                GeoUtils.destination(currentLocation, newBearing, stepDistance)
            println("${destination.latitude}  ||  ${destination.longitude}")
            // A NaN result from destination makes the step snap to the target point and advance
            // the index, so no invalid coordinate is ever returned.
            if (!destination.latitude.isNaN() && !destination.longitude.isNaN()) {
                println("计算经纬度 $pointIndex" +" ,  " +"$stepDistance , $totalRemaining , $newBearing")
            } else {
                destination = framePoints[pointIndex]
                pointIndex += 1
                println("非法")
            }

            return destination
        }

        // Reached only when the last point is within one step: the end point is returned and
        // pointIndex becomes size, which the handler then treats as finished.
        if (pointIndex >= totalSteps - 1) {
            val endPoint = framePoints[totalSteps - 1]
            pointIndex += 1
            println("终点")
            return endPoint
        }

        // The target is closer than one step, so it is returned exactly and the next call aims at
        // the following point.
        if (totalRemaining>0){
            println("直接取下一阶段经纬 "+"$pointIndex" +" ,  " +"$stepDistance , $totalRemaining , $newBearing")
            pointIndex += 1//取下一个点坐标
            return targetPoint
        }else{
            // Zero distance means the current location already sits on the target. The recursion
            // advances pointIndex until it finds a point at some distance or reaches the last
            // point, and it always stops because pointIndex only grows and the last-point branch
            // returns.
            pointIndex += 1//取下一个点坐标
            println("递归")
            return findNextPoint(framePoints)
        }


    }


    override fun stopService(name: Intent?): Boolean {
        return super.stopService(name)
    }

    //禁用模拟位置
    private fun disableTestProviders() {
        // Disables and removes both test providers. An exception is only printed and skips that
        // provider.
        val manager = locationManager ?: return
        for (provider in providers) {
            try {
                manager.setTestProviderEnabled(provider, false)
                // Removing the provider as well as disabling it lets the next addTestProvider in
                // pushMockLocation create it again from scratch.
                manager.removeTestProvider(provider)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //模拟路线， 发送消息
    private fun  sendRouteMessage(what: Int,  obj: Any?) {
        val msg = Message.obtain()
        msg.what = what
        msg.obj = obj
        // 清除旧的回调，重新开始
        disableTestProviders()
        handler.removeCallbacksAndMessages(null)
        // Must be set before the message is handled, because handleMessage ignores messages while
        // active is false.
        active = true

        handler.sendMessage(msg)
    }

    /**
     * 展示通知
     *
     * @param body            通知内容
     * @param ticker          在状态栏的简洁显示内容
     * @param time            通知时间，0 表示不显示
     */
    private fun showNotification(
        body: String,
         ticker: String?,
        time: Long
    ) {
        // Local copy of the channel id. On O+ it is replaced by the stored field once the channel
        // exists, and both hold the same string.
        var channelId = "gps_joystick"//渠道id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.channelId.isEmpty()) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    getString(R.string.channel_gps_joystick),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(notificationChannel)
                this.channelId = channelId
            }
            channelId = this.channelId
        }
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The notification id is derived from the channel id's hash, so repeated calls replace the
        // same ongoing notification instead of adding new ones.
        val builder = Notification.Builder(this)
        val largeIcon = BitmapFactory.decodeResource(resources, R.drawable.app_icon_round)

        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(body)
        builder.setStyle(Notification.BigTextStyle().bigText(body))
        builder.setOnlyAlertOnce(true)
        builder.setOngoing(true)
        builder.setSmallIcon(R.drawable.ic_launcher_white_round)
        builder.setLargeIcon(largeIcon)
        val intent= Intent(this,RouteActivity::class.java)
        intent.action = "mock"
        intent.putExtra("clicked", true)
        val resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(resultPendingIntent)
        // A time of 0 leaves the timestamp hidden; the callers pass either now or now minus
        // stepCount seconds.
        if (time != 0L) {
            builder.setWhen(time)
            builder.setShowWhen(true)
        }
        // Priority and chronometer are set through reflection, and every failure is swallowed, so
        // a missing method only skips that setting. With the chronometer on, the shown time counts
        // up from the value given to setWhen.
        try {
            builder.javaClass.getMethod("setPriority", Int::class.javaPrimitiveType)
                .invoke(builder, Notification.PRIORITY_HIGH)
            builder.javaClass.getMethod("setUsesChronometer", Boolean::class.javaPrimitiveType)
                .invoke(builder, true)
        } catch (e: NoSuchMethodException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: InvocationTargetException) {
        } catch (e: IllegalAccessException) {
        }
        builder.setCategory(Notification.CATEGORY_SERVICE)
        builder.setLocalOnly(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId)
        }
        if (ticker != null && "" != ticker) {
            builder.setTicker(ticker)
        }
        try {
            val notification = builder.build()
            // Example: the id is the absolute value of the hash of "gps_joystick", and it is the
            // same on every call.
            val id = Math.abs(channelId.hashCode())

            manager.notify(id, notification)
            // On Android Q and later, the location foreground-service type is passed, matching the
            // kind of work this service does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    id,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else {
                startForeground(id, notification)
            }
            if (channelId != this.channelId) {
                manager.cancel(this.channelId.hashCode())
            }
            Analytics.getInstance().logEvent(
                "MockRouteNotificationBar",
                JSONObject().put("action", "show")
            )
        } catch (error: Throwable) {
            Log.e(
                RouteService::class.java.canonicalName,
                "Error when show notification",
                error
            )
        }
    }

    /**
     * 虚拟定位为真实点转换后坐标
     * @param latLng LatLng   原始坐标
     */
    private fun pushMockLocation(latLng: LatLng) {
        // Falls back to "gcj02" when routeInfo or its pointType is null. Values other than "gcj02"
        // and "bd09" pass the coordinates through unchanged.
        val pointType = routeInfo?.pointType ?: "gcj02"
        // The array holds longitude first, then latitude, which matches the indices read when the
        // Location is built.
        var pointLatLng = doubleArrayOf(latLng.longitude, latLng.latitude)
        when (pointType) {
            "gcj02" ->
                 pointLatLng = AdLogger.toGcj02(latLng.longitude, latLng.latitude)
            "bd09" ->
                pointLatLng = AdLogger.toBd09(latLng.longitude, latLng.latitude)
        }
        //模拟gps定位，给多个数据源输出同样数据
        for (provider in providers) {
            // 构造定位消息
            val location = Location(provider).apply {
                altitude = 2.0
                accuracy = 1.0f
                this.bearing = this@RouteService.bearing
                speed = RouteService.speed.toFloat()
                longitude = pointLatLng[0]
                latitude = pointLatLng[1]
                // Both the wall-clock time and the elapsed-realtime time are set, because
                // setTestProviderLocation needs a complete Location.
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
            val manager = locationManager
            if (manager != null) {
                try {
                    // The provider is added again on every tick. After sendRouteMessage or
                    // disableTestProviders have removed it, this call creates it anew.
                    manager.addTestProvider(
                        location.provider!!,     // name
                        /*requiresNetwork=*/true,
                        /*requiresSatellite=*/true,
                        /*requiresCell=*/false,
                        /*hasMonetaryCost=*/false,
                        /*supportsAltitude=*/true,
                        /*supportsSpeed=*/true,
                        /*supportsBearing=*/true,
                        /*powerRequirement=*/1,
                        /*accuracy=*/2
                    )
                    manager.setTestProviderEnabled(location.provider!!, true)
                    manager.setTestProviderLocation(location.provider!!, location)

                    EventBusHelper.getDefault().post(MockLocationActivity.LocationEvent(location))
                } catch (e: IllegalArgumentException) {
                    // Provider 已存在时直接更新位置
                    manager.setTestProviderLocation(location.provider!!, location)
                    EventBusHelper.getDefault().post(MockLocationActivity.LocationEvent(location))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        handler = object : Handler(Looper.getMainLooper()) {

            // Each message keeps its loop going by posting a copy of itself. The copy is needed
            // because the handled message is recycled after handleMessage returns.
            override fun handleMessage(msg: Message) {
                println("[JALVEREN_LOG]: RouteService: handleMessage = ${msg.what}")
                when (msg.what) {
                    whatSingle -> {
                        if (active) {
                            // A null model or latLng ends the single-point loop, since nothing is
                            // re-posted.
                            val poiInfoModel = msg.obj as PoiInfoModel?
                            poiInfoModel?.latLng?.let { point ->
                                pushMockLocation(point)
                                handler.sendMessageDelayed(
                                    Message.obtain(msg), 1000L
                                )   // 1 秒循环
                            }
                        }
                    }

                    whatRoute -> {
                        if (active) {
                            // 设置开始
                            routeStarted = true
                            // An empty or null list ends the route loop at once: nothing is pushed
                            // or re-posted.
                            val points = msg.obj as ArrayList<LatLng>?
                            if (!points.isNullOrEmpty() && points.size != 0) {
                                // A stopFlag that is null counts as not stopped.
                                if (stopFlag.value != true) {
                                    when (pointIndex) {
                                        // First tick: jumps straight to the first point and marks
                                        // the step count, with no movement and no added distance.
                                        0 -> {
                                            //将第一步点刚经纬度设置为当前点
                                            if (stepCount.value == null) {
                                                stepCount.postValue(0)
                                            } else {
                                                stepCount.postValue(
                                                    stepCount.value!!.toInt() + 1
                                                )
                                            }
                                            currentLocation = points[pointIndex]
                                            lastPoint.setValue(currentLocation)
                                            nextPoint.setValue(
                                                points[pointIndex]
                                            )
                                            pointIndex += 1
                                        }

                                        in 1..<points.size -> {
                                            //遍历点 读取经纬往目标点
                                            if (points[pointIndex].latitude == points[0].latitude && points[pointIndex].longitude == points[0].longitude
                                            ) {
                                                //当前点等于起点，往下一个点推
                                                lastPoint.setValue(points[pointIndex])

                                                currentLocation = points[pointIndex]
                                                nextPoint.setValue(
                                                    points[pointIndex]
                                                )
                                                pointIndex++
                                            } else {
                                                if (stepCount.value == null) {
                                                    stepCount.postValue(0)
                                                } else {
                                                    stepCount.postValue(
                                                        stepCount.value!!.toInt() + 1
                                                    )
                                                }

                                                // Stores the position before the move, so lastPoint
                                                // and nextPoint together bound the segment of this
                                                // tick.
                                                lastPoint.setValue(
                                                    currentLocation
                                                )

                                                //取下一个经纬度
                                                val nextLatLng = findNextPoint(
                                                    points
                                                )
                                                // Example: 3.6 m steps over 10 ticks add 36 m to
                                                // totalDistance.
                                                val l1 = GeoUtils.distanceMeters(
                                                    currentLocation,
                                                    nextLatLng
                                                )
                                                if (totalDistance.value == null) {
                                                    totalDistance.postValue(
                                                        l1
                                                    )
                                                } else {
                                                    totalDistance.postValue(
                                                        totalDistance.value!!
                                                            .toDouble() + l1
                                                    )
                                                }

                                                currentLocation = nextLatLng
                                                nextPoint.setValue(
                                                    currentLocation
                                                )
                                            }
                                        }

                                        else -> {
                                            routeFinished.postValue(true)
                                        }
                                    }
                                } else {
                                    //停止
                                    val modeStr =
                                        getString(if (mode == 0) R.string.walking else R.string.cycle_mode)

                                    val content = getString(
                                        2131886582, startName, endradName, modeStr
                                    )
                                    val title =
                                        "Route: " + routeInfo!!.locationModel!!.name
                                    val now = System.currentTimeMillis()

                                    val bedHookIntent = Intent()
                                    showNotification(
                                        content,
                                        title, now - stepCount.value!!.toInt() * 1000
                                    )
                                }
                                // Runs on every tick of a non-empty route, whichever branch ran,
                                // so the providers keep getting fresh timestamps even while paused
                                // or finished.
                                pushMockLocation(currentLocation)
                                handler.sendMessageDelayed(
                                    Message.obtain(msg),
                                   intervalMillis
                                )   // 1 秒循环
                                // For each waypoint within 40 m of the current position, startName
                                // takes its name and endradName the next waypoint's name. Any
                                // exception in the scan is printed and ends it.
                                try {
                                    Log.e("TAG", "------------------------------------")
                                    pathWays.forEachIndexed { index, item ->
                                        val i = GeoUtils.distanceMeters(
                                            currentLocation, item.latLng
                                        )

                                        Log.e("TAG", i.toString() + " --- " + index + ", " + item.name)
                                        // location ~= item.latLng
                                        if (i <= 40.0) {
                                            startName = pathWays[index].name
                                            endradName = pathWays[index + 1].name
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Listens for the navigation action; if normal registration throws, the receiver is
        // registered with LocalBroadcastManager instead.
        mockReceiver = MockLocationReceiver()
        //接收即时指令
        val filter = IntentFilter().apply {
            addAction("com.huolala.mockgps.navi")
        }
        try {
            registerReceiver(mockReceiver, filter)
        } catch (ignored: Exception) {
            try {
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(mockReceiver, filter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
         // 悬浮窗视图
        val params = WindowManager.LayoutParams()
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params.gravity = Gravity.CENTER
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.format = PixelFormat.RGBA_8888
        params.x = screenWidth / 2
        params.y = 0
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
    }


    /**
     * The receiver is unregistered first, then pending ticks are dropped before the providers are
     * removed, so no tick can add a provider back afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(mockReceiver)
        } catch (ignored: java.lang.Exception) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mockReceiver)
            } catch (ignored2: Exception) {
                AdLogger.reportException(ignored2)
            }
        }
        handler.removeCallbacksAndMessages(null)
        disableTestProviders()
        try {
            overlayEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //刷新
        routeFinished.postValue( null)
        nextPoint.postValue(null)
        stopFlag.postValue( null)
    }



    /**
     * Resets routeInfo on each start. Without mock location enabled, or with a null intent,
     * nothing else runs and routeInfo stays null.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        routeInfo = null
        //如果打开模拟位置
        if (isMockLocationEnabled(this) && intent != null) {
            routeInfo = intent.getParcelableExtra("info")
            //数据
            pathPoints = try {
                intent.getSerializableExtra("list") as MutableList<LatLng>
            } catch (e: Exception) {
                arrayListOf()
            }
            endradName = intent.getStringExtra("end")
            startName = intent.getStringExtra("start")
            mode = intent.getIntExtra("mode", 0)

            routeInfo?.markers?.let { jsonString ->
                try {
                    val type = object : TypeToken<List<PathWay>>() {}.type
                    // Cleared before parsing, so a JSON error leaves pathWays empty instead of
                    // holding the previous route's waypoints.
                    pathWays.clear()
                    val temp: List<PathWay> = Gson().fromJson(jsonString, type)
                    pathWays.addAll(temp)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val info = routeInfo
            if (info != null) {
                // 0 repeats the single locationModel point, 1 walks pathPoints, and 2 loads points
                // from the file at info.path. Any other value sends no message.
                when (info.naviType) {
                    0 -> {
                        sendRouteMessage(whatSingle, info.locationModel)
                    }
                    1 -> {
                        speed = info.speed.toDouble()
                        pointIndex = 0
                        sendRouteMessage(whatRoute, pathPoints)
                    }
                    2 -> {
                        try {
                            // The requested speed is divided by 3.6, turning km/h into m/s.
                            // Example: 36 becomes 10, giving 10 m per one-second tick.
                            speed = (info.speed / 3.6f).toDouble()
                            val routeData = info.path
                            val points = ArrayList<LatLng>()
                            val content = TextReader.read(routeData)
                            if (content != null) {
                                // The expected format is "lng,lat;lng,lat". Example:
                                // "116.4,39.9;116.5,39.95" gives LatLng(39.9, 116.4) and
                                // LatLng(39.95, 116.5). Segments without exactly two parts are
                                // skipped, and a bad number throws into the catch, which shows a
                                // toast.
                                val segments = content.split(";")
                                if (segments.isNotEmpty()) {
                                    for (segment in segments) {
                                        val coords = segment.split(",")
                                        if (coords.size == 2) {
                                            points.add(LatLng(coords[1].toDouble(), coords[0].toDouble()))
                                        }
                                    }
                                }
                                pointIndex = 0
                                sendRouteMessage(whatRoute, points)

                            } else {
                                ToastUtils.showShort("文件无法读取")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils.showShort("文件解析失败，是否点串格式正确 \n ${e.message}")
                        }
                    }
                }
            } else {
                // No route info, so any running loop stops at its next tick.
                active = false
            }
            try {
                // Marks the overlay as allowed only when the permission is granted, or always
                // below Android M.
                if ( !overlayEnabled) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(
                            applicationContext
                        )
                    ) {
                        overlayEnabled = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Shows the foreground notification with the current time whenever a request was read.
            if (routeInfo != null) {
                val modeStr =
                    getString(if (mode == 0) R.string.walking else R.string.cycle_mode)

                val content = getString(
                    2131886582, startName, endradName, modeStr
                )
                val title =
                    "Route: " + routeInfo!!.locationModel!!.name
                val now = System.currentTimeMillis()

                val bedHookIntent = Intent()
                showNotification(
                    content,
                    title,
                    now
                )
            }

            // Keeps a count of route uses in the private "usage" preferences.
            val sf = getSharedPreferences("usage", MODE_PRIVATE)
            StringHelper.incrementPref(sf, "route_usage", 0, 1, sf.edit(), "route_usage")

        }

        // START_NOT_STICKY: the system will not recreate the service after killing it, so a new
        // start command is needed to resume.
        return START_NOT_STICKY
    }
}
