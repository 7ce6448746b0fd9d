/*
 * Retrofit suspend call fetching a directions response from a full URL given per call; the raw
 * Response exposes status.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.models.DirectionResponseModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface GoogleMapService {
    @GET
    suspend fun getDirection(@Url route: String): Response<DirectionResponseModel>
}
