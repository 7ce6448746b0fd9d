/*
 * Covers DiscountActivity twice. The first test starts from the user's first start time, checks
 * the countdown and checks that the purchase and restore buttons leave VIP off. The second feeds
 * product details straight into the billing callback to see the prices shown and stored.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.billing.DiscountBillingCallbacks
import app.util.AppPrefs
import billing.ProductDetails
import com.android.billingclient.api.b_2
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J30: the 48-hour discount page counts down; without the store, Get it now and Restore leave the user unpaid.
@RunWith(RobolectricTestRunner::class)
class DiscountActivityTest {
    @Test
    fun countdownShowsAndPurchaseAttemptEndsUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        // First started an hour ago (Splash records it): 47 of the 48 hours are left.
        AppPrefs.getInstance()
        AppPrefs.preferences.edit().putLong("FIRST_START_TIME", System.currentTimeMillis() - 3600000L).commit()
        // Opened with source OpenActivityPage, the same extra Home's timed prompt passes.
        val page = Robolectric.buildActivity(DiscountActivity::class.java,
            Intent(app, DiscountActivity::class.java).putExtra("source", "OpenActivityPage")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val timer = page.findViewById<TextView>(R.id.timer).text.toString()
        // 46 is accepted too. An hour after the start the timer reads 47:00:00 at most, and it
        // drops to 46:59:59 as soon as any time passes.
        assertTrue(timer, Regex("4[67]:\\d\\d:\\d\\d").matches(timer))
        page.findViewById<View>(R.id.get_it_now).performClick()
        page.findViewById<View>(R.id.restore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Neither click may open another screen or set the VIP flag checked next.
        assertNull(shadowOf(page).nextStartedActivity)
        assertFalse(app.getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false))
        page.findViewById<View>(R.id.close).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun productDetailsFromTheStoreShowThePricesAndAreKeptForGetItNow() {
        val page = Robolectric.buildActivity(DiscountActivity::class.java).setup().get()
        // Builds a product from JSON with only an id, type inapp and a one-time formatted price.
        fun product(id: String, price: String) = ProductDetails(
            "{\"productId\":\"$id\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$price\"}}")
        val details = listOf(product(page.discountSku, "$4.99"), product(page.originalPriceSku, "$9.99"))
        // Delivers both products to the callback as the store's answer would.
        DiscountBillingCallbacks(page).onProductDetailsResponse(b_2.k, details)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$4.99", page.discountedPrice.text.toString())
        assertEquals("$9.99", page.normalPrice.text.toString())
        // assertSame requires the very object received, kept in history under its SKU for Get it
        // now.
        assertSame(details[0], page.history[page.discountSku])
    }
}
