package app.joystick.listener

import android.animation.TypeEvaluator
import com.google.android.gms.maps.model.LatLng

class LatLngEvaluator : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, start: Any, end: Any): Any {
        // Both values must be LatLng, or the cast throws.
        val startPoint = start as LatLng
        val endPoint = end as LatLng
        // Linear interpolation, e.g. fraction 0.5 from (0, 0) to (10, 20) gives (5, 10).
        val lat = startPoint.latitude + (endPoint.latitude - startPoint.latitude) * fraction
        val lng = startPoint.longitude + (endPoint.longitude - startPoint.longitude) * fraction
        return LatLng(lat, lng)
    }
}
