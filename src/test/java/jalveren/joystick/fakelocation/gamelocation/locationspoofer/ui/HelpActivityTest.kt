/*
 * Checks the help screen's country lines and how it reacts to location permission results. The
 * first test sets a ready SIM with country fr and feeds an ipinfo response from ReplacementServer
 * straight into IpInfoCallback. It relies on the en-rGB qualifier for the locale country, and a
 * full denial then shows the rejection string. The second test grants only coarse location and
 * checks that one network-provider listener is registered.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.telephony.TelephonyManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.IpInfoCallback
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ReplacementServer

/** Help (J22): the app's country from ipinfo, the SIM and locale countries by name, and a location denial shown as such. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, qualifiers = "en-rGB")
class HelpActivityTest {
    @Test
    fun showsCountriesAndALocationDenial() {
        val telephony = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java))
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setSimCountryIso("fr")
        // The Retrofit client is built against the local server, so the response comes from
        // ReplacementServer.
        val ipInfo = Retrofit.Builder().baseUrl("http://127.0.0.1:${ReplacementServer.start()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AppInstance.IpInfoService::class.java).getIpInfo()
        // execute runs the call synchronously and its result goes straight to onResponse, so the
        // stored info is set before the activity is built.
        IpInfoCallback(AppInstance.getInstance()).onResponse(ipInfo, ipInfo.execute())
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        assertEquals("US United States", activity.binding.model.text.toString())
        assertEquals("France", activity.binding.simCountry.text.toString())
        // The locale country comes from the en-rGB qualifier in @Config.
        assertEquals("United Kingdom", activity.binding.localeCountry.text.toString())
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Request code 0, with both permissions denied.
        activity.onRequestPermissionsResult(0, permissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        // Idled so that any posted status update runs before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.access_location_permission_reject), activity.binding.status.text.toString())
    }

    @Test
    fun approximateLocationAloneStillLooksUpTheAddress() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.onRequestPermissionsResult(activity.PERMISSION_REQUEST_CODE, permissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        val lm = activity.getSystemService(LocationManager::class.java)
        // Coarse location alone still leads to exactly one listener on the network provider.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size)
    }
}
