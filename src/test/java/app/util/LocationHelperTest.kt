/*
 * Runs LocationHelper.fetchAddress against a local replacement server and expects the place name
 * for the given coordinates to come back through the callback's onError within ten seconds.
 */
package app.util

import android.app.Application
import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.ReplacementServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationHelperTest {
    @Test
    fun reverseGeocodeNamesTheNearestPlace() {
        // Points the jalveren.server property at the local server's port before the helper calls
        // out.
        System.setProperty("jalveren.server", "http://127.0.0.1:${ReplacementServer.start()}/")
        // The answer arrives on another thread; poll waits up to 10 s and returns null on timeout.
        val answers = LinkedBlockingQueue<String>()
        // As HelpActivity calls it: the fix's latitude first.
        LocationHelper(RuntimeEnvironment.getApplication()).fetchAddress(48.8585, 2.2946, object : LocationHelper.LocationCallback {
            override fun onLocation(location: Location?) {}
            override fun onError(error: String?) { answers.add(error!!) }
        })
        assertEquals("Eiffel Tower, Paris, Île-de-France, France", answers.poll(10, TimeUnit.SECONDS))
    }
}
