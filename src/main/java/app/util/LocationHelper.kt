/*
 * Gets device positions from the platform LocationManager, reports them through a
 * LocationCallback, and also starts reverse geocoding on a background thread. startLocating saves
 * the callback and registers the listener on GPS when that provider exists, or otherwise on the
 * network provider. If GPS is disabled later, the listener moves to network updates. Every
 * registration uses the same listener object, so one removeUpdates in stopLocating clears GPS and
 * network updates alike.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

class LocationHelper(private val context: Context) {
    private var locationManager: LocationManager? = null
    private var callback: LocationCallback? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: LocationHelper? = null
    }


    /**
     * A single listener instance is shared by all registrations so removeUpdates can match it.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            callback?.onLocation(location)
        }

        // Network updates start only when the provider turned off is GPS.
        override fun onProviderDisabled(provider: String) {
            if(provider == LocationManager.GPS_PROVIDER) {
                requestNetworkLocation()
            }
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * Each call starts a new thread, and the task takes latitude before longitude, the reverse of
     * this method's parameter order.
     */
    fun fetchAddress(
        longitude: Double,
        latitude: Double,
        callback: LocationCallback?
    ) {
        Thread(PhotonReverseGeocodeTask(latitude, longitude, callback)).start()

    }

    interface LocationCallback {
        fun onLocation(location: Location?)
        fun onError(error: String?)
    }

    /**
     * The callback is stored before any provider check, so even the null report below goes to the
     * current caller.
     */
    fun startLocating(callback: LocationCallback) {
        this.callback = callback
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val gps =locationManager!!.getProvider(LocationManager.GPS_PROVIDER)
        val net =locationManager!!.getProvider(LocationManager.NETWORK_PROVIDER)

        val list =  locationManager!!.allProviders

        if (gps != null) {
            if (locationManager == null)
                locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A minimum time and distance of zero ask for every update the provider produces.
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
        } else if (net != null) {
            requestNetworkLocation()
        } else {
            // When neither provider exists, the callback gets a null location at once and no
            // updates are registered.
            callback.onLocation(null)
        }
    }

    @SuppressLint("MissingPermission")
    fun requestNetworkLocation() {
        if (locationManager == null)
            locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager!!.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            0,
            0f,
            locationListener
        )
    }

    /**
     * Does nothing if no manager was ever obtained; updates from both providers stop because they
     * share one listener.
     */
    fun stopLocating() {
        locationManager?.run { removeUpdates(locationListener) }
    }


}
