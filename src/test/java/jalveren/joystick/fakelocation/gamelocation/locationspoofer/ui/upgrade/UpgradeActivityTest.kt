/*
 * Robolectric tests of UpgradeActivity under the base application. One test clicks the extra
 * container, the caption and restore, then checks that the plan index stays 0, no screen opens and
 * the VIP flag stays unset. The other checks that the manage-subscription listener opens the
 * store's subscriptions page for this package. Each test takes the activity down through its
 * lifecycle at the end.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.onboarding.UpgradeRestoreListener
import app.onboarding.UpgradeSubscriptionListener
import com.fentefen.common.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UpgradeActivityTest {
    @Test
    fun continueAndRestoreWithoutTheStoreEndUnpaid() {
        val controller = Robolectric.buildActivity(UpgradeActivity::class.java).setup()
        val activity = controller.get()
        activity.binding.extraContainer.performClick()
        activity.binding.captionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // proIndex staying 0 and the lack of a started activity show that the two clicks neither
        // changed the chosen plan nor left the screen.
        assertEquals(0, activity.proIndex)
        assertNull(shadowOf(activity).nextStartedActivity)
        // The listener is built directly with index 0 and given a null view, so its onClick must
        // not depend on the clicked view.
        UpgradeRestoreListener(activity, 0).onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false))
        // Running pause, stop and destroy lets the activity release what setup created before the
        // next test runs.
        controller.pause().stop().destroy()
    }

    @Test
    fun manageSubscriptionOpensTheStoreAccountPage() {
        val controller = Robolectric.buildActivity(UpgradeActivity::class.java).setup()
        val activity = controller.get()
        UpgradeSubscriptionListener(activity, 0).onClick(null)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The URL must end with this app's package name so that the page points at its
        // subscription.
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + activity.packageName,
            started.dataString)
        controller.pause().stop().destroy()
    }
}
