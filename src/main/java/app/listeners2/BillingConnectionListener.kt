/*
 * Once the billing service finishes setup, it queries the user's "subs" purchases. The answer goes
 * to a TaskCallback tied to the splash activity. A disconnect does nothing.
 */
package app.listeners2

import android.util.Log
import billing.BaseBillingClient
import billing.BillingClientImpl
import billing.BillingClientStateListener
import billing.QueryParams
import callbacks.TaskCallback
import com.android.billingclient.api.BillingResult
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SplashActivity

class BillingConnectionListener(
    val billingClient: BaseBillingClient?,
    val splashActivity: SplashActivity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // This logs at error level for every setup result, even a failing one, because it runs
        // before the response code is checked.
        Log.e("Billing", "-----------------------------connected")
        // Only a zero response code starts the query. Any other setup result, or a null client,
        // ends here with no further action.
        if (billingResult.responseCode == 0) {
            val client = billingClient
            if (client != null) {
                // The params object is built only so productType can be read back, so the query
                // receives the plain string "subs".
                val params = QueryParams.newBuilder()
                params.productType = "subs"
                val q = params.build()
                val activity = splashActivity
                val callbackClient = billingClient
                // The callback gets the same client the query runs on, plus the activity and a
                // fixed 8. The client must be a BillingClientImpl, because the next line casts it.
                val callback = TaskCallback(activity, callbackClient, 8)
                (client as BillingClientImpl).queryPurchasesAsync(q.productType, callback)
            }
        }
    }

    /**
     * A disconnect triggers no retry, and this listener issues no further query.
     */
    override fun onBillingServiceDisconnected() {}
}
