/*
 * Receives the outcome of startConnection and, separately, notice that the billing service
 * connection was lost.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
