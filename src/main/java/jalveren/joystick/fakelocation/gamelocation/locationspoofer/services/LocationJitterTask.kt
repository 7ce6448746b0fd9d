package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref
import java.util.TimerTask
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Publishes a point a tenth of the way from [start] towards the point lying [distance] km away
 * along [bearing], then picks a new random bearing and distance for the next run.
 */
class LocationJitterTask(
    val start: LatLng, val service: GpsAndFloatingService,
    val distance: Ref.DoubleRef, val bearing: Ref.DoubleRef
) : TimerTask() {

    /**
     * Every run measures from the fixed start, so points never drift. Each one lies a tenth of the
     * previous run's distance from start, between 0.01 and 0.3 km.
     */
    override fun run() {
        var location = this.start
        // Dividing km by the earth radius gives radians. 1 km is about 0.000157 rad, roughly 0.009
        // degrees of latitude.
        val angularDistance = this.distance.element / 6371 // Radius of earth
        val trueCourse = Math.toRadians(bearing.element)
        val lat1 = Math.toRadians(location.latitude)
        val lng1 = Math.toRadians(location.longitude)

        val lat2 = Math.asin(
            sin(lat1) * cos(angularDistance) + cos(lat1) * sin(
                angularDistance
            ) * cos(trueCourse)
        )

        val lng2 = lng1 + atan2(
            sin(trueCourse) * sin(angularDistance) * cos(lat1),
            cos(angularDistance) - sin(lat1) * sin(lat2)
        )

        location = LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2))

        val latDiff = location.latitude - this.start.latitude
        val lngDiff = location.longitude - this.start.longitude
        // Only move a tenth of the way towards the computed point
        val multiplier = 0.1f
        location = LatLng(
            this.start.latitude + latDiff * multiplier,
            this.start.longitude + lngDiff * multiplier
        )
        // Values for the next run. Bearings from -360 to 360 cover every direction, since the trig
        // is periodic. Distances run from 0.1 to 3.0 km in 0.1 steps.
        this.bearing.element = (-360..360).random().toDouble()
        this.distance.element = (1..30).random().toDouble() / 10
        GpsAndFloatingService.currentLocation.setValue(location)
    }
}
