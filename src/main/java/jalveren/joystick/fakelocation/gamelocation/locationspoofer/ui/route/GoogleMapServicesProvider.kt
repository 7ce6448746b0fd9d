/*
 * Supplies a GoogleMapService implementation created from the shared Retrofit instance held by
 * RouteActivity.GoogleMapClient.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

object GoogleMapServicesProvider : () -> GoogleMapService {

    override fun invoke(): GoogleMapService {
        return RouteActivity.GoogleMapClient.retrofit.create(GoogleMapService::class.java)
    }

}
