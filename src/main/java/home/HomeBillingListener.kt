package home

import billing.BaseBillingClient
import billing.BillingClientImpl
import billing.BillingClientStateListener
import billing.QueryParams
import callbacks.TaskCallback
import com.android.billingclient.api.BillingResult
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity

/**
 * Once the home screen's billing client connects, asks for the subscriptions; TaskCallback then
 * marks the user VIP or goes on to the one-time products.
 */
class HomeBillingListener(
    val billingClient: BaseBillingClient?,
    val homeActivity: HomeActivity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            val client = billingClient ?: return
            val params = QueryParams.newBuilder()
            params.productType = "subs"
            (client as BillingClientImpl).queryPurchasesAsync(params.build().productType, TaskCallback(homeActivity, client, 9))
        }
    }

    override fun onBillingServiceDisconnected() {}
}
