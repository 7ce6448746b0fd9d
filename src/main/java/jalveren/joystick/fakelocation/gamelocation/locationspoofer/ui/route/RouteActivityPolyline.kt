/*
 * Suspending extension that asks getRoute for the route between the activity's begin and end
 * points.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

suspend fun RouteActivity.drawPolylineRoute() {
    getRoute(beginLatLng, endLatLng)
}
