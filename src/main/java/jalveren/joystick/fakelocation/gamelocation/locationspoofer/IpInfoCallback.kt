package jalveren.joystick.fakelocation.gamelocation.locationspoofer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the country that ipinfo answers on AppInstance and sets inRegion when it measures in miles.
 * A failed lookup keeps kilometres.
 */
class IpInfoCallback(private val appInstance: AppInstance) : Callback<AppInstance.IpInfo> {
    override fun onResponse(call: Call<AppInstance.IpInfo>, response: Response<AppInstance.IpInfo>) {
        appInstance.country = response.body()?.country
        appInstance.inRegion = appInstance.country?.uppercase() in MILES_COUNTRIES
    }

    override fun onFailure(call: Call<AppInstance.IpInfo>, t: Throwable) {
    }

    companion object {
        private val MILES_COUNTRIES = setOf("US", "GB", "LR", "MM")
    }
}
