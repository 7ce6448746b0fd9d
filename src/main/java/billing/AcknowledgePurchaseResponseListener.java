/*
 * Receives the BillingResult once a purchase acknowledgement request finishes.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
