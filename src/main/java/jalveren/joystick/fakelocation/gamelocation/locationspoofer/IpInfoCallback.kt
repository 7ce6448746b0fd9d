package jalveren.joystick.fakelocation.gamelocation.locationspoofer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sets AppInstance.inRegion when ipinfo places the user in a country that measures in miles.
 * A failed lookup keeps kilometres.
 */
class IpInfoCallback(private val appInstance: AppInstance) : Callback<AppInstance.IpInfo> {
    override fun onResponse(call: Call<AppInstance.IpInfo>, response: Response<AppInstance.IpInfo>) {
        appInstance.inRegion = response.body()?.country?.uppercase() in MILES_COUNTRIES
    }

    override fun onFailure(call: Call<AppInstance.IpInfo>, t: Throwable) {
    }

    companion object {
        private val MILES_COUNTRIES = setOf("US", "GB", "LR", "MM")
    }
}
