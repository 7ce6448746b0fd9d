/*
 * Builds the guide activity and presses its Next control three times. It checks that the control
 * moves through pages 0 to 2, then opens HomeActivity, stores true under "guide" in the guide
 * preferences, and finishes the guide.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.content.Context
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J3: Next walks the three pages, then opens Home and records that the guide was seen.
@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @Test
    fun nextThroughThePagesOpensHome() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // The Next control carries the id empty_text.
        val next = guide.findViewById<android.view.View>(R.id.empty_text)
        next.performClick()
        next.performClick()
        // Two presses move from page 0 to page 2, the last page; the third press leaves the guide.
        assertEquals(2, guide.binding.viewPager.currentItem)
        next.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.getSharedPreferences("guide", Context.MODE_PRIVATE).getBoolean("guide", false))
        assertTrue(guide.isFinishing)
    }
}
