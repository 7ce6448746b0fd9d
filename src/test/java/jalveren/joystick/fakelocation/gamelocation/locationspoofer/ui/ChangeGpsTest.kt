/*
 * Drives the map screen, the history list and the city search the way a user does, then checks the
 * services started, the shared preferences written and the providers' last known locations. Before
 * each test, ARouter is initialised, location permissions, the mock-location app-op and developer
 * settings are granted, the network provider is enabled and the VIP flag is set, so the start
 * checks pass unless a test undoes one. Robolectric only records started services, so the map test
 * builds GpsAndFloatingService itself from the recorded intent. The search test needs
 * ReplacementServer and points the app at it through a system property.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.inputmethod.EditorInfo
import app.util.addLocation
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.GpsAndFloatingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ReplacementServer
import testing.TestProviderShadow
import java.time.Duration

/** Change GPS (J7/J9/J10), History (J24) and Search (J21), each driven the way the user drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance::class, shadows = [TestProviderShadow::class])
class ChangeGpsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Advances the main looper's clock by s seconds, one by default, running whatever falls due.
     */
    private fun idle(s: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    @Before
    fun allowMocking() {
        // BaseActivity injects through ARouter, which must be initialised (it reads the versionName) first.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        com.alibaba.android.arouter.launcher.ARouter.init(context as Application)
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        // Developer settings are on; checksStopTheStart turns this off to reach the setup sheet.
        Settings.Secure.putInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // VIP is on, which fluctuationToggleIsForVipOnly shows is needed for the fluctuation
        // toggle.
        context.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()
    }

    @Test
    fun tappedPointIsMockedOnBothProvidersAndKeptInHistory() {
        val activity = Robolectric.buildActivity(MockLocationActivity::class.java).setup().get()
        idle()
        // A map click places the marker that the bottom panel then starts mocking.
        activity.googleMap!!.click(LatLng(48.8584, 2.2945))
        idle()
        activity.binding.bottomPanel.performClick()
        idle()
        // Robolectric only records the start request, so the service is built below from that same
        // intent.
        val started = shadowOf(context as Application).nextStartedService
        assertEquals(GpsAndFloatingService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(GpsAndFloatingService::class.java, started).create().startCommand(0, 1)
        // Listing the service as running lets the next press of the bottom panel stop it rather
        // than start it again.
        shadowOf(context.getSystemService(android.app.ActivityManager::class.java)).setServices(listOf(
            android.app.ActivityManager.RunningServiceInfo().apply { this.service = started.component }))
        idle(2)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            val fix = lm.getLastKnownLocation(provider)!!
            assertEquals(48.8584, fix.latitude, 1e-6)
            assertEquals(2.2945, fix.longitude, 1e-6)
        }
        // History is kept as one string under LOCATION_LIST_KEY; the check looks only for the
        // latitude text and uses the string as the failure message.
        val history = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("LOCATION_LIST_KEY", "")!!
        assertTrue(history, history.contains("48.8584"))
        // The first successful start offers the rate dialog once (J38); its stars open the store page.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(
            jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.rate_stars).performClick()
        // The stars open the store's market URI for this package.
        assertEquals("market://details?id=${context.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(app.util.isRated(activity))
        // Pressed again, the button stops the service, which takes the point off the providers.
        activity.binding.bottomPanel.performClick()
        assertEquals(GpsAndFloatingService::class.java.name, shadowOf(context as Application).nextStoppedService.component!!.className)
        service.destroy()
        assertEquals(null, lm.getLastKnownLocation(LocationManager.GPS_PROVIDER))
    }

    @Test
    fun runningMockWithNoStoredPointShowsTheDevicesFix() {
        shadowOf(context.getSystemService(android.app.ActivityManager::class.java)).setServices(listOf(
            android.app.ActivityManager.RunningServiceInfo().apply { service = android.content.ComponentName(context, GpsAndFloatingService::class.java) }))
        shadowOf(lm).simulateLocation(android.location.Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 48.8584; longitude = 2.2945 })
        val activity = Robolectric.buildActivity(MockLocationActivity::class.java).setup().get()
        idle()
        assertEquals(48.8584, activity.currentMarker!!.position.latitude, 1e-6)
    }

    @Test
    fun checksStopTheStart() {
        val activity = Robolectric.buildActivity(MockLocationActivity::class.java).setup().get()
        idle()
        // No marker chosen: nothing starts.
        activity.binding.bottomPanel.performClick()
        idle()
        // Null means no service start was requested since the last read.
        assertEquals(null, shadowOf(context as Application).nextStartedService)
        // Location denied: the default place is marked.
        activity.onRequestPermissionsResult(activity.LOCATION_REQUEST_CODE, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(-1))
        // The default position is compared exactly, so any change to it must change this test too.
        assertEquals(LatLng(40.72234424056524, -73.99289019157955), activity.currentMarker!!.position)
        // The app not chosen as mock app, then developer options off: the setup sheet instead of a start.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName, AppOpsManager.MODE_ERRORED)
        activity.binding.bottomPanel.performClick()
        // The setup sheet is a BottomSheetDialog, shown in place of a service start.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.google.android.material.bottomsheet.BottomSheetDialog)
        Settings.Secure.putInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
        activity.binding.bottomPanel.performClick()
        idle()
        // With developer settings also off, a dialog is still showing and still no service start
        // is requested.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(context as Application).nextStartedService)
    }

    @Test
    fun favouriteFromTheMarkerGoesThroughTheRenamePopup() {
        val activity = Robolectric.buildActivity(MockLocationActivity::class.java).setup().get()
        idle()
        activity.googleMap!!.click(LatLng(40.6892, -74.0445))
        idle()
        // A long press on the favourite control opens the rename popup for the current marker.
        activity.favButtonListener.onLongPress(activity.currentMarker!!)
        // The popup's views are looked up by numeric resource id; the second one is clicked after
        // the name is typed.
        activity.findViewById<android.widget.EditText>(2131362778).setText("Liberty")
        activity.findViewById<android.view.View>(2131362566).performClick()
        idle()
        // Favourites live in user_data under LOCATION_FAV_LIST_KEY, separate from the history.
        val favourites = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("LOCATION_FAV_LIST_KEY", "")!!
        assertTrue(favourites, favourites.contains("Liberty") && favourites.contains("40.6892"))
        // isFavorite must then report the marker itself as a favourite.
        assertTrue(app.util.isFavorite(activity.currentMarker!!, activity))
        // Copy puts the coordinates on the clipboard.
        activity.infoButtonListener.onLongPress(activity.currentMarker!!)
        // The clipboard text holds labelled Latitude and Longitude values.
        val clip = context.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("Latitude: 40.6892") && clip.contains("Longitude: -74.0445"))
    }

    @Test
    fun fluctuationToggleIsForVipOnly() {
        context.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", false).commit()
        val activity = Robolectric.buildActivity(MockLocationActivity::class.java).setup().get()
        idle()
        // With VIP off, pressing the toggle leaves fluctuation disabled.
        activity.binding.iconOne.performClick()
        assertTrue(!app.util.isFluctuationEnabled(activity))
        context.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()
        // The same activity rereads the VIP flag on the next press, so no rebuild is needed.
        activity.binding.iconOne.performClick()
        assertTrue(app.util.isFluctuationEnabled(activity))
    }

    @Test
    fun historyListsTheEntryAndReplaysItOnChangeGps() {
        // addLocation stores the entry in history before the list screen is built.
        addLocation(MockMessageModel(PoiInfoModel().apply { latLng = LatLng(35.6586, 139.7454); name = "Tokyo Tower" }, uid = "1"), context)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idle()
        val list = activity.binding.itemList
        // RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        // A long click on the row replays it by opening MockLocationActivity.
        list.getChildAt(0).performLongClick()
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MockLocationActivity::class.java.name, next.component!!.className)
        // The row's action deletes the entry from the stored history, and the list shows it empty.
        list.getChildAt(0).findViewById<android.view.View>(jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.delete_action).performClick()
        idle()
        // Deleting the only entry leaves the stored string "[]" rather than removing the key.
        assertEquals("[]", context.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("LOCATION_LIST_KEY", ""))
        assertEquals(android.view.View.VISIBLE, activity.binding.emptyText.visibility)
    }

    @Test
    fun aRouteRowBoundAgainShowsItsStartAndEndOnce() {
        // A route entry: naviType 1, with start and end points named but no markers list.
        addLocation(MockMessageModel(PoiInfoModel().apply { uid = "1700000000000" }, naviType = 1, uid = "2", markers = null,
            startNavi = PoiInfoModel().apply { name = "Eiffel Tower" }, endNavi = PoiInfoModel().apply { name = "Louvre" }), context)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idle()
        val list = activity.binding.itemList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // A recycled holder is bound again, as when the row scrolls back into view.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        // Binding an already bound holder again must leave the same rows as a single bind.
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 0)
        val lines = list.getChildAt(0).findViewById<android.widget.LinearLayout>(
            jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.mark_wrapper_search)
        // Two lines: one for the start and one for the end.
        assertEquals(2, lines.childCount)
        // The route's speed is stored in km/h.
        assertTrue(list.getChildAt(0).findViewById<android.widget.TextView>(
            jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.speed_field).text.endsWith("km/h"))
    }

    @Test
    fun searchFindsAGazetteerPlaceThroughTheServerAndPicksIt() {
        // ReplacementServer serves on a local port, and the app takes its base URL from the
        // jalveren.server system property.
        val port = ReplacementServer.start()
        System.setProperty("jalveren.server", "http://127.0.0.1:$port/")
        val activity = Robolectric.buildActivity(SearchCityActivity::class.java,
            android.content.Intent(context, SearchCityActivity::class.java).putExtra("from", 1)).setup().get()
        activity.binding.searchInput.setText("Eiffel")
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search result arrives off the main looper, so this polls up to 50 times with a real
        // 100 ms sleep, about 5 s in all, idling after each wait.
        repeat(50) { if (activity.adapter?.itemCount ?: 0 == 0) { Thread.sleep(100); idle() } }
        assertTrue(activity.adapter!!.itemCount > 0)
        val list = activity.binding.resultsList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        var next: android.content.Intent? = null
        // Picking the result also waits on real time, polled the same way, before the next
        // activity is recorded.
        repeat(50) { if (next == null) { Thread.sleep(100); idle(); next = shadowOf(activity).nextStartedActivity } }
        assertEquals(MockLocationActivity::class.java.name, next!!.component!!.className)
        // The chosen place travels as a Serializable LocationResult in the "place" extra.
        val place = next!!.getSerializableExtra("place") as jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult
        assertEquals(48.858, place.latitude, 0.01)
        // Searched places are also stored in the locationList preferences under "list".
        assertTrue(context.getSharedPreferences("locationList", Context.MODE_PRIVATE).getString("list", "")!!.contains("Eiffel"))
    }
}
