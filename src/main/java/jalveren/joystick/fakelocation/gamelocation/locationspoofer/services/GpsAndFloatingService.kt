/*
 * A foreground service whose shared state is the currentLocation LiveData. onStartCommand cancels
 * any earlier feed and timer, seeds currentLocation with the model's point, optionally starts a
 * Timer that moves that point, and posts the feed runnable on the main looper. Each tick, the feed
 * reads whatever point currentLocation holds at that moment, converts it to WGS84 by the model's
 * pointType and reschedules itself. onDestroy stops both loops, unregisters the receiver and
 * disables and removes both test providers.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import app.map.model.MockMessageModel
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import logging.AdLogger
import receiver.MockLocationReceiver
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * The fixed-point mock service (J8) that MockLocationActivity starts with extra "info": each second
 * it puts the chosen point (or, while fluctuation is on, LocationJitterTask's wander around it) on
 * the gps and network test providers, as the other mock services do, and keeps a notification.
 */
class GpsAndFloatingService : LifecycleService() {
    private val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var locationManager: LocationManager
    private lateinit var mockReceiver: MockLocationReceiver
    private var info: MockMessageModel? = null
    private var jitterTimer: Timer? = null

    private val feed = object : Runnable {
        override fun run() {
            // With no point set, the runnable returns before rescheduling, so the feed stays
            // stopped until onStartCommand posts it again.
            val latLng = currentLocation.value ?: return
            // A null model or pointType is treated as gcj02. Any type other than gcj02 or bd09 is
            // sent as given, and every branch yields [longitude, latitude].
            val coordinate = when (info?.pointType ?: "gcj02") {
                "gcj02" -> AdLogger.gcj02ToWgs84(latLng.longitude, latLng.latitude)
                "bd09" -> AdLogger.bd09ToWgs84(latLng.longitude, latLng.latitude)
                else -> doubleArrayOf(latLng.longitude, latLng.latitude)
            }
            providers.forEach { provider ->
                val location = Location(provider)
                location.altitude = 2.0
                location.accuracy = 1f
                location.longitude = coordinate[0]
                location.latitude = coordinate[1]
                location.time = System.currentTimeMillis()
                // Time, elapsed realtime and accuracy are all set because LocationManager refuses
                // a test location that is missing any of them as incomplete.
                location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // A disabled provider's fix is relabelled as the other provider. For example, with
                // gps off, both fixes of a tick go to network.
                if (!locationManager.isProviderEnabled(provider)) {
                    location.provider = if (provider == LocationManager.GPS_PROVIDER) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER
                }
                try {
                    // This runs on every tick. Any exception it throws is swallowed so that
                    // enabling the provider and setting the location still happen, and only
                    // failures in those two calls are logged.
                    locationManager.addTestProvider(location.provider!!, true, true, false, false, true, true, true, 1, 2)
                } catch (ex: Exception) {
                }
                try {
                    locationManager.setTestProviderEnabled(location.provider!!, true)
                    locationManager.setTestProviderLocation(location.provider!!, location)
                } catch (ex: Exception) {
                    AdLogger.logException(ex)
                }
            }
            // Rescheduling at the end leaves a one-second gap after each pass. removeCallbacks on
            // a restart or on destroy drops the pending tick.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        mockReceiver = MockLocationReceiver()
        // The receiver stays registered for the service's whole life and is unregistered in
        // onDestroy. RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        registerReceiver(mockReceiver, IntentFilter("com.huolala.mockgps.navi"), RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val model = intent?.getParcelableExtra<MockMessageModel>("info")
        // An intent without a model or point returns here and leaves any earlier feed running.
        // START_NOT_STICKY means the system does not restart the service with a null intent.
        val start = model?.locationModel?.latLng ?: return START_NOT_STICKY
        info = model
        // A new start cancels the previous tick and jitter timer first, so only one feed and at
        // most one timer run at a time.
        handler.removeCallbacks(feed)
        jitterTimer?.cancel()
        // The point is set before the feed is posted, so the first tick already has something to
        // send.
        currentLocation.value = start
        // Fluctuation wanders around the fixed start every 5 s, as the screen's circle does.
        if (getSharedPreferences("fluctuation", MODE_PRIVATE).getBoolean("fluctuation", false)) {
            jitterTimer = Timer().apply {
                // The task gets the fixed start and two mutable double holders seeded with 3.0 and
                // 90.0. It first runs after 5000 ms and then every 5000 ms.
                schedule(LocationJitterTask(start, this@GpsAndFloatingService, Ref.DoubleRef().apply { element = 3.0 },
                    Ref.DoubleRef().apply { element = 90.0 }), 5000, 5000)
            }
        }
        handler.post(feed)
        // A null or empty name falls back to "latitude, longitude", for example "30.5, 114.3".
        showNotification(model.locationModel?.name.takeUnless { it.isNullOrEmpty() } ?: "${start.latitude}, ${start.longitude}")
        return START_NOT_STICKY
    }

    private fun showNotification(name: String) {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on. Creating an existing channel id again just
            // updates it, so every start can call this.
            nm.createNotificationChannel(NotificationChannel("mock_gps", getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW))
        }
        val open = Intent().setClassName(this, "jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity")
            .setAction("mock")
        // Tapping the ongoing notification opens MockLocationActivity with action "mock".
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
        val notification = Notification.Builder(this, "mock_gps")
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Mock: $name")
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        // The id comes from the fixed channel string, so every start replaces the same
        // notification instead of adding another.
        startForeground("mock_gps".hashCode(), notification)
    }

    override fun onDestroy() {
        handler.removeCallbacks(feed)
        jitterTimer?.cancel()
        unregisterReceiver(mockReceiver)
        // Each provider is disabled and then removed. Exceptions are ignored, for example when a
        // provider was never added.
        providers.forEach {
            try {
                locationManager.setTestProviderEnabled(it, false)
                locationManager.removeTestProvider(it)
            } catch (ex: Exception) {
            }
        }
        super.onDestroy()
    }

    companion object {
        /** The point fed each second; LocationJitterTask sets it from its Timer thread. */
        @JvmStatic
        val currentLocation = object : MutableLiveData<LatLng>() {
            // Writes from any other thread go through postValue, because MutableLiveData.setValue
            // must run on the main thread.
            override fun setValue(value: LatLng?) =
                if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
        }
    }
}
