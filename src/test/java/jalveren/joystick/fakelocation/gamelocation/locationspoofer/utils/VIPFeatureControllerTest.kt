/*
 * Robolectric tests of the VIPFeatureController gate on a plain AppCompatActivity. showUnlockPopup
 * returns whether it showed the popup. Without the VIP preference, the popup shows and the feature
 * callback is held back. With the preference, the callback runs at once and no popup exists.
 * unlock() opens UpgradeActivity. On the watch-ad path, an unrewarded close dismisses the popup,
 * keeps the gate locked and shows the unlock_not_earned toast.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.fentefen.common.BaseApplication
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.manager.AdManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VIPFeatureControllerTest {
    @Test
    fun withoutVipThePopupShowsAndTheFeatureStaysLocked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Counts calls of the feature callback, so each test can check whether the gate let the
        // feature through.
        var started = 0
        val controller = VIPFeatureController()
        assertTrue(controller.showUnlockPopup(activity, "Route") { started++ })
        // Idling runs posted work so that the popup state is settled before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, started)
        assertNotNull(controller.popup)
        assertFalse(controller.isUnlocked())
        // unlock starts UpgradeActivity instead of running the callback, so started stays 0
        // afterwards.
        controller.unlock()
        assertEquals(UpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(0, started)
    }

    @Test
    fun withVipTheFeatureStartsAtOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The flag is written before the controller exists, so showUnlockPopup finds VIP set,
        // returns false and calls the callback once.
        activity.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()
        var started = 0
        val controller = VIPFeatureController()
        assertFalse(controller.showUnlockPopup(activity, "Route") { started++ })
        assertEquals(1, started)
        assertNull(controller.popup)
    }

    @Test
    fun theUnlockAdClosesUnrewardedAndTheGateStaysShut() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Ads are initialised on the activity's application so that the watch-ad click has an ad
        // to load and show.
        AdManager.SingletonHolder.instance.initAds(activity.application)
        var started = 0
        val controller = VIPFeatureController()
        controller.showUnlockPopup(activity, "Route") { started++ }
        shadowOf(Looper.getMainLooper()).idle()
        // The popup must be non-null here; clicking popup_watch_ad starts the ad path that the
        // following idle runs to completion.
        controller.popup!!.findViewById<View>(R.id.popup_watch_ad).performClick()
        // The ad loads, shows and closes (the stand-in never rewards): the popup closes, still locked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.popup)
        assertFalse(controller.isUnlocked())
        // ToastUtils shows its text in its own toast view.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        // The toast text is compared with the string resource, so the check follows whatever text
        // that resource holds.
        assertEquals(activity.getString(R.string.unlock_not_earned), toast.text.toString())
        assertEquals(0, started)
    }
}
